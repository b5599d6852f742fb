/*
 * Turns the text typed into a search bar into place and harbour search results, and into a list of
 * recent searches, for the view to observe. Each text change stores the phrase and starts a
 * search. A phrase shorter than two characters clears the results. A phrase that looks like
 * coordinates goes to the coordinates search. Anything else is searched around the first emitted
 * map centre. Results are kept together with the user's last known location and mapped into list
 * items that carry distance, type and country text. Only one search job runs at a time, because
 * each new search cancels the one before. Clicking an item stores it as recent, unless it already
 * came from the recent list, and then emits a one-shot event.
 */
package com.core.nautical.search.view

import android.graphics.drawable.Drawable
import android.location.Location
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.list.diff.DiffItem
import app.route.core.VincentyCalculator
import com.core.nautical.common.Result
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toLocation
import com.core.nautical.search.usecase.CoordinatesSearchUseCase
import com.core.nautical.search.usecase.GeoRecentItemsUseCase
import com.core.nautical.search.usecase.GeoSearchUseCase
import com.core.nautical.search.usecase.model.GeoSearchItemModel
import com.core.nautical.search.usecase.model.GeoSearchResultModel
import com.core.nautical.utils.SingleLiveEvent
import com.selvimex.core.android.map.myvr.model.GeoSearchResultMapPoint
import com.mapbox.geojson.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Also acts as the TextWatcher of the search field, so the field's text changes drive the whole
 * search flow through onTextChanged.
 */
class GeoSearchBarViewModel(
        val res: GeoSearchResources,
        private val geoSearchUseCase: GeoSearchUseCase,
        private val geoRecentItemsUseCase: GeoRecentItemsUseCase,
        private val coordinatesSearchUseCase: CoordinatesSearchUseCase,
        private val mapCenter: Flow<Point>,
        private val locationProvider: NauticalLocationProvider,
) : ViewModel(), TextWatcher {

    /**
     * Latest text from the field. toGeoItem copies its value into each item as the highlight, and
     * showRecent and the cancel button visibility derive from it.
     */
    private val searchPhrase = MutableLiveData<String>()


    /**
     * Raw models of the latest search together with the user location captured when the search
     * ran. A short phrase replaces it with an empty list, and an error leaves the previous value
     * in place.
     */
    private val displayedResults = MutableLiveData<SearchResults>()
    /**
     * Items are rebuilt on every change to displayedResults. Each item's click callback captures
     * the model id and a recent flag of false, so a click looks the id up in displayedResults.
     */
    val currentSearchResults: LiveData<List<GeoSearchItem.GeoItem>> =
        displayedResults.map { searchResults ->
            searchResults.results.map { geoSearchItemModel ->
                toGeoItem(
                    geoSearchItemModel,
                    searchResults.userLocation,
                    false
                )
            }
        }

    /**
     * Filled by getRecentList and trimmed locally by onDeleteItem. It has no value until the first
     * successful load.
     */
    private val recentSearchItems: MutableLiveData<SearchResults> = MutableLiveData()

    val currentRecentSearchItems: LiveData<List<GeoSearchItem.GeoItem>> =
        recentSearchItems.map { searchResults ->
            searchResults.results.map { geoSearchItemModel ->
                toGeoItem(
                    geoSearchItemModel,
                    searchResults.userLocation,
                    true
                )
            }
        }

    /**
     * The running search, if any. It is cancelled before a new search starts and when the phrase
     * gets too short, so results from an older phrase cannot overwrite newer ones.
     */
    private var searchJob: Job? = null
    private val mutableSearchInProgress = MutableLiveData<Boolean>(false)
    val searchInProgress: LiveData<Boolean>
        get() = mutableSearchInProgress

    /**
     * Builds the description from up to three parts, dropping the null ones before joining with ",
     * ". For example, a place in one of the four known countries, with a known user location,
     * yields "12.35 km, " followed by the place text, ", " and the country text. An unknown type
     * or country simply drops that part.
     */
    private fun toGeoItem(
        geoSearchItemModel: GeoSearchItemModel,
        userLocation: Location?,
        isRecentItem: Boolean
    ) : GeoSearchItem.GeoItem {
        return GeoSearchItem.GeoItem(
            id = geoSearchItemModel.id,
            name = geoSearchItemModel.text,
            description = listOfNotNull(
                distanceInKilometers(
                    geoSearchItemModel.latitude,
                    geoSearchItemModel.longitude,
                    userLocation?.latitude,
                    userLocation?.longitude
                ),
                getGeoItemTypeName(geoSearchItemModel.type),
                getGeoItemCountryName(geoSearchItemModel.country)
            ).joinToString(),
            icon = getGeoItemIcon(geoSearchItemModel.type),
            lon = geoSearchItemModel.longitude,
            lat = geoSearchItemModel.latitude,
            highlight = searchPhrase.value,
            highlightColor = res.highlightColor,
            canBeDeleted = isRecentItem,
            onClick = {
                onClickedResult(geoSearchItemModel.id, isRecentItem)
            },
            onDelete = {
                onDeleteItem(geoSearchItemModel.id)
            }
        )
    }

    /**
     * Guest harbours and plain harbours share one icon, and an unknown or null type has no icon.
     */
    private fun getGeoItemIcon(type: String?): Drawable? {
        return when (type) {
            GeoSearchItem.PLACE -> res.placeIcon
            GeoSearchItem.GUEST_HARBOR, GeoSearchItem.HARBOR -> res.guestHarbourIcon
            GeoSearchItem.NATURAL_HARBOR -> res.naturalHarbourIcon
            else -> null
        }
    }

    private fun getGeoItemTypeName(type: String?): String? {
        return when (type) {
            GeoSearchItem.PLACE -> res.placeText
            GeoSearchItem.GUEST_HARBOR -> res.guestHarborText
            GeoSearchItem.NATURAL_HARBOR -> res.naturalHarborText
            GeoSearchItem.HARBOR -> res.harborText
            else -> null
        }
    }

    private fun getGeoItemCountryName(country: String?): String? {
        return when (country) {
            GeoSearchItem.COUNTRY_NO -> res.countryTextNo
            GeoSearchItem.COUNTRY_DK -> res.countryTextDk
            GeoSearchItem.COUNTRY_SE -> res.countryTextSe
            GeoSearchItem.COUNTRY_FI -> res.countryTextFi
            else -> null
        }
    }

    /**
     * Copies the model's coordinates into a new Location and replaces a null text with an empty
     * label.
     */
    private fun toMapPoint(
        geoSearchItemModel: GeoSearchItemModel,
        isRecentItem: Boolean
    ) : GeoSearchResultMapPoint {
        return GeoSearchResultMapPoint(
            id = geoSearchItemModel.id.toString(),
            label = geoSearchItemModel.text ?: "",
            location = Location(
                "",
            ).apply {
                longitude = geoSearchItemModel.longitude
                latitude = geoSearchItemModel.latitude
            },
            isRecent = isRecentItem
        )
    }

    // Recent items are offered while the phrase is too short to search
    private val showRecent = searchPhrase.map {
        it.length < 2
    }

    /**
     * combine emits only after both flows have emitted once. The recent list therefore stays
     * hidden until the recent items have loaded at least once, and is shown only while the phrase
     * is shorter than two characters and the list is not empty.
     */
    val recentVisibility: LiveData<Boolean> = combine(
        showRecent.asFlow(),
        recentSearchItems.asFlow()
    ) { showRecent, recentItems ->
        showRecent && recentItems != null && recentItems.results.isNotEmpty()
    }.asLiveData()


    /**
     * The id is looked up in the list the item came from. An id no longer present there does
     * nothing. The selection is set before the coroutine starts, so hasCurrentSelection is true at
     * once.
     */
    private fun onClickedResult(id: Int, isRecentItem: Boolean) {
        val clickedItem = if (isRecentItem)
            recentSearchItems.value
        else
            displayedResults.value
        clickedItem?.let { clickedItemResults ->
            clickedItemResults.results.firstOrNull {
                it.id == id
            }?.let { selected ->
                currentSelection.value = selected
                // For a new result, the event is emitted only after the first emission of the
                // add-recent call, so the item is stored before the map reacts.
                viewModelScope.launch {
                    if (!isRecentItem) {
                        geoRecentItemsUseCase.addRecentItem(selected).first()
                    }
                    showClickedItem(selected)
                }
            }
        }
    }

    /**
     * The local list is filtered only after the first emission of the delete call. The stored user
     * location is kept, and an unloaded list becomes an empty one.
     */
    private fun onDeleteItem(id: Int) {
        viewModelScope.launch {
            geoRecentItemsUseCase.deleteRecentItem(id).first()
            val userLocation = recentSearchItems.value?.userLocation
            val results = recentSearchItems.value?.results?.filter {
                it.id != id
            } ?: emptyList()
            recentSearchItems.value = SearchResults(userLocation, results)
        }
    }


    /**
     * Below two characters, the running search is cancelled and the results are emptied, which
     * together with showRecent swaps the results for the recent list.
     */
    private fun runGeoSearch(phrase: String) {
        if (phrase.length < 2) {
            mutableSearchInProgress.value = false
            searchJob?.cancel()
            displayedResults.value = SearchResults(null, emptyList())
            return
        }
        // Each pattern is matched anywhere in the phrase, so text around a coordinate still counts
        // as coordinates.
        val searchPhraseIsCoordinates =
            coordinatesPatterns.any {
                Regex(it).containsMatchIn(phrase)
            }
        if (searchPhraseIsCoordinates) {
            // A phrase that matched but cannot be converted returns without touching the job, the
            // progress flag or the results, so the previous search keeps running or showing.
            val latLong = try {
                getLatLonFromCoordinatesString(phrase)
            } catch (e: Exception) {
                return
            }
            // Only latitudes from 0 to 90 and longitudes from 0 to 180 are searched; other values
            // return early in the same way.
            if (latLong.first !in 0.0..90.0 || latLong.second !in 0.0..180.0) {
                return
            }
            mutableSearchInProgress.value = true
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                // The location is read once per search and stored with the results, so the
                // distances refer to the position at search time.
                val location = locationProvider.getLastLocation().firstOrNull()
                // The callbacks write the results and clear the progress flag. A success also
                // resets zoomToSearchResults, while an error leaves the previous results.
                val disposable = coordinatesSearchUseCase.coordinatesSearch(latLong.first, latLong.second,
                    onSuccess = { results ->
                        displayedResults.value = SearchResults(
                            location?.toLocation(),
                            results.map { it.toGeoSearchItemModel() }
                        )
                        mutableSearchInProgress.value = false
                        zoomToSearchResults = false
                    },
                    onError = {
                        it.printStackTrace()
                        mutableSearchInProgress.value = false
                    })
                // The result arrives through Rx, so it is disposed when a newer search or a
                // cleared field cancels this job.
                try {
                    awaitCancellation()
                } finally {
                    disposable.dispose()
                }
            }

            return
        }
        mutableSearchInProgress.value = true
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Waits for the first map centre and last location. With no centre, the search ends
            // with only the progress flag cleared.
            val center = mapCenter.firstOrNull()
            val userLocation = locationProvider.getLastLocation().firstOrNull()
            center?.let {
                geoSearchUseCase.geoSearch(
                    phrase,
                    it.latitude(),
                    it.longitude()
                ).first().let { result ->
                    when (result) {
                        is Result.Success -> {
                            // Only a success replaces the displayed results, so an error keeps the
                            // previous list on screen.
                            displayedResults.value = SearchResults(userLocation?.toLocation(), result.value)
                            mutableSearchInProgress.value = false
                        }
                        is Result.Error -> {
                            mutableSearchInProgress.value = false
                        }
                    }

                }
            } ?: run {
                mutableSearchInProgress.value = false
            }
        }
    }

    // Strips the hemisphere letter and turns degree/minute marks into ':' so Location.convert can parse them
    private fun getLatLonFromCoordinatesString(coordinatesString: String): Pair<Double, Double> {
        // The first pattern that matches picks the parsing branch, and the string is split on the
        // comma into latitude then longitude. For example, "59.91, 10.75" gives [59.91, 10.75].
        // "59°54.6N, 10°45.0E" loses the letter and becomes "59:54.6", which converts to 59.91.
        // Any error from Location.convert propagates to runGeoSearch.
        return when {
            Regex(coordinatesPatterns[0]).containsMatchIn(coordinatesString) -> {
                coordinatesString.split(coordinatesSplitPattern).map {
                    it.replace(Regex(" "), "")
                }.let {
                    Location.convert(it[0]) to
                            Location.convert(it[1])
                }

            }
            Regex(coordinatesPatterns[1]).containsMatchIn(coordinatesString) -> {
                coordinatesString.split(coordinatesSplitPattern).map {
                    it.replace(Regex(" "), "")
                }.let {
                    // The last character is the hemisphere letter, which is dropped before
                    // conversion.
                    Location.convert(it[0].substring(0, it[0].length - 1)) to
                            Location.convert(it[1].substring(0, it[1].length - 1))
                }
            }
            Regex(coordinatesPatterns[2]).containsMatchIn(coordinatesString) -> {
                coordinatesString.split(coordinatesSplitPattern).map {
                    it.replace(Regex(" "), "")
                }.let {
                    Location.convert(
                        it[0].substring(0, it[0].length - 1).replace('\u00B0', ':')
                    ) to
                            Location.convert(
                                it[1].substring(0, it[1].length - 1).replace('\u00B0', ':')
                            )

                }
            }
            Regex(coordinatesPatterns[3]).containsMatchIn(coordinatesString) -> {


                coordinatesString.split(coordinatesSplitPattern).map {
                    it.replace(Regex(" "), "")
                }.let {
                    Location.convert(
                        it[0].substring(0, it[0].length - 1)
                            .replace('\u00B0', ':')
                            .replace('\'', ':')
                    ) to
                            Location.convert(
                                it[1].substring(0, it[1].length - 1).replace('\u00B0', ':')
                                    .replace('\'', ':')
                            )
                }

            }
            Regex(coordinatesPatterns[4]).containsMatchIn(coordinatesString) -> {


                coordinatesString.split(coordinatesSplitPattern).map {
                    it.replace(Regex(" "), "")
                }.let {
                    Location.convert(
                        it[0].substring(0, it[0].length - 1)
                            .replace('\u00B0', ':')
                            .replace('\'', ':')
                    ) to
                            Location.convert(
                                it[1].substring(0, it[1].length - 1).replace('\u00B0', ':')
                                    .replace('\'', ':')
                            )
                }

            }
            else -> {
                // Reached only if none of the five patterns match. runGeoSearch calls this method
                // only after a pattern matched, and catches the error anyway.
                throw IllegalArgumentException("coordinatesString has unsupported format")
            }
        }
    }

    /**
     * A SingleLiveEvent, so each click event is meant to reach observers once, not again on
     * re-subscription.
     */
    private val events: SingleLiveEvent<GeoSearchEvent> = SingleLiveEvent()

    /**
     * Set on each item click. hasCurrentSelection reports whether it holds a value.
     */
    private val currentSelection: MutableLiveData<GeoSearchItemModel?> = MutableLiveData(null)

    /**
     * Public flag reset to false when a coordinates search succeeds.
     */
    var zoomToSearchResults = false

    fun events(): LiveData<GeoSearchEvent> = events

    /**
     * Only PLACE items produce SearchItemClicked, with an empty list of other points. Every other
     * type, including null, produces HarborClicked with the item's position and id.
     */
    private fun showClickedItem(selectedItem: GeoSearchItemModel) {
        if (selectedItem.type == GeoSearchItem.PLACE) {
            events.value = GeoSearchEvent.SearchItemClicked(
                selected = toMapPoint(selectedItem, true),
                all = emptyList()
            )
        } else {
            events.value = GeoSearchEvent.HarborClicked(
                location = toMapPoint(selectedItem, true).location,
                id = selectedItem.id
            )
        }
    }

    /**
     * One-shot events emitted through events() when a result is clicked.
     */
    sealed class GeoSearchEvent {

        data class SearchItemClicked(
            val selected: GeoSearchResultMapPoint,
            val all: List<GeoSearchResultMapPoint>
        ) : GeoSearchEvent()

        data class HarborClicked(
            val location: Location,
            val id: Int
        ) : GeoSearchEvent()
    }



    private val calc = VincentyCalculator()

    /**
     * Vincenty's inverse formula gives the ellipsoid distance in metres, which is divided by 1000
     * and formatted to two decimals. For example, 12345.6 m becomes "12.35 km". The default-locale
     * String.format may use a comma as the decimal mark. A null user coordinate returns null, so
     * the distance is left out of the description.
     */
    private fun distanceInKilometers(
        fromLatitude: Double,
        fromLongitude: Double,
        toLatitude: Double?,
        toLongitude: Double?
    ): String? {
        return if(toLatitude != null && toLongitude != null) {
            val result = calc.inverse(fromLatitude, fromLongitude, toLatitude, toLongitude)
            val kmDistance = result.distance / 1000
            "${String.format("%.2f", kmDistance)} km"
        } else {
            null
        }
    }

    /**
     * The companion constants are the type and country codes that the icon, type-name and
     * country-name lookups compare against.
     */
    sealed class GeoSearchItem: DiffItem {
        companion object {
            const val GUEST_HARBOR = "GUEST_HARBOR"
            const val HARBOR = "HARBOR"
            const val NATURAL_HARBOR = "NATURAL_HARBOR"
            const val PLACE = "PLACE"
            const val COUNTRY_NO = "NO"
            const val COUNTRY_SE = "SE"
            const val COUNTRY_FI = "FI"
            const val COUNTRY_DK = "DK"
        }

        data class GeoItem(
            val id: Int?,
            val name: String?,
            val description: String?,
            val icon: Drawable?,
            val lon: Double,
            val lat: Double,
            val highlight: String?,
            val highlightColor: Int,
            val canBeDeleted: Boolean,
            val onClick: () -> Unit,
            val onDelete: () -> Unit
        ) : GeoSearchItem() {
            /**
             * Identity is the id alone, so two items with a null id count as the same item.
             */
            override fun isSameItemAs(other: Any): Boolean {
                return other is GeoItem && other.id == id
            }

            /**
             * Content compares only icon, name and description, so a change in highlight,
             * coordinates or callbacks alone is not treated as a content change.
             */
            override fun isSameContentAs(other: Any): Boolean {
                return other is GeoItem &&
                        other.icon == icon &&
                        other.name == name &&
                        other.description == description
            }

            /**
             * A null id becomes the string "null" through toString, and a null name becomes an
             * empty label.
             */
            fun toGeoSearchResultMapPoint(isRecent:Boolean) = GeoSearchResultMapPoint(
                id = id.toString(),
                label = name ?: "",
                location = Location(
                    ""
                ).apply {
                    longitude = lon
                    latitude = lat
                },
                isRecent = isRecent
            )
        }
    }

    /**
     * Setting the phrase updates showRecent and the cancel button, but does not call runGeoSearch,
     * so the displayed results and any running job stay as they are.
     */
    fun clear() {
        searchPhrase.value = ""
    }

    /**
     * Each call returns a new LiveData derived from the phrase.
     */
    fun getCancelButtonVisibility(): LiveData<Boolean> = searchPhrase.map {
        it.isNotEmpty()
    }

    /**
     * Loads the recent items once, together with the last location for their distances. An error
     * leaves the recent list unchanged.
     */
    fun getRecentList(){
        viewModelScope.launch {
            val userLocation = locationProvider.getLastLocation().firstOrNull()
            val result = geoRecentItemsUseCase.getRecentList().first()
            when (result) {
                is Result.Success -> {
                    recentSearchItems.value = SearchResults(userLocation?.toLocation(), result.value)
                }
                is Result.Error -> {}
            }
        }
    }

    fun hasCurrentSelection(): Boolean {
        return currentSelection.value != null
    }

    // Decimal degrees, decimal degrees with N/E, degrees and minutes, degrees/minutes/seconds
    private val coordinatesPatterns = listOf(
        "[0-9]+[.][0-9]+, *[0-9]+[.][0-9]+",
        "[0-9]+[.][0-9]+N, *[0-9]+[.][0-9]+E",
        "[0-9]+[°][0-9]+[.][0-9]+N, *[0-9]+[°][0-9]+[.][0-9]+E",
        "[0-9]+[°][0-9]+'[0-9]+[.][0-9]+''N, *[0-9]+[°][0-9]+'[0-9]+[.][0-9]+''E",
        "[0-9]+[°][0-9]+[.][0-9]+['][' ']N, *[0-9]+[°][0-9]+[.][0-9]+['][' ']E"
    )

    private val coordinatesSplitPattern = Regex(",")

    /**
     * Runs after the property initialisers above it, so the recent list is requested as soon as
     * the ViewModel is built.
     */
    init {
        getRecentList()
    }

    /**
     * Coordinates results are always typed PLACE, so they get the place icon and text and, when
     * clicked, produce SearchItemClicked. The country is not copied, so no country text appears.
     */
    private fun GeoSearchResultModel.toGeoSearchItemModel(): GeoSearchItemModel{
        val item = GeoSearchItemModel()
        item.apply {
            id = this@toGeoSearchItemModel.id
            text = this@toGeoSearchItemModel.name
            longitude = this@toGeoSearchItemModel.lon
            latitude = this@toGeoSearchItemModel.lat
            type = GeoSearchItem.PLACE
        }
        return item
    }

    /**
     * Empties the phrase when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        clear()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * A null sequence is ignored. Otherwise the phrase is stored before the search runs, so items
     * built from this search highlight the new text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            searchPhrase.value = it.toString()
            runGeoSearch(it.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Pairs a result list with the user location used to compute its distances.
     */
    data class SearchResults(
        val userLocation: Location?,
        val results: List<GeoSearchItemModel>
    )
}

/**
 * A top-level function with the constructor's name and parameter names that passes its arguments
 * positionally to the model's constructor.
 */
private fun GeoSearchResultMapPoint(id: String, label: String, location: Location, isRecent: Boolean) =
    com.selvimex.core.android.map.myvr.model.GeoSearchResultMapPoint(id, label, location, isRecent)
