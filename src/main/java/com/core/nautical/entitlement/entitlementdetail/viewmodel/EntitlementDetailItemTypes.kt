/*
 * Maps integer view-type codes to detail list item kinds; fromCode throws IllegalArgumentException
 * for any code outside 0 to 3.
 */
package com.core.nautical.entitlement.entitlementdetail.viewmodel

enum class EntitlementDetailItemTypes(val code: Int) {
    HeaderItem(0), ImageAndTextItem(1), DisclaimerItem(2), HeaderTextItem(3);

    companion object {
        fun fromCode(code: Int) = requireNotNull(values().firstOrNull { code == it.code }) {
            "Cannot find any item with type: $code"
        }
    }
}
