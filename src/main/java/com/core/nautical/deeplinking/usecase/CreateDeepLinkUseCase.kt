/*
 * Turns a coordinate into a shareable link in one of two ways and hands it back as a Flow that
 * emits one success or failure Result and then completes. Both ways start from buildDeepLinkUri,
 * which adds the type, an optional name and the formatted coordinates to the configured base web
 * URL. createAppsFlyerLink feeds that URI's path, a static map image and social tags into an
 * AppsFlyer invite generator. createCoordinatesLink builds a short dynamic link with iOS, Android,
 * navigation, social and analytics parameters. Listener callbacks are bridged into callbackFlow,
 * which stays open through awaitClose until a callback calls close.
 */
package com.core.nautical.deeplinking.usecase

import android.content.Context
import android.net.Uri
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks as h_2
import com.google.firebase.dynamiclinks.ShortDynamicLink as j_2
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import location.LocationFormatter
import java.net.URL
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Builds shareable deep links for coordinates, either as AppsFlyer invite links or as short dynamic links.
 */
class CreateDeepLinkUseCase(
    private val dynamicLinks: h_2,
    private val resources: DynamicLinksResources
) {
    /**
     * Each value string is sent as the AppsFlyer "pid" parameter.
     */
    enum class CoordinatesType(val value: String) {
        DROPPED_PIN("dropped_pin"),
        SAVED_PLACE("saved_place"),
        HARBOR("harbor"),
        MAN_OVERBOARD("mob"),
    }

    /**
     * Both create methods switch on this with exhaustive when expressions, so adding a subtype
     * means adding a branch to each of them.
     */
    sealed class DeepLinkParams {
        data class Coordinates(
            val name: String?,
            val lon: Double,
            val lat: Double,
            val campaign: String?,
            val coordinatesType: CoordinatesType,
            val analytics: DeepLinkAnalytics,
        ) : DeepLinkParams()
    }

    /**
     * A null field is simply left out of the dynamic link's analytics parameters.
     */
    data class DeepLinkAnalytics(
        val source: String?,
        val medium: String?,
        val campaign: String?,
    )

    data class DynamicLinksResources(
        val baseWebUrl: String,
        val deeplinkDomainPrefix: String,
        val appleBundleId: String,
        val appStoreId: String,
        val fallbackTitleCoordinates: String,
        val descriptionCoordinates: String,
        val appContext: Context
    )

    /**
     * Fixed '.' separator, no grouping and up to 16 optional fraction digits keep coordinates
     * locale-independent with no trailing zeros: 10.5 gives "10.5", 59.0 gives "59" and -3.25
     * gives "-3.25".
     */
    private val decimalFormat = DecimalFormat(
        "###.################",
        DecimalFormatSymbols.getInstance().apply {
            decimalSeparator = '.'
        },
    )
    private val locationFormatter = LocationFormatter()

    /**
     * The generator is configured at call time, but the link request runs only when the returned
     * flow is collected.
     */
    fun createAppsFlyerLink(params: DeepLinkParams): Flow<com.core.nautical.common.Result<String>> {
        return when (params) {
            is DeepLinkParams.Coordinates -> buildAppsFlyerLink(params)
        }
    }

    fun createCoordinatesLink(params: DeepLinkParams): Flow<com.core.nautical.common.Result<j_2>> {
        return when (params) {
            is DeepLinkParams.Coordinates -> buildCoordinatesLink(params)
        }
    }

    /**
     * Here lng and lat use Double.toString, so 59.0 is sent as "59.0", while the deep link URI
     * would carry "59".
     */
    private fun buildAppsFlyerLink(params: DeepLinkParams.Coordinates): Flow<com.core.nautical.common.Result<String>> {
        // Only the path of this URI goes into af_web_dp, so its query part (type, name and
        // coordinates) does not appear in that parameter.
        val baseDeepLink = buildDeepLinkUri(params, resources.baseWebUrl)

        val linkGeneratorOwn =
            ShareInviteHelper.generateInviteUrl(resources.appContext)
                .setCampaign(params.campaign)
                .setChannel("android_app")
                .addParameter("af_web_dp", baseDeepLink.path)
                .addParameter("deep_link_value", "coordinate")
                .addParameter("pid", params.coordinatesType.value)
                .addParameters(mapOf("lng" to params.lon.toString(), "lat" to params.lat.toString()))
                .addParameter("af_og_title", params.name ?: resources.fallbackTitleCoordinates)
                .addParameter("af_og_description", resources.descriptionCoordinates)
                .addParameter("af_og_image", Uri.Builder().appendQueryParameter("param", buildMapImageUrl(params).toString()).build().encodedQuery)

        // Each callback sends exactly one Result and then closes the channel. awaitClose keeps the
        // producer suspended until that happens; callbackFlow fails if its block returns without
        // it.
        return callbackFlow {
            linkGeneratorOwn.generateLink(resources.appContext, object : LinkGenerator.ResponseListener {
                override fun onResponse(link: String) {
                    trySendBlocking(com.core.nautical.common.Result.success(link))
                    close()
                }
                override fun onResponseError(errorMessage: String) {
                    trySendBlocking(com.core.nautical.common.Result.failure("Failed to generate link: $errorMessage", null))
                    close()
                }
            })
            awaitClose()
        }
    }

    /**
     * The builder is assembled eagerly, and the short-link request is issued inside callbackFlow,
     * so each collection triggers a fresh request.
     */
    private fun buildCoordinatesLink(params: DeepLinkParams.Coordinates): Flow<com.core.nautical.common.Result<j_2>> {
        val shortLinkBuilder = dynamicLinks.createDynamicLink()
            .setLink(buildDeepLinkUri(params, resources.baseWebUrl))
            .setDomainUriPrefix(resources.deeplinkDomainPrefix)
            .apply {
                iosParameters(resources.appleBundleId) {
                    setAppStoreId(resources.appStoreId)
                }
                navigationInfoParameters(NavigationInfoConfig)
                androidParameters(AndroidConfig)
                socialMetaTagParameters {
                    setTitle(params.name ?: resources.fallbackTitleCoordinates)
                    setDescription(resources.descriptionCoordinates)
                    // Unlike the AppsFlyer path, the preview image comes from LocationFormatter
                    // rather than buildMapImageUrl.
                    setImageUrl(locationFormatter.mapImageUri(params.lat, params.lon))
                }
                // Only the analytics fields that are not null are set.
                googleAnalyticsParameters {
                    params.analytics.source?.let { setSource(it) }
                    params.analytics.campaign?.let { setCampaign(it) }
                    params.analytics.medium?.let { setMedium(it) }
                }
            }
        return callbackFlow {
            val shortDynamicLink = shortLinkBuilder.buildShortDynamicLink()
            shortDynamicLink
                .addOnSuccessListener { result ->
                    trySendBlocking(com.core.nautical.common.Result.success(result))
                    close()
                }
                .addOnFailureListener { error ->
                    trySendBlocking(com.core.nautical.common.Result.failure("Failed to generate link: ${error.message}", error))
                    close()
                }
            awaitClose()
        }
    }

    /**
     * Any query already on baseUrl is kept by buildUpon. The name is URL-encoded once here and
     * again by appendQueryParameter: name "Bay 1", lon 10.5 and lat 59.0 give
     * type=coordinate&name=Bay%2B1&lng=10.5&lat=59. An empty or null name adds no name parameter.
     */
    private fun buildDeepLinkUri(params: DeepLinkParams.Coordinates, baseUrl: String): Uri {
        val baseUri = Uri.parse(baseUrl)
        val builder = baseUri.buildUpon().apply {
            appendQueryParameter("type", "coordinate")
            params.name?.let { name ->
                if (name.isNotEmpty()) appendQueryParameter("name", URLEncoder.encode(name, "UTF-8"))
            }
            appendQueryParameter("lng", decimalFormat.format(params.lon))
            appendQueryParameter("lat", decimalFormat.format(params.lat))
        }
        return builder.build()
    }

    /**
     * Both the centre (cc) and the pin position (p) are "lon,lat" built with Double.toString, for
     * a 600x600 JPEG at zoom 8 and scale 2.
     */
    private fun buildMapImageUrl(params: DeepLinkParams.Coordinates): URL = URL(String.format("%s?iformat=%s&cc=%s&zoom=%s&itype=%s&iwidth=%s&iheight=%s&scale=%s&p=%s&yp-pin=%s&nologo=true",
        "https://statmap.nauticalmaps.example/statmap", "image/jpeg", "${params.lon},${params.lat}", "8", "hydrographica", "600", "600", "2",
        "${params.lon},${params.lat};yp-pin", "http://static.nauticalmaps.example/img/marker-selected-2x.png,18,34"))

    companion object
}
