/*
 * Sealed action type for harbour contacts: either one contact item, or a typed choice between two
 * contact entries.
 */
package com.core.nautical.harbours

import com.core.nautical.harbours.model.HarbourContactInfo

sealed class HarbourContactAction {
    data class HarbourContactItemAction(val item: HarbourContactInfo) : HarbourContactAction()
    data class HarbourContactOptionAction(
        val type: Int,
        val optionOne: HarbourContactInfo,
        val optionTwo: HarbourContactInfo
    ) : HarbourContactAction()
}
