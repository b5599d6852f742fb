/*
 * Builds an image-search Uri by replacing every MMSI placeholder in the localized URL template.
 */
package mmsi

import android.content.Context
import android.net.Uri
import app.res.StringResources

fun Context.googleImageSearchUri(mmsi: Int): Uri =
    Uri.parse(getString(StringResources.url_google_image_search).replace("[MMSI_NUMBER_TEMPLATE]", mmsi.toString()))
