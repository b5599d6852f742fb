/*
 * Row models for the entitlement detail list, each with a diff id and a view type fixed by its
 * subclass. The diff callback treats rows with equal ids as the same row and compares their
 * contents with data-class equality.
 */
package com.core.nautical.entitlement.entitlementdetail.viewmodel

import androidx.recyclerview.widget.DiffUtil
import app.entitlement.detail.EntitlementDetail

sealed class EntitlementDetailItem(val id: Long, val type: EntitlementDetailItemTypes)

data class HeaderEntitlementDetailItem(
    val itemId: Long, val headerTitle: String, val headerTitleDescription: String,
    val imageRes: Int, val detailTitle: String, val detailDescription: String,
) : EntitlementDetailItem(itemId, EntitlementDetailItemTypes.HeaderItem)

data class HeaderTextEntitlementDetailItem(
    val itemId: Long, val title: String, val titleDescription: String,
    val backgroundColor: Int? = null, val overlayImageRes: Int? = null,
) : EntitlementDetailItem(itemId, EntitlementDetailItemTypes.HeaderTextItem) {
    val imageRes get() = overlayImageRes
}

/**
 * The feature code serves as the id, so two features with the same code count as one row.
 */
data class ImageAndTextEntitlementDetailItem(val featureCode: Int, val feature: EntitlementDetail) :
    EntitlementDetailItem(featureCode.toLong(), EntitlementDetailItemTypes.ImageAndTextItem)

data class DisclaimerEntitlementDetailItem(
    val itemId: Long, val title: String, val linkText: String?, val linkColor: Int?, val onLinkClick: (() -> Unit)?,
) : EntitlementDetailItem(itemId, EntitlementDetailItemTypes.DisclaimerItem)

class EntitlementDetailDiffCallback : DiffUtil.ItemCallback<EntitlementDetailItem>() {
    override fun areItemsTheSame(oldItem: EntitlementDetailItem, newItem: EntitlementDetailItem) = oldItem.id == newItem.id
    /**
     * A disclaimer's onLinkClick takes part in the comparison, so a new lambda instance makes that
     * row differ.
     */
    override fun areContentsTheSame(oldItem: EntitlementDetailItem, newItem: EntitlementDetailItem) = oldItem == newItem
}
