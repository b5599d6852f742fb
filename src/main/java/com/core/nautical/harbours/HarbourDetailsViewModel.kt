/*
 * Turns one harbour's details, fetched by ID through the details use case, into the LiveData a
 * details screen shows: text, contact actions, services, media, visibility flags and booking data.
 * onHarbourSelected stores a successful result in the private harborDetails holder. Every public
 * LiveData property is derived from that holder, either by map or, for the flags that also depend
 * on entitlement, by combining it with the entitlement flow. Click handlers read the current
 * derived values and push a HarbourDetailAction into a single-event stream that the screen
 * observes through events(). A picked booking date passes through formatDate, openBookingLinks and
 * buildBookingUri, which attach the boat dimensions kept in preferences.
 */
package com.core.nautical.harbours

import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import android.location.Location
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.harbour.HarbourDetailFragmentResources as HarbourDetailResources
import app.res.StringResources
import util.formatLocation
import util.toAppString
import com.core.nautical.common.Result
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.harbours.model.HarbourContactInfo
import com.core.nautical.harbours.model.HarbourType
import com.core.nautical.harbours.model.HarboursServicesUtils
import com.core.nautical.harbours.repository.HarborDetailsModel
import com.core.nautical.harbours.rest.HarborBookingPartner
import com.core.nautical.harbours.rest.HarborBookingPartnerIdentifier
import com.core.nautical.harbours.usecase.GetHarborDetailsUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.selvimex.core.android.map.myvr.model.HarbourService
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Holds no details until onHarbourSelected succeeds, and until then every value derived from
 * harborDetails stays unset; harborDetails is written only from onHarbourSelected, on the main
 * thread that viewModelScope uses.
 */
class HarbourDetailsViewModel(
    private val harbourDetailsUseCase: GetHarborDetailsUseCase,
    private val preferences: KotlinNauticalPreferences,
    private val analytics: AnalyticsTracker,
    private val resourceProvider: HarbourDetailResources,
    private val revCatUseCase: RevCatUseCase,
) : ViewModel() {

    /**
     * Built with asLiveData, so the entitlement flow is collected only while something collects
     * this LiveData or a flow made from it; each combined flag below waits for one emission from
     * it before emitting anything.
     */
    private val hamnguidenEntitled: LiveData<Boolean> =
        revCatUseCase
            .isEntitlementActiveFlow(EntitlementType.Hamnguiden.instance.name)
            .asLiveData()

    // Fetch harbor details
    private val harborDetails = MutableLiveData<HarborDetailsModel>()

    // Livedata for harbor name
    val harbourName: LiveData<String> = harborDetails.map { harborDetails ->
        val subtitle = harborDetails.subtitle
        // With name A and subtitle B the result is "A - B"; only a null subtitle falls back to the
        // bare name, so an empty subtitle still gets the separator.
        if (subtitle != null) {
            "${harborDetails.name} - $subtitle"
        } else {
            harborDetails.name
        }
    }

    // Livedata for harbor description
    val harbourDescription: LiveData<String?> =
        harborDetails.map { it.description }

    // Livedata for see all services
    val seeAllServicesText = harborDetails.map {
        // The text is a fixed resource, but mapping it from harborDetails means it only appears
        // once details have loaded.
        resourceProvider.seeAllServices
    }

    // Livedata for harbor position details
    val positionText: LiveData<String> = harborDetails.map { harborDetails ->
        val formattedPosition = Location("").apply {
            // The coordinates are wrapped in a Location only so formatLocation can format them,
            // and the result is prefixed with the harbour type's display name from getTypeName.
            latitude = harborDetails.lat
            longitude = harborDetails.lon
        }.formatLocation()
        "${harborDetails.type.getTypeName()} $formattedPosition"
    }

    // Livedata for harbor contact details
    val harbourContactInfo: LiveData<List<HarbourContactAction?>> =
        harborDetails.map { harborDetails ->
            listOf(
                // Email
                harborDetails.contactInformation?.email?.let { email ->
                    HarbourContactAction.HarbourContactItemAction(
                        HarbourContactInfo(
                            2,
                            email
                        )
                    )
                },
                // Url
                harborDetails.contactInformation?.url?.let { contactInformationUrl ->
                    HarbourContactAction.HarbourContactItemAction(
                        HarbourContactInfo(1, contactInformationUrl)
                    )
                },
                // Main and Secondary Phone Number
                harborDetails.contactInformation?.mainPhone?.let { mainPhone ->
                    if (harborDetails.contactInformation!!.secondaryPhone == null) {
                        // The contact list always has five slots in this order: email, url,
                        // phones, Hamnguiden contact and url options, with null in each missing
                        // slot, so observers must skip nulls. A main phone with no secondary phone
                        // gives a single item, and no main phone gives null whatever the secondary
                        // phone holds.
                        HarbourContactAction.HarbourContactItemAction(
                            HarbourContactInfo(
                                3,
                                mainPhone
                            )
                        )
                    } else {
                        // secondaryPhone was just checked to be non-null, so this let always
                        // yields the option action, with the main phone first and the secondary
                        // second.
                        harborDetails.contactInformation!!.secondaryPhone?.let { secondaryPhone ->
                            HarbourContactAction.HarbourContactOptionAction(
                                3, HarbourContactInfo(
                                    3,
                                    mainPhone
                                ), HarbourContactInfo(3, secondaryPhone)
                            )
                        }
                    }
                },
                // Hamnguiden ActionItem
                harborDetails.contactInformationHG?.let { contactInformationHamnguiden ->
                    HarbourContactAction.HarbourContactItemAction(
                        HarbourContactInfo(
                            4,
                            contactInformationHamnguiden
                        )
                    )
                },
                // Url options
                harborDetails.urls?.let { url ->
                    if (url.isNotEmpty()) {
                        // An empty urls list gives null and one entry gives a single item. Two or
                        // more entries give an option action holding only the first two, so any
                        // further URLs are left out.
                        if (url.size == 1) {
                            HarbourContactAction.HarbourContactItemAction(
                                HarbourContactInfo(
                                    1, url[0]
                                )
                            )
                        } else {
                            HarbourContactAction.HarbourContactOptionAction(
                                1,
                                HarbourContactInfo(1, url[0]),
                                HarbourContactInfo(1, url[1])
                            )
                        }
                    } else null
                },

                )
        }

    // Livedata for services
    private val servicesUtils = HarboursServicesUtils()
    /**
     * A null attributes list becomes an empty list, so once details have loaded, observers and
     * onSeeAllServicesClicked see an empty list rather than null.
     */
    val harbourServices: LiveData<List<HarbourService>> = harborDetails.map { harborDetails ->
        harborDetails.attributes?.map {
            // Each attribute is turned into a display name and an icon through
            // HarboursServicesUtils, and attribute order is kept.
            HarbourService(
                servicesUtils.getServiceNameForServiceType(it)
                    .toAppString(),
                servicesUtils.getIconForServiceType(it)
            )
        }.orEmpty()
    }

    //Livedata for Images and Videos
    val harbourImages: LiveData<List<HarborImageItem>> =
        harborDetails.map { harborDetails ->
            val imageList = harborDetails.images?.map { image ->
                HarborImageItem.ImageItem(image.url, image.scaledURL, image.text)
            }.orEmpty()

            // Videos are appended after all images. A video is dropped when its URL is empty or
            // videoThumbnailUrl finds no ID, so the positions passed to onImageClicked index this
            // combined list.
            val videoThumbnails = harborDetails.videos?.mapNotNull { videoUrl ->
                if (videoUrl.isNotEmpty()) {
                    videoThumbnailUrl(videoUrl)?.let { thumbnailUrl ->
                        HarborImageItem.VideoItem(videoUrl, thumbnailUrl, null)
                    }
                } else null
            }.orEmpty()
            imageList + videoThumbnails
        }

    //Livedata for Hamnguiden
    val hamnguidenVisible: LiveData<Boolean> = harborDetails.map {
        it.isHamnguiden
    }

    //Livedata for video visibility
    val videoVisible: LiveData<Boolean> = combine(harborDetails.asFlow(), hamnguidenEntitled.asFlow()) { harborDetails, hamnguidenEntitlement ->
        hamnguidenEntitlement &&
                harborDetails.isHamnguiden &&
                !harborDetails.videos.isNullOrEmpty() &&
                hasHamnguidenEntitlement()
    }.asLiveData()

    /**
     * Only the first video URL is exposed, and onVideoClicked reads this value.
     */
    val videoLink: LiveData<String?> =
        harborDetails.map { it.videos?.getOrNull(0) }

    //Livedata for hamnguiden top bar
    val hamngudenTopBarVisible: LiveData<Boolean> = harborDetails.map {
        // This flag is recomputed only when details change. hasHamnguidenEntitlement is read at
        // that moment, so a later entitlement change alone does not update it.
        it.isHamnguiden && hasHamnguidenEntitlement()
    }

    //Livedata for hamnguiden banner
    val hamnguidenBannerVisible: LiveData<Boolean> = combine(harborDetails.asFlow(), hamnguidenEntitled.asFlow()) { harborDetails, hamnguidenEntitlement ->
        harborDetails.isHamnguiden && !hamnguidenEntitlement && hasHamnguidenEntitlement()
    }.asLiveData()

    /**
     * Like each combine-based flag here, this one emits only after both the details and the
     * entitlement flow have produced a value, and it recomputes when either changes. It is true
     * when all three entitlement checks pass and at least one of generalInfo and maritimeInfo is
     * non-empty.
     */
    val hamnguidenDescriptionVisible: LiveData<Boolean> = combine(harborDetails.asFlow(), hamnguidenEntitled.asFlow()) { harborDetails, hamnguidenEntitlement ->
        hamnguidenEntitlement &&
                hasHamnguidenEntitlement() &&
                harborDetails.isHamnguiden &&
                !(harborDetails.generalInfo.isNullOrEmpty() && harborDetails.maritimeInfo.isNullOrEmpty())
    }.asLiveData()

    /**
     * Needs a non-empty maritimeInfo, whose text maritimeDescription supplies.
     */
    val maritimeDescriptionVisible: LiveData<Boolean> = combine(harborDetails.asFlow(), hamnguidenEntitled.asFlow()) { harborDetails, hamnguidenEntitlement ->
        hamnguidenEntitlement &&
                hasHamnguidenEntitlement() &&
                harborDetails.isHamnguiden &&
                !harborDetails.maritimeInfo.isNullOrEmpty()
    }.asLiveData()

    /**
     * Needs a non-empty generalInfo, whose text generalDescription supplies.
     */
    val hamnguidenGeneralDescriptionVisible: LiveData<Boolean> = combine(harborDetails.asFlow(), hamnguidenEntitled.asFlow()) { harborDetails, hamnguidenEntitlement ->
        hamnguidenEntitlement &&
                hasHamnguidenEntitlement() &&
                harborDetails.isHamnguiden &&
                !harborDetails.generalInfo.isNullOrEmpty()
    }.asLiveData()

    val maritimeDescription: LiveData<String?> =
        harborDetails.map { it.maritimeInfo }

    val generalDescription: LiveData<String?> =
        harborDetails.map { it.generalInfo }

    //Livedata for get Hamnguiden button
    val hamnguidenButtonVisible: LiveData<Boolean> = combine(harborDetails.asFlow(), hamnguidenEntitled.asFlow()) { harborDetails, hamnguidenEntitlement ->
        !hamnguidenEntitlement && harborDetails.isHamnguiden && hasHamnguidenEntitlement()
    }.asLiveData()

    /**
     * Gives null, not an empty list, when the harbour is not bookable or has no partners.
     */
    val bookingLinks: LiveData<List<HarborBookingPartner>?> =
        harborDetails.map {
            if (it.isBookable && !it.bookingPartners.isNullOrEmpty()) it.bookingPartners
            else null
        }

    //Livedata for Booking dates
    val calendarDates: LiveData<List<Date>> = harborDetails.map { harborDetails ->
        if (!harborDetails.isBookable) return@map emptyList()

        // Dates come only from the first partner with the SE_DOCKSPOT identifier; a null partner
        // list or no such partner gives an empty list.
        val dockspotPartner = harborDetails.bookingPartners
            ?.firstOrNull { it.identifier == HarborBookingPartnerIdentifier.SE_DOCKSPOT }
            ?: return@map emptyList()

        // The boat's saved dimensions act as lower bounds that each listed spot must exceed.
        val minDepth = preferences.boatSafeDepth.value
        val minLength = preferences.boatLength.value
        val minWidth = preferences.boatWidth.value

        dockspotPartner.bookingInformation
            ?.filter {
                // The comparisons are strict, so a safe depth of 2 drops a spot with maxDepth 2
                // and keeps one with 2.5. A date offered by several spots appears once, and the
                // dates come out in ascending order.
                it.maxDepth > minDepth &&
                        it.maxLength > minLength &&
                        it.maxWidth > minWidth
            }
            ?.flatMap { it.vacantDates }
            ?.distinct()
            ?.sorted()
            .orEmpty()
    }

    //Livedata for MooringoLink
    val mooringBaseLink: LiveData<String?> = harborDetails.map { harborDetail ->
        if ((harborDetail.isBookable && hasBoatDimensions())) {
            // Both booking links need a bookable harbour and all three boat dimensions above zero.
            // Each link takes the bookingUrl of the first partner with the matching identifier and
            // is null otherwise.
            harborDetail.bookingPartners
                ?.firstOrNull { it.identifier == HarborBookingPartnerIdentifier.SE_MOORINGO }
                ?.bookingUrl
        } else null
    }

    //Livedata for DockspotLink
    val dockSpotBaseLink: LiveData<String?> = harborDetails.map { harborDetail ->
        if (harborDetail.isBookable && hasBoatDimensions()) {
            harborDetail.bookingPartners
                ?.firstOrNull { it.identifier == HarborBookingPartnerIdentifier.SE_DOCKSPOT }
                ?.bookingUrl
        } else null
    }

    //Livedata for draraRo
    val draraRo: LiveData<Boolean> = harborDetails.map {
        // True exactly when the harbour is bookable but the booking links above are withheld
        // because a boat dimension is not above zero.
        hasBoatDimensions().not() && it.isBookable
    }

    init {
        // Fetch the current RevenueCat result once, scoped to the viewModel lifetime.
        viewModelScope.launch {
            revCatUseCase.fetchCurrentResultFlow().first()
        }
    }

    // Event handling
    private val events = SingleLiveEvent<HarbourDetailAction>()

    /**
     * Exposes the single-event stream read-only; the click and date handlers below write to it.
     */
    fun events(): LiveData<HarbourDetailAction> = events

    // Extract ID from YouTube URL for thumbnail retrieval
    private fun videoThumbnailUrl(videoUrl: String): String? {
        // The ID is the v query parameter when that is present and non-empty, otherwise the last
        // path segment, and it is put into a fixed thumbnail URL template. A URL that yields no ID
        // returns null, which drops that video from harbourImages.
        if (!videoUrl.isNullOrEmpty()) {
            val uri = Uri.parse(videoUrl)
            val videoId = if (!uri.getQueryParameter("v").isNullOrEmpty()) {
                uri.getQueryParameter("v").toString()
            } else {
                uri.lastPathSegment.orEmpty()
            }
            if (videoId.isNotEmpty()) {
                return "https://img.youtube.com/vi/$videoId/sddefault.jpg"
            }
        }
        return null
    }

    /**
     * Requires depth, width and length above zero, the dimensions that buildBookingUri sends.
     */
    private fun hasBoatDimensions(): Boolean {
        return preferences.boatSafeDepth.value > 0
                && preferences.boatWidth.value > 0
                && preferences.boatLength.value > 0
    }

    /**
     * Checked synchronously each time a derived value is recomputed and never observed, so a
     * change takes effect only when details or the entitlement flow emit.
     */
    private fun hasHamnguidenEntitlement(): Boolean = revCatUseCase.hasEntitlement(
        EntitlementType.Hamnguiden.instance
    )

    fun onHamnguidenClicked() {
        // Emits whatever the current entitlement state is.
        events.value = HarbourDetailAction.GetHamnguiden(EntitlementType.Hamnguiden.instance)
    }

    fun onVideoClicked() {
        // Reads the mapped value directly, so it is current only while videoLink has an active
        // observer; with no link nothing is emitted.
        videoLink.value?.let {
            events.value = HarbourDetailAction.OpenVideo(it)
        }
    }

    fun onSeeAllServicesClicked() {
        // When harbourServices holds no value, events.value is set to null rather than left alone.
        // The same active-observer condition as in onVideoClicked applies.
        events.value = harbourServices.value?.let { services ->
            HarbourDetailAction.SeeAllServices(
                StringResources.harbour_see_all_service.toAppString(),
                services
            )
        }
    }

    fun onHarbourSelected(harbourId: Int) {
        // Each call starts its own coroutine, so overlapping calls can finish in any order, and
        // the last successful one sets the details.
        viewModelScope.launch {
            // The entitlement state is sampled once and passed to the use case, so a later
            // entitlement change does not refetch.
            val hamnguidenEntitlement =
                revCatUseCase.isEntitlementActiveFlow(EntitlementType.Hamnguiden.instance.name)
                    .first()
            // Only the first result the use case emits is used; a non-success result leaves any
            // previously loaded details in place.
            harbourDetailsUseCase.getHarbourDetails(
                harbourId,
                hamnguidenEntitlement
            )
                .first()
                .let { result ->
                    if (result is Result.Success) {
                        harborDetails.value = result.data
                    }
                }
        }
    }

    fun onDateSelected(calendarDay: CalendarDay) {
        // Converts the picked day into the year-month-day string used for both the from and to
        // booking parameters.
        val formattedDate = formatDate(calendarDay)
        openBookingLinks(formattedDate)
    }

    private fun formatDate(dateString: CalendarDay): String {
        // One is added to the month before padding, so a CalendarDay with month 4 and day 7 gives
        // 05 and 07; the year is not padded.
        return "${dateString.year}-${(dateString.month + 1).toString().padStart(2, '0')}-${
            dateString.day.toString().padStart(2, '0')
        }"
    }

    private fun HarbourType.getTypeName(): String {
        // The when is an expression over the enum, so adding a HarbourType value fails to compile
        // until a branch is added here.
        return when (this) {
            HarbourType.GUEST_HARBOR -> resourceProvider.guest
            HarbourType.NATURAL_HARBOR -> resourceProvider.natural
        }
    }

    private fun openBookingLinks(date: String) {
        // Both links are read from their LiveData values, so they are null unless those LiveData
        // are observed, and in that case no branch below runs.
        val mooringoLink = mooringBaseLink.value
        val dockspotLink = dockSpotBaseLink.value

        // With both partners available, a dialog is emitted with both URIs and no analytics event
        // is tracked. With only one, that partner's page is opened directly and a
        // BookingLinkOpened event is tracked. With neither, nothing happens.
        if (!mooringoLink.isNullOrEmpty() && !dockspotLink.isNullOrEmpty()) {
            val mooringoUri = buildBookingUri(mooringoLink, date)
            val dockspotUri = buildBookingUri(dockspotLink, date)
            events.value =
                HarbourDetailAction.ShowBookingDialog(date, mooringoUri.toString(), dockspotUri.toString())
        } else if (!mooringoLink.isNullOrEmpty()) {
            val mooringoUri = buildBookingUri(mooringoLink, date)
            events.value = HarbourDetailAction.OpenMooringo(mooringoUri.toString())
            trackEvent("SE_MOORINGO")
        } else if (!dockspotLink.isNullOrEmpty()) {
            val dockspotUri = buildBookingUri(dockspotLink, date)
            events.value = HarbourDetailAction.OpenDockspot(dockspotUri.toString())
            trackEvent("SE_DOCKSPOT")
        }
    }

    private fun trackEvent(eventType: String) {
        // Called only when a single partner's booking link is opened, with that partner's
        // identifier name as the event type.
        analytics.onAnalyticsEvent(((AnalyticsEvent.BookingLinkOpened(eventType))))

    }

    private fun buildBookingUri(baseUri: String, date: String): Uri {
        // from and to get the same date, so each URI covers one date. Length, width and depth come
        // from preferences at call time, and the hasBoatDimensions gate on the links requires each
        // of them to be above zero.
        return Uri.parse(baseUri).buildUpon()
            .appendQueryParameter("from", date)
            .appendQueryParameter("to", date)
            .appendQueryParameter("length", preferences.boatLength.value.toString())
            .appendQueryParameter("width", preferences.boatWidth.value.toString())
            .appendQueryParameter("depth", preferences.boatSafeDepth.value.toString())
            .build()
    }

    fun onImageClicked(position: Int) {
        // Passes the LiveData itself rather than its current list, so the receiver reads the
        // images when it handles the event; position indexes the combined list of images followed
        // by videos.
        events.value = HarbourDetailAction.DisplayImage(harbourImages, position)
    }

    companion object
}
