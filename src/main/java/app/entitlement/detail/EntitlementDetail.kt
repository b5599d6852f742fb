/*
 * Holds one feature row for an entitlement detail screen; imageRes just returns image.
 */
package app.entitlement.detail

import androidx.annotation.DrawableRes
import com.core.nautical.entitlement.model.EntitlementFeatureItemType

data class EntitlementDetail(@DrawableRes val image: Int, val title: String, val description: String, val featureType: EntitlementFeatureItemType)
{ val imageRes get() = image }
