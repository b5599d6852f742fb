/*
 * Drives a vessel search screen backed by AIS data and a favorites store. Typed text flows through
 * the text watcher into searchText and runSearch, which keeps only the latest search job and puts
 * its single result into selectedItem. The favorites list reloads from the favorites use case
 * whenever favoritesRefresh is set to true, and searchResults recomputes on every change to either
 * favorites or selectedItem, so each row's favorite tint follows the loaded favorites. Favorite
 * records and search models both map to the same ListItem.AISItem rows. Their callbacks either
 * emit a one-shot map/details event or add or remove a favorite and then trigger a favorites
 * reload.
 */
package com.core.nautical.ais.search.viewmodel

import app.ais2.AisInteractor
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.core.nautical.ais.favorites.model.AISFavoriteItem
import com.core.nautical.ais.favorites.model.toAISFavoriteItem
import com.core.nautical.ais.favorites.usecase.AISFavoriteItemUseCase
import com.core.nautical.ais.model.Country
import com.core.nautical.ais.model.aisplus.AISItemModel
import com.core.nautical.ais.model.aisplus.AISModel
import com.core.nautical.ais.model.aisplus.AISModelCompact
import com.core.nautical.ais.model.aisplus.AISSource
import com.core.nautical.ais.model.aisplus.toAISModelCompact
import com.core.nautical.ais.repository.AISBoatType
import com.core.nautical.common.Result
import com.core.nautical.map.viewmodel.AISFeatureViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.utils.SingleLiveEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.list.diff.DiffItem

/**
 * Display strings, tints and drawables come from the resources and lookup functions passed in
 * here, so the row mapping below never touches a Context.
 */
class AISSearchViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val res: AISSearchResources,
    private val aisCalloutResources: AISFeatureViewModel.AISCalloutResources,
    private val aisItemsUseCase: AisInteractor,
    private val aisFavoriteItemUseCase: AISFavoriteItemUseCase
) : ViewModel() {

    // 検索テキスト
    private val searchText = MutableLiveData<String>()
    /**
     * Starts as true so favorites load on first observation; assigning true again later makes
     * switchMap build a fresh LiveData and reload the list.
     */
    private val favoritesRefresh = MutableLiveData(true)
    /**
     * Holds the in-flight search so the next keystroke can cancel it before a stale result lands
     * in selectedItem.
     */
    private var searchJob: Job? = null

    val favorites = favoritesRefresh.switchMap { refresh ->
        when (refresh) {
            // A failed load maps to null, which the visibility flags below treat the same as an
            // empty favorites list.
            true -> aisFavoriteItemUseCase.getAISFavoriteItems().flatMapLatest { result ->
                when (result) {
                    is Result.Success -> flowOf(favoritesToAISItems(result.value))
                    is Result.Error -> flowOf(null)
                }
            }.asLiveData()

            // A false value yields a LiveData that never emits, so observers keep the last
            // favorites value.
            false -> liveData<List<ListItem.AISItem>?> { }
        }
    }

    private val selectedItem = MutableLiveData<AISItemModel?>()

    /**
     * The favorites value itself is ignored, but re-emitting on each favorites change rebuilds the
     * rows so favoriteIconTint (via matchesFavorite) reflects newly added or removed favorites.
     * combine waits for a first value from both sources, and selectedItem has no initial value, so
     * nothing emits before the first keystroke.
     */
    val searchResults = combine(
        favorites.asFlow(),
        selectedItem.asFlow()
    ) { _, selectedItem ->
        selectedItem?.let { toAISItems(it) }
    }.asLiveData()

    /**
     * True only with at least one favorite and an empty search field. searchText has no initial
     * value, so this flag stays silent until the text first changes.
     */
    val isFavoritesListVisible = combine(
        favorites.asFlow(), searchText.asFlow()
    ) { favoriteItems, searchText ->
        !favoriteItems.isNullOrEmpty() && searchText.isNullOrEmpty()
    }.asLiveData()

    /**
     * Covers both an empty favorites list and a failed load (null), while the search field is
     * empty.
     */
    val isNoFavoritesVisible = combine(
        favorites.asFlow(), searchText.asFlow()
    ) { favoriteItems, searchText ->
        favoriteItems.isNullOrEmpty() && searchText.isNullOrEmpty()
    }.asLiveData()

    /**
     * Example: favorites present and text "" gives list visible, so the title shows; text "ab"
     * makes both inputs false and hides it.
     */
    val isMyFavoritesTitleVisible = combine(
        isFavoritesListVisible.asFlow(), isNoFavoritesVisible.asFlow()
    ) { favoritesListVisible, noFavoritesVisible ->
        favoritesListVisible || noFavoritesVisible
    }.asLiveData()

    /**
     * These four are aliases that return the same LiveData instances as the properties above.
     */
    val favoriteItems get() = favorites
    val favoritesListVisible get() = isFavoritesListVisible
    val noFavoritesVisible get() = isNoFavoritesVisible
    val myFavoritesTitleVisible get() = isMyFavoritesTitleVisible

    /**
     * True from two characters up, matching runSearch, which only queries when the text is at
     * least two characters long; "a" gives false.
     */
    val searchLengthValid = searchText.asFlow()
        .map { it.length > 1 }
        .asLiveData()

    val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(data: Editable?) = Unit

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        // Only this callback reacts; the other two watcher hooks do nothing.
        override fun onTextChanged(
            s: CharSequence?,
            startIndex: Int,
            beforeCount: Int,
            afterCount: Int
        ) {
            // Null text is ignored. searchText is set before the search starts so the visibility
            // flags update even for queries too short to run.
            s?.let {
                searchText.value = it.toString()
                runSearch(it.toString())
            }
        }
    }

    data class AISSearchResources(
        val statusLabel: String,
        val lengthLabel: String,
        val brandLabel: String,
        val mmsiLabel: String,
        val callSignLabel: String,
        val modelLabel: String,
        val skippoBlackTint: ColorStateList,
        val skippoLine2Tint: ColorStateList,
        val getString: (Int) -> String,
        val getDrawable: (Int) -> Drawable?
    )

    /**
     * Exposed as plain LiveData so only this class can post events; SingleLiveEvent is used so
     * each event is consumed once.
     */
    fun events(): LiveData<AISSearchEvents> = eventsSource

    private val eventsSource = SingleLiveEvent<AISSearchEvents>()

    /**
     * Cancels any earlier search first, so at most one search is active and only the newest query
     * can set selectedItem.
     */
    private fun runSearch(query: String) {
        searchJob?.cancel()
        // Queries shorter than two characters clear the results instead of searching.
        if (query.length < 2) {
            selectedItem.value = null
            return
        }

        searchJob = viewModelScope.launch {
            // Only the first emission of the search flow is used. On an error, selectedItem keeps
            // its previous value, so the old results stay on screen.
            val result = aisItemsUseCase.searchItems(query).first()
            if (result is Result.Success) {
                selectedItem.value = result.value
            }
        }
    }

    /**
     * Case-insensitive match on typeName: "cargo" matches a type named "Cargo". A null or
     * unmatched string falls back to UNKNOWN.
     */
    private fun findBoatType(s: String?) =
        AISBoatType.entries.firstOrNull { it.typeName.uppercase() == s?.uppercase() }
            ?: AISBoatType.UNKNOWN

    /**
     * A favorite with an mmsi is shown in AIS style (ship type, call sign, MMSI); otherwise it
     * uses the AIS+ style (owner, brand, model). Every row built here is a favorite, so its tint
     * is always the black one.
     */
    private fun toAISItem(i: AISFavoriteItem): ListItem.AISItem {
        fun title() = i.name ?: EMPTY

        fun subtitle(): String {
            return when {
                i.mmsi != null -> res.getString(findBoatType(i.type).titleResId)
                i.id != null -> i.owner ?: EMPTY
                else -> EMPTY
            }
        }

        fun topLeftLabel() = res.statusLabel

        fun topRightLabel() = when {
            i.mmsi != null -> res.callSignLabel
            else -> res.brandLabel
        }

        fun bottomLeftLabel() = res.lengthLabel

        fun bottomRightLabel() = when {
            i.mmsi != null -> res.mmsiLabel
            else -> res.modelLabel
        }

        // A status of 0 means no status; any other value is used directly as a string resource id.
        fun topLeftText() = i.status?.let { status ->
            val result = if (status != 0) res.getString(status) else null
            result ?: EMPTY
        } ?: EMPTY

        fun topRightText() = when {
            i.mmsi != null -> i.callSign ?: EMPTY
            i.id == null -> EMPTY
            else -> i.brand ?: EMPTY
        }

        // The length is truncated, not rounded: 12.8 becomes "12m".
        fun bottomLeftText() = i.length?.let { length ->
            "%dm".format(length.toInt())
        } ?: EMPTY

        fun bottomRightText() = when {
            i.mmsi != null -> i.mmsi.toString()
            i.id == null -> EMPTY
            else -> i.model ?: EMPTY
        }

        fun boatIcon() = res.getDrawable(findBoatType(i.type).iconResId)

        // The flag drawable is null when the country has no round flag resource.
        fun countryFlagIcon() =
            Country.fromCountryCode(i.countryCode).roundFlagResId
                ?.let(res.getDrawable)

        fun favoriteIconTint() = res.skippoBlackTint

        fun onFavoriteClick() = onAISItemFavoriteClick(i)

        // The compact model is built from the favorite record alone (see toAISModelCompact below),
        // so onCompactSelected decides from its id, mmsi and whatever other fields that builder
        // fills.
        fun onClick() = onCompactSelected(toAISModelCompact(i))

        return ListItem.AISItem(
            id = i.id,
            mmsi = i.mmsi,
            title = title(),
            subtitle = subtitle(),
            topLeftLabel = topLeftLabel(),
            topRightLabel = topRightLabel(),
            bottomLeftLabel = bottomLeftLabel(),
            bottomRightLabel = bottomRightLabel(),
            topLeftText = topLeftText(),
            topRightText = topRightText(),
            bottomLeftText = bottomLeftText(),
            bottomRightText = bottomRightText(),
            boatIcon = boatIcon(),
            countryFlagIcon = countryFlagIcon(),
            onClick = ::onClick,
            onFavoriteClick = ::onFavoriteClick,
            favoriteIconTint = favoriteIconTint()
        )
    }

    /**
     * Labels and texts are chosen by source: AIS rows show ship type, call sign and MMSI; AIS+
     * rows show owner, brand and model.
     */
    private fun toAISItem(i: AISModel): ListItem.AISItem {
        fun title() = i.name ?: EMPTY

        fun subtitle() = when (i.source) {
            AISSource.AIS -> i.shipType?.let { res.getString(it.titleResId) } ?: EMPTY
            AISSource.AISPLUS -> i.owner ?: EMPTY
        }

        fun topLeftLabel() = res.statusLabel

        fun topRightLabel() = when (i.source) {
            AISSource.AIS -> res.callSignLabel
            AISSource.AISPLUS -> res.brandLabel
        }

        fun bottomLeftLabel() = res.lengthLabel

        fun bottomRightLabel() = when (i.source) {
            AISSource.AIS -> res.mmsiLabel
            AISSource.AISPLUS -> res.modelLabel
        }

        // The navigation status carries a string resource id, which is resolved here.
        fun topLeftText() = i.navigationStatus?.text?.let(res.getString)
            ?: EMPTY

        fun topRightText() = when (i.source) {
            AISSource.AIS -> i.callSign ?: EMPTY
            AISSource.AISPLUS -> i.brand ?: EMPTY
        }

        fun bottomLeftText() =
            i.length?.let { "%dm".format(it.toInt()) } ?: EMPTY

        fun bottomRightText() = when (i.source) {
            AISSource.AIS -> i.mmsi.toString()
            AISSource.AISPLUS -> i.model ?: EMPTY
        }

        // Unlike the favorite mapping, a missing shipType gives no icon instead of the UNKNOWN
        // type's icon.
        fun boatIcon() = i.shipType?.let { res.getDrawable(it.iconResId) }

        fun countryFlagIcon() =
            Country.fromCountryCode(i.countryCode).roundFlagResId
                ?.let(res.getDrawable)

        // Uses whatever favorites are loaded when the row is built. Before they load,
        // matchesFavorite returns false and the row shows the line2 tint.
        fun favoriteIconTint(): ColorStateList {
            val matchesFavorite = matchesFavorite(i.mmsi, i.id)
            return when {
                matchesFavorite -> res.skippoBlackTint
                else -> res.skippoLine2Tint
            }
        }

        fun onFavoriteClick() = onAISItemFavoriteClick(i)

        fun onClick() = onCompactSelected(i.toAISModelCompact())

        return ListItem.AISItem(
            id = i.id,
            mmsi = i.mmsi,
            title = title(),
            subtitle = subtitle(),
            topLeftLabel = topLeftLabel(),
            topRightLabel = topRightLabel(),
            bottomLeftLabel = bottomLeftLabel(),
            bottomRightLabel = bottomRightLabel(),
            topLeftText = topLeftText(),
            topRightText = topRightText(),
            bottomLeftText = bottomLeftText(),
            bottomRightText = bottomRightText(),
            boatIcon = boatIcon(),
            countryFlagIcon = countryFlagIcon(),
            onClick = ::onClick,
            onFavoriteClick = ::onFavoriteClick,
            favoriteIconTint = favoriteIconTint()
        )
    }

    /**
     * AIS results come first, then AIS+ results, each in its original order.
     */
    private fun toAISItems(i: AISItemModel): List<ListItem.AISItem> =
        listOf(i.ais, i.aisPlus)
            .flatten()
            .map { toAISItem(it) }

    private fun favoritesToAISItems(i: List<AISFavoriteItem>) =
        i.map { toAISItem(it) }

    /**
     * The last argument is a key built from the id when present, otherwise from the mmsi. For
     * example, id "x7" gives "ID-x7"; a null id with mmsi 123 gives "MMSI-123".
     */
    private fun toAISModelCompact(item: AISFavoriteItem): AISModelCompact =
        AISModelCompact(
            null,
            item.id,
            item.mmsi,
            item.name,
            null,
            null,
            null,
            StringBuilder().also {
                if (item.id != null) {
                    it.append("ID-")
                    it.append(item.id)
                } else {
                    it.append("MMSI-")
                    it.append(item.mmsi)
                }
            }.toString()
        )

    /**
     * True when the timestamp is less than five minutes (300000 ms) old. A future timestamp also
     * counts as recent because the difference is negative.
     */
    private fun isRecent(timestamp: Long) =
        System.currentTimeMillis() - timestamp < TimeUnit.MINUTES.toMillis(5)

    /**
     * The mmsi is checked first, so an id is only compared when the mmsi is null. Returns false
     * while favorites are not loaded or the load failed.
     */
    private fun matchesFavorite(mmsi: Long?, id: String?): Boolean {
        val favoriteItems = favorites.value ?: return false
        return when {
            mmsi != null -> favoriteItems.any { it.mmsi == mmsi }
            id != null -> favoriteItems.any { it.id == id }
            else -> false
        }
    }

    /**
     * Id-based items go to the map only with a recent lastUpdated; a null or old timestamp opens
     * details. Mmsi-based items go to the map only when both coordinates are known. Items with
     * neither id nor mmsi emit nothing.
     */
    private fun onCompactSelected(compact: AISModelCompact) {
        when {
            compact.id != null -> {
                if (compact.lastUpdated?.let(::isRecent) == true) {
                    eventsSource.value = AISSearchEvents(AISSearchEvent.AISShowOnMap, compact)
                } else {
                    eventsSource.value = AISSearchEvents(AISSearchEvent.AISShowDetails, compact)
                }
            }

            compact.mmsi != null -> {
                if (compact.longitude != null && compact.latitude != null) {
                    eventsSource.value = AISSearchEvents(AISSearchEvent.AISShowOnMap, compact)
                } else {
                    eventsSource.value = AISSearchEvents(AISSearchEvent.AISShowDetails, compact)
                }
            }
        }
    }

    /**
     * Rows in the favorites list can only remove. A successful removal reloads favorites, which
     * also rebuilds the search rows.
     */
    private fun onAISItemFavoriteClick(m: AISFavoriteItem) {
        viewModelScope.launch {
            val result = aisFavoriteItemUseCase.removeFavoriteItem(m.mmsi, m.id).first()
            if (result is Result.Success) {
                favoritesRefresh.value = true
            }
        }
    }

    /**
     * Toggles the favorite: adds it when not in the loaded favorites, otherwise removes it. The
     * list reloads only on success.
     */
    private fun onAISItemFavoriteClick(m: AISModel) {
        viewModelScope.launch {
            val result = if (!matchesFavorite(m.mmsi, m.id)) {
                aisFavoriteItemUseCase.addFavoriteItem(m.toAISFavoriteItem()).first()
            } else {
                aisFavoriteItemUseCase.removeFavoriteItem(m.mmsi, m.id).first()
            }
            if (result is Result.Success) {
                favoritesRefresh.value = true
            }
        }
    }

    /**
     * Rows implement DiffItem so a list diff can compare them by identity and by content.
     */
    sealed class ListItem : DiffItem {
        data class AISItem(
            val id: String?,
            val mmsi: Long?,
            val title: String,
            val subtitle: String,
            val topLeftLabel: String,
            val topRightLabel: String,
            val bottomLeftLabel: String,
            val bottomRightLabel: String,
            val topLeftText: String,
            val topRightText: String,
            val bottomLeftText: String,
            val bottomRightText: String,
            val boatIcon: Drawable?,
            val countryFlagIcon: Drawable?,
            val onClick: () -> Unit,
            val onFavoriteClick: () -> Unit,
            val favoriteIconTint: ColorStateList
        ) : ListItem() {
            /**
             * Identity is the id and mmsi pair, so a favorite and a search result for the same
             * vessel count as the same item.
             */
            override fun isSameItemAs(other: Any) =
                other is AISItem && id == other.id && mmsi == other.mmsi

            /**
             * Labels and click callbacks are left out. The callbacks are new function references
             * on every mapping and would otherwise never compare equal.
             */
            override fun isSameContentAs(other: Any) =
                other is AISItem &&
                        id == other.id &&
                        mmsi == other.mmsi &&
                        title == other.title &&
                        subtitle == other.subtitle &&
                        topLeftText == other.topLeftText &&
                        topRightText == other.topRightText &&
                        bottomLeftText == other.bottomLeftText &&
                        bottomRightText == other.bottomRightText &&
                        boatIcon == other.boatIcon &&
                        countryFlagIcon == other.countryFlagIcon &&
                        favoriteIconTint == other.favoriteIconTint
        }
    }

    enum class AISSearchEvent {
        AISShowDetails, AISShowOnMap
    }

    /**
     * Pairs the navigation choice with the compact model to show. eventType and eventData return
     * the same two values.
     */
    data class AISSearchEvents(
        val type: AISSearchEvent,
        val data: AISModelCompact
    ) {
        val eventType get() = type
        val eventData get() = data
    }

    companion object {
        /**
         * Shown wherever a text field has no value.
         */
        private const val EMPTY = "\u2014"
    }
}
