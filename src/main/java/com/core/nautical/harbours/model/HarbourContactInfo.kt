/*
 * Holds one contact entry: a type code from the companion constants and its text value.
 */
package com.core.nautical.harbours.model

class HarbourContactInfo(val type: Int,
                         val value: String){

    companion object {
        const val WEBSITE_CONTACT_TYPE = 1
        const val EMAIL_CONTACT_TYPE = 2
        const val PHONE_NUMBER_CONTACT_TYPE = 3
        const val HAMNGUIDEN_CONTACT_INFO = 4
    }
}
