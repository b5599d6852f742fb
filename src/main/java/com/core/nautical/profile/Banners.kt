/*
 * Three banner kinds, each holding a private integer code.
 */
package com.core.nautical.profile

enum class Banners(private val code: Int) {
    HYDRO(0), HAMN(1), PRO(2)
}
