/*
 * A deep link waiting for the map, with its coordinate domain.
 */
package pendingdeeplink

import com.core.nautical.deeplinking.model.DeepLinkModel

data class PendingDeepLink(val coordinateDomain: String, val model: DeepLinkModel)
