/*
 * Holds one UserPOIUI in a read-only property.
 */
package app.poi2

import com.core.nautical.poi.model.UserPOIUI

class UserPoiHolder(val poi: UserPOIUI)
