/*
 * Builds the list shown on the profile routes tab and exposes it as LiveData, along with a stream
 * of UI events. refreshData collects the Pro entitlement flow on the IO dispatcher. Without Pro,
 * or with no stored routes, the list is a single NoRoutes card; otherwise it holds one RouteItem
 * per route. A session observer and a successful delete both call refreshData again. The click
 * lambdas in each item post events back through the same ViewModel.
 */
package com.core.nautical.profile.tab.route

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.AuthSessionImpl
import app.auth.SessionObserver
import app.list.diff.DiffItem
import app.util.LogLevel
import app.util.logError
import com.core.nautical.common.Result
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.navigate.NavigationState
import com.core.nautical.route.usecase.CreateRouteUseCase
import com.core.nautical.route.usecase.DeleteRouteUseCase
import com.core.nautical.route.usecase.GetRoutesUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import profile4.ProfileRoutesTabResources
import routelist.RouteListItemUI as RouteListItem

class ProfileRoutesTabViewModel(
    private val loginState: AuthSessionImpl,
    private val getRoutesUseCase: GetRoutesUseCase,
    private val createRouteUseCase: CreateRouteUseCase,
    private val prefs: KotlinNauticalPreferences,
    val res: ProfileRoutesTabResources,
    private val deleteRouteUseCase: DeleteRouteUseCase,
    private val activeRouteDisplayUseCase: ActiveRouteRepository,
    private val revCatUseCase: RevCatUseCase,
) : ViewModel() {

    companion object {
        private val TAG: String = ProfileRoutesTabViewModel::class.java.simpleName
    }

    /**
     * Any sync change, whether it starts or stops, triggers a full refresh.
     */
    private val loginListener = object : SessionObserver {
        override fun setSyncing(syncing: Boolean) {
            refreshData()
        }

        override fun getPriority() = 1
    }
    private val loggedIn: MutableLiveData<Boolean> = MutableLiveData(loginState.isLoggedIn)
    /**
     * The formatter is built once from the resource pattern and the default locale.
     * SimpleDateFormat is not thread-safe, so its use on the IO dispatcher is wrapped in
     * synchronized.
     */
    private val dateFormat = SimpleDateFormat(res.dateFormatString, Locale.getDefault())
    private val events: SingleLiveEvent<UiEvent> = SingleLiveEvent()
    private var refreshJob: Job? = null
    /**
     * Seeded with the EmptyItem placeholder, so hasRoutes is false and isEmpty is true until the
     * first refresh posts a result.
     */
    private val mutableRoutes: MutableLiveData<List<ProfileRoutesItem>> =
        MutableLiveData(listOf(ProfileRoutesItem.EmptyItem))
    val routes: LiveData<List<ProfileRoutesItem>> = mutableRoutes
    val resources get() = res
    /**
     * A null value compares as false, so scroll is restored only once at least one RouteItem has
     * been posted.
     */
    val shouldRestoreScroll get() = routes.value?.any { it is ProfileRoutesItem.RouteItem } == true
    /**
     * True for the placeholder list and for a list holding only NoRoutes; for example, [NoRoutes]
     * maps to true.
     */
    val isEmpty: LiveData<Boolean> = routes.map {
        val found = it.firstOrNull { item ->
            item is ProfileRoutesItem.RouteItem
        }
        found == null
    }

    /**
     * The observer is registered before the first refresh, so a session change during startup
     * still triggers a reload. The first RevCat emission is fetched concurrently and discarded,
     * and refreshData does not wait for it.
     */
    init {
        loginState.addObserver(loginListener)
        viewModelScope.launch {
            revCatUseCase.fetchCurrentResultFlow().first()
        }
        refreshData()
    }

    /**
     * showUnlockBanner is passed by position into showUnlockBadge, the fourth constructor
     * parameter.
     */
    private fun createNoRoutes(
        showUnlockBanner: Boolean,
    ) = ProfileRoutesItem.NoRoutes(
        title = res.emptyTitle,
        desc = res.emptyDesc,
        linkText = res.emptyRoutes,
        showUnlockBanner,
        unlockText = res.unlockProRoutes,
        onClickCreateRoute = { postCreateRouteEvent() },
        onClickUnlock = { postUnlockEvent() },
    )

    /**
     * These posts use setValue, which LiveData allows only on the main thread, so they suit click
     * callbacks rather than the IO collector.
     */
    private fun postCreateRouteEvent() {
        events.value = UiEvent.CreateRoute
    }

    private fun postRouteDetailsEvent(item: RouteListItem) {
        events.value = UiEvent.RouteDetails(item.id)
    }

    private fun postUnlockEvent() {
        events.value = UiEvent.UnlockProEvent
    }

    private fun postDeleteRouteEvent(item: RouteListItem) {
        events.value = UiEvent.DeleteRoute(item.id, item.name)
    }

    /**
     * Unregistering stops the session from calling refreshData on a cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        loginState.removeObserver(loginListener)
    }

    /**
     * Unlike isEmpty, a list holding only NoRoutes counts as true here. Only the placeholder list
     * or a null value gives false.
     */
    fun hasRoutes() = routes.value?.firstOrNull {
        it !is ProfileRoutesItem.EmptyItem
    } != null

    /**
     * An active route is first put back to Idle navigation, so navigation does not keep pointing
     * at the deleted route. Success triggers a full refresh, a Result.Error is only logged, and a
     * stream failure is also sent to Crashlytics.
     */
    fun onDeleteConfirmed(id: String) {
        viewModelScope.launch {
            if (activeRouteDisplayUseCase.isRouteActive(id)) {
                activeRouteDisplayUseCase.updateState(NavigationState.Idle)
            }
            deleteRouteUseCase.deleteRouteOrError(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        when (result) {
                            is Result.Success -> refreshData()
                            is Result.Error -> {
                                logError(LogLevel.Error, TAG, "Unable to delete Route: ${result.message}")
                                result.throwable?.printStackTrace()
                            }
                        }
                    },
                    {
                        logError(LogLevel.Error, TAG, "Failed to delete route $id")
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                )
        }
    }

    fun refreshData() {
        // Each call replaces the previous collector with one that runs until the flow completes or
        // viewModelScope is cancelled, and every entitlement emission rebuilds the whole list.
        refreshJob?.cancel()
        // Runs on IO, so every list update below must use postValue rather than setValue.
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            revCatUseCase.isEntitlementActiveFlow(
                EntitlementType.Pro.name
            ).collect { hasEntitlement ->
                if (!hasEntitlement) {
                    // The banner flag comes from a separate isEntitlementActive call, not from the
                    // emitted hasEntitlement value.
                    mutableRoutes.postValue(
                        listOf(
                            createNoRoutes(
                                !revCatUseCase.isEntitlementActive(
                                    EntitlementType.Pro.name
                                )
                            )
                        )
                    )
                } else {
                    // Only the first routes emission is read, so later route changes appear only
                    // on the next entitlement emission or refresh.
                    when (val routesResult = getRoutesUseCase.getAllRoutes().first()) {
                        is Result.Success -> {
                            val rawRoutes = routesResult.value
                            val items = mutableListOf<ProfileRoutesItem>()
                            if (rawRoutes.isEmpty()) {
                                // An entitled user with zero routes also gets the single NoRoutes
                                // card.
                                items += createNoRoutes(
                                    !revCatUseCase.isEntitlementActive(
                                        EntitlementType.Pro.name
                                    )
                                )
                            } else {
                                items += rawRoutes.map {
                                    ProfileRoutesItem.RouteItem(
                                        name = it.name,
                                        dateStr = synchronized(dateFormat) { dateFormat.format(Date(it.timestamp)) },
                                        item = it,
                                        onClick = { postRouteDetailsEvent(it) },
                                        onLongClick = { postDeleteRouteEvent(it) },
                                    )
                                }
                            }
                            // A read-only copy is posted, so the posted list is not the builder
                            // that later code could change.
                            mutableRoutes.postValue(items.toList())
                        }
                        is Result.Error -> {
                            // On error nothing is posted and the previously shown list stays on
                            // screen.
                            logError(LogLevel.Error, TAG, "Unable to refresh Routes: ${routesResult.message}")
                            routesResult.throwable?.printStackTrace()
                        }
                    }
                }
            }
        }

    }

    fun events(): LiveData<UiEvent> = events

    /**
     * viewType separates the layouts: 0 is NoRoutes, 1 is RouteItem and 2 is EmptyItem.
     */
    sealed class ProfileRoutesItem(val viewType: Int) : DiffItem {
        companion object

        data class NoRoutes(
            val title: String,
            val desc: String,
            val linkText: String,
            val showUnlockBadge: Boolean,
            val unlockText: String,
            val onClickCreateRoute: () -> Unit,
            val onClickUnlock: () -> Unit,
        ) : ProfileRoutesItem(0) {

            /**
             * Any two NoRoutes match in identity; content also compares the texts and the unlock
             * badge, while the click lambdas never count as a difference.
             */
            override fun isSameItemAs(other: Any) = other is NoRoutes
            override fun isSameContentAs(other: Any) = other is NoRoutes && showUnlockBadge == other.showUnlockBadge &&
                title == other.title && desc == other.desc && linkText == other.linkText && unlockText == other.unlockText
        }

        /**
         * Identity is the route id, while content also compares name and dateStr. A rename of
         * route "a" keeps the same row but redraws it. The click lambdas are ignored in both
         * checks.
         */
        data class RouteItem(
            val name: String,
            val dateStr: String,
            val item: RouteListItem,
            val onClick: () -> Unit,
            val onLongClick: () -> Unit,
        ) : ProfileRoutesItem(1) {
            override fun isSameContentAs(other: Any): Boolean =
                other is RouteItem && item.id == other.item.id && name == other.name && dateStr == other.dateStr

            override fun isSameItemAs(other: Any) = other is RouteItem && item.id == other.item.id
        }

        /**
         * This is the placeholder shown before any refresh result. There is a single instance, so
         * every EmptyItem matches every other.
         */
        object EmptyItem : ProfileRoutesItem(2) {
            override fun isSameContentAs(other: Any) = other is EmptyItem
            override fun isSameItemAs(other: Any) = other is EmptyItem
        }
    }

    /**
     * Each event carries only what the screen needs: RouteDetails carries the id, and DeleteRoute
     * also carries the name for the confirmation step.
     */
    sealed class UiEvent {
        data object CreateRoute : UiEvent()

        data class RouteDetails(val id: String) : UiEvent()
        object UnlockProEvent : UiEvent()
        data class DeleteRoute(val id: String, val name: String) : UiEvent()
    }
}
