/*
 * Harbor categories, each paired with a fixed integer type code.
 */
package com.core.nautical.harbours.rest

enum class HarborTypeEntity (val type : Int){
    GUEST_HARBOR(1),
    NATURAL_HARBOR(2),
    PLACE(3)
}
