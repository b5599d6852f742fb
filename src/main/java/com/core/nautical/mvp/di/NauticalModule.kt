/*
 * Collects the app's object factories: each provide method builds one dependency from its
 * parameters plus the application context, which supplies strings, files, permissions and platform
 * singletons. The class keeps no state, because context and signedIn are getters re-read on every
 * use, so most calls return a new object while library getInstance calls return shared ones.
 * Repositories for routes, plotter traces and points of interest are picked per call between
 * Firebase-backed and other stores by the current sign-in state. View models receive localized
 * resource bundles built from the context, and several take permission checks as lambdas or
 * function references.
 */
package com.core.nautical.mvp.di

import android.os.LocaleList
import prefs.BasePreferences
import scheduling.MainThreadSchedulerProvider
import java.util.concurrent.Executors
import app.drararo.BoatDataWriteUseCase
import boatdata.BoatDataReadUseCase
import boatdata.BoatDataSyncUseCase
import com.core.nautical.anchorguard.AnchorGuardViewModel
import prefs.PreferencesStore
import anchorguard.WeatherProvider
import com.core.nautical.revgeo.model.RevGeocodeResponse
import app.support.GeoPoint
import com.core.nautical.generic.RepositoryCache
import com.core.nautical.revgeo.rest.IRevGeoCode
import network.ServiceGenerator
import app.ais.AisServiceClient
import app.ais2.AisInteractor
import app.analytics.BrazeAttributeTracker
import app.auth.AuthSession
import app.auth.AuthSessionImpl
import app.cache.LruStringCache
import app.cache.SingleValueCache
import app.firebase.AuthUserChecker
import app.galtetro.domain.GalteTroInteractor
import app.gpx.export.SaveGpxUseCase
import app.gpx3.GpxExporter
import app.identity.CustomerUserIdReporter
import sharelocation.ShareLocationStore
import app.map.viewport.BooleanStateRepo
import app.map.viewport.BooleanStateUseCase
import app.map.viewport.LocationPrefsWriter
import app.map.viewport.MapProjectionHelper
import app.map.viewport.MapViewModelStateRepo
import app.map.viewport.MapViewRef
import app.map.viewport.PointRepository
import app.map.viewport.SavedTrackRepo
import app.map.viewport.ViewportFollowUseCase
import app.map.viewport.ViewportTransitionRepo
import app.map.viewport.ZoomLevelRepo
import app.map.viewport.ZoomRepository
import app.market.marketFromPackageName
import app.network.boatbrand.BoatBrandServiceClient
import app.plotter.data.PlotterRealmStore
import app.plotter.data.PlotterRepository
import app.plotter.usecase.CreatePlotterRouteUseCase
import app.plotter.usecase.CreatePlotterTraceRouteUseCase
import app.plotter.usecase.CreateRouteAtTimeUseCase
import app.poi3.PoiLoadUseCase
import app.profile.ProfileService
import app.route.core.RouteRepository
import app.sync.SyncPresenter
import app.ui.action.ActionListener
import app.ui.action.AnalyticsTracker
import app.user.UserIdProvider
import app.util.FeatureFlag
import app.util.FeatureFlags
import app.weather.WeatherRepository
import app.weather.WeatherRetrofitService
import com.braze.Braze
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.ais.favorites.repository.AISFavoritesRepository
import com.core.nautical.ais.favorites.usecase.AISFavoriteItemUseCase
import com.core.nautical.ais.repository.AISRepository
import com.core.nautical.ais.viewmodel.BoatInfoPeriodicUpdater
import com.core.nautical.analytics.AnalyticsUserPropertyChangedListener
import com.core.nautical.autorouting.repository.AutoRouteRepository
import com.core.nautical.autorouting.rest.AutoRoutingService
import com.core.nautical.autorouting.usecase.GetAutoRouteUseCase
import com.core.nautical.deeplinking.usecase.StorePendingDeepLinkUseCase
import com.core.nautical.drararo.repository.BoatBrandRepository
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel
import com.core.nautical.drararo.search.model.DraraRoSearchModelViewModel
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase
import com.core.nautical.email.GetEmailContentsUseCase
import com.core.nautical.entitlement.viewmodel.EntitlementListViewModel
import com.core.nautical.forcedupdate.ForcedUpdateRepository
import com.core.nautical.forcedupdate.ForcedUpdateUseCase
import com.core.nautical.fragment.TooltipsViewModel
import com.core.nautical.galtetro.GalteTroViewModel
import com.core.nautical.galtetro.repository.GalteTro
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository
import com.core.nautical.gasstation.GetGasStationsUseCase
import com.core.nautical.gasstation.model.FuelStationEntity
import com.core.nautical.gasstation.repo.GasStationRepository
import com.core.nautical.gasstation.repo.GasStationService
import com.core.nautical.gasstation.update.UpdateGasStationPriceUseCase
import com.core.nautical.gpx.export.usecase.GetAllPOIsDataUseCase
import com.core.nautical.harbours.repository.HarborModel
import com.core.nautical.harbours.repository.HarborsRepository
import com.core.nautical.harbours.rest.HarborsService
import com.core.nautical.harbours.usecase.GetHarborDetailsUseCase
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase
import com.core.nautical.login.usecase.LogoutClearDataUseCase
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.repository.AnchorGuardCircleRepository
import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository
import com.core.nautical.map.tileversion.model.TileVersionModel
import com.core.nautical.map.tileversion.repository.TileVersionRepository
import com.core.nautical.map.tileversion.service.TileVersionService
import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase
import com.core.nautical.overlay.viewmodel.BoatIconViewModel
import com.core.nautical.plotter.active.ActivePlotterRepository
import com.core.nautical.plotter.active.ActivePlotterUseCase
import com.core.nautical.poi.repository.UserPOIRepositoryRealm
import com.core.nautical.poi.usecase.CreateUserPOIUseCase
import com.core.nautical.poi.usecase.DeleteUserPOIUseCase
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow
import com.core.nautical.poi.usecase.UpdateUserPOIUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.profile.DeleteUserUseCase
import com.core.nautical.profile.statistics.GetStatisticsUseCase
import com.core.nautical.revenuecat.RevCatRepository
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.route.detail.usecase.GetRouteDetailsUseCase
import com.core.nautical.route.detail.usecase.UpdateRouteNameUseCase
import com.core.nautical.route.map.usecase.CreateRouteCopyUseCase
import com.core.nautical.route.map.usecase.UpdateRouteCoordsUseCase
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.navigate.RouteStateHolder
import com.core.nautical.route.repository.DetailRouteStateRepository
import com.core.nautical.route.repository.RouteRepositoryRxAdapter
import com.core.nautical.route.repository.RouteStateRepository
import com.core.nautical.route.usecase.CountRoutesUseCase
import com.core.nautical.route.usecase.DeleteRouteUseCase
import com.core.nautical.route.usecase.GetRoutesUseCase
import com.core.nautical.search.data.GeoSearchRepository
import com.core.nautical.search.data.rest.GeoSearchService
import com.core.nautical.search.usecase.GeoRecentItemsUseCase
import com.core.nautical.search.usecase.GeoSearchLocationToGeoSearchResultMapper
import com.core.nautical.search.usecase.GeoSearchUseCase
import com.core.nautical.search.view.GeoSearchResultModelToMapPointMapper
import com.core.nautical.userdata.firebase.AnalyticsIDFirebaseRepo
import com.core.nautical.userdata.firebase.ConsentDetailsFirebaseRepo
import com.core.nautical.userdata.firebase.DraraRoFirebaseRepo
import com.core.nautical.userdata.firebase.ProfileRepository
import com.core.nautical.userdata.firebase.model.ProfileDetails
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase
import com.core.nautical.userdata.usecase.SyncConsentDetailsUseCaseImpl
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase
import com.core.nautical.weather.model.ui.transformer.WeatherDataTransformer
import com.core.nautical.weather.repository.HubWeatherRepository
import com.core.nautical.weather.usecase.MapStateHolder
import com.core.nautical.weather.usecase.WindForecastsUseCase
import com.core.nautical.weather.viewmodel.WeatherViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.mapbox.maps.OfflineRegionManager
import config.RemoteConfigSource
import consent.SyncConsentDetailsUseCase
import consent.UpdateConsentDetailsUseCase
import db.RevGeocodeRepository
import app.support.EventBus
import app.support.EventPoster
import pendingdeeplink.NauticalService
import poi.PoiRepository
import prefs.MapPreferences
import repository.NauticalServiceRepository
import scheduling.ConsentLocalStore
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor
import usecase.AddressUseCase
import usecase.WeatherUseCase
import com.core.nautical.ais.viewmodel.AISDetailsViewModel
import com.core.nautical.ais.viewmodel.toAISDetailsResources
import com.core.nautical.ais.search.viewmodel.AISSearchViewModel
import com.core.nautical.ais.search.viewmodel.toAISSearchResources
import com.core.nautical.map.viewmodel.createAisFeatureArgs
import com.core.nautical.search.usecase.CoordinatesSearchUseCase
import com.core.nautical.deeplinking.usecase.CreateDeepLinkUseCase
import com.core.nautical.deeplinking.usecase.createShareDeepLinkUseCase
import com.core.nautical.profile.EditProfileViewModel
import com.core.nautical.poi.EditSavedPlaceViewModel
import com.core.nautical.poi.createDefaultNames
import com.core.nautical.harbours.HarbourDetailsViewModel
import app.harbour.getHarbourDetailResources
import com.core.nautical.measuredistance.MeasureDistanceViewModel
import com.core.nautical.measuredistance.createMeasureDistanceResources
import com.core.nautical.search.view.GeoSearchBarViewModel
import com.core.nautical.search.view.toGeoSearchResources
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase
import app.res.StringResources
import kotlinx.coroutines.flow.filterNotNull
import com.core.nautical.entitlement.viewmodel.HamnguidenViewModel
import com.core.nautical.entitlement.viewmodel.HydrographicaEntitlementViewModel
import com.core.nautical.entitlement.viewmodel.ProEntitlementViewModel
import app.entitlement.detail.createPaywall
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase
import com.core.nautical.offlinemap.mapbox.usecase.GetMapBitmapUseCase
import com.core.nautical.offlinemap.mapbox.storage.OfflineMapLocalStorage
import com.core.nautical.weather.model.rest.Weatherdata
import com.core.nautical.weather.model.ui.WeatherLocation
import com.core.nautical.review.ReviewViewModel
import domain.ReviewUseCase
import com.core.nautical.userdata.firebase.UpdateBoatImageUseCase
import com.core.nautical.location.repository.ShareLocationRepository
import com.mapbox.common.location.LocationServiceFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.core.content.ContextCompat
import android.Manifest
import android.content.pm.PackageManager
import com.google.gson.Gson
import app.util.ForegroundTracker
import com.core.nautical.route.usecase.CreateRouteUseCase
import com.core.nautical.route.DetailRouteViewModel
import com.core.nautical.route.EditRouteViewModel
import com.core.nautical.route.getRouteFormats
import com.core.nautical.menu.MenuViewModel
import com.core.nautical.menu.createLayerButtonIds
import com.core.nautical.menu.createMenuLabels
import com.core.nautical.offlinemap.mapbox.CreateOfflineAreaViewModel
import com.core.nautical.offlinemap.mapbox.createAreaState
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsViewModel
import com.core.nautical.offlinemap.mapbox.OfflineMapListViewModel
import com.core.nautical.offlinemap.mapbox.detailsState
import com.core.nautical.offlinemap.mapbox.listState
import com.core.nautical.offlinemap.mapbox.usecase.OfflineRegionUseCase
import com.core.nautical.plotter.detail.PlotterDetailViewModel
import com.core.nautical.plotter.detail.SavePlotterViewModel
import com.core.nautical.plotter.detail.toPlotterDetailStrings
import com.core.nautical.plotter.detail.toSavePlotterStrings
import com.core.nautical.plotter.detail.usecase.GetPlotterDetailsUseCase
import com.core.nautical.plotter.list.usecase.DeletePlotterUseCase
import com.core.nautical.plotter.list.usecase.UpdateNamePlotterUseCase
import com.core.nautical.profile.tab.plotter.ProfilePlotterTabViewModel
import com.core.nautical.profile.tab.route.ProfileRoutesTabViewModel
import com.core.nautical.profile.tab.boat.ProfileBoatTabViewModel
import com.core.nautical.weather.viewmodel.WindOverlayViewModel
import com.core.nautical.weather.viewmodel.createWindLabels
import profile2.createProfileBoatTabResources
import profile3.loadProfilePlotterTabResources
import profile4.createProfileRoutesTabResources
import android.os.Build
import app.plotter.sync.PlotterTraceFetchUseCase
import app.plotter.sync.PlotterTraceSyncUseCase
import app.poi.sync.PoiSyncUseCase
import app.plotter.data.FirebasePlotterRepository
import com.core.nautical.poi.repository.UserPOIRepositoryFirebase
import app.gpx.export.PlotterMap
import app.gpx.export.RouteMap as RouteExportMap
import app.gpx3.GpxFileExporter
import com.core.nautical.offlinemap.mapbox.usecase.OutdatedOfflineMapsUseCase
import com.core.nautical.entitlement.model.EntitlementType.*
import com.core.nautical.persistence.localstorage.GasStationLocalStorageCache
import com.core.nautical.persistence.localstorage.GalteTroLocalStorage
import com.core.nautical.harbours.repository.HarborLocalStorageCache
import app.cache.ProfileDetailsCache
import com.core.nautical.map.tileversion.repository.TileVersionLocalStorage
import com.core.nautical.overlay.viewmodel.MapOverlayViewModel
import com.core.nautical.overlay.viewmodel.toMapOverlayResources
import com.core.nautical.overlay.viewmodel.toFuelResources
import com.core.nautical.mapsettings.MapSettingsViewModel
import com.core.nautical.mapsettings.createPanelState
import com.core.nautical.map.viewmodel.MapboxMapViewModel
import com.core.nautical.map.viewmodel.createBoatVectorFeatureArgs
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabViewModel
import app.profile2.StringProvider
import com.core.nautical.profile.ProfileSettingsViewModel
import com.core.nautical.profile.createLabels
import com.core.nautical.profile.ProfileViewModel
import profile.ProfileResources
import profileui.BannerText
import profileui.IdResources
import com.core.nautical.login.usecase.RefreshUserUseCase
import com.core.nautical.route.map.usecase.GetMapRouteCoordsUseCase
import com.core.nautical.gasstation.update.UpdatePriceViewModel
import com.core.nautical.boatdetails.type.DraraRoTypeViewModel
import com.core.nautical.boatdetails.type.createBoatTypeResources
import boatsync.BoatSyncStore
import app.route.RouteMap
import app.route.RouteSummary
import com.core.nautical.route.firebase.repository.RouteFirebaseRepo
import app.plotter.data.RouteSource
import app.firebase.RouteSettings
import app.firebase.ConnectivityMonitor
import app.res.DrawableIds
import android.content.Context
import com.google.firebase.auth.FirebaseAuth

class NauticalModule {
	/**
	 * Has no backing field; each access reads NauticalCoreApplication.appContext again, so a
	 * provider sees whatever value it holds at the moment the provider runs.
	 */
	private val context get() = NauticalCoreApplication.appContext

	/**
	 * FirebaseAnalytics.getInstance returns the process-wide instance, so repeated calls hand out
	 * the same analytics object.
	 */
	fun provideFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
	fun provideFirebaseAnalyticsTracker(firebaseAnalytics: FirebaseAnalytics): AnalyticsTracker = AnalyticsTracker(firebaseAnalytics)
	fun provideKotlinPreferences(): KotlinNauticalPreferences = KotlinNauticalPreferences(context)
	/**
	 * Exposes the given AuthSessionImpl under the AuthSession interface, so both types resolve to
	 * that one object.
	 */
	fun provideLoginStateAdapter(provider: AuthSessionImpl): AuthSession = provider
	/**
	 * Binds the consent-sync interface to its implementation, passing executor, local consent
	 * store, Firebase repo and preferences in that order.
	 */
	fun provideConsentDetailsUseCase(threadExecutor: ThreadExecutor, consentSettings: ConsentLocalStore, consentDetailsRepo: ConsentDetailsFirebaseRepo, preferences: KotlinNauticalPreferences): SyncConsentDetailsUseCase =
		SyncConsentDetailsUseCaseImpl(threadExecutor, consentSettings, consentDetailsRepo, preferences)
	/**
	 * Returns an UpdateConsentDetailsUseCase built from the same four kinds of collaborators as
	 * the sync use case above.
	 */
	fun provideConsentViewModel(threadExecutor: ThreadExecutor, consentLocalStore: ConsentLocalStore, consentDetailsRepo: ConsentDetailsFirebaseRepo, preferences: KotlinNauticalPreferences): UpdateConsentDetailsUseCase =
		UpdateConsentDetailsUseCase(threadExecutor, consentLocalStore, consentDetailsRepo, preferences)
	fun provideNauticalService(): NauticalService = NauticalService()
	fun provideNauticalServiceRepository(service: NauticalService): NauticalServiceRepository = NauticalServiceRepository(service)
	/**
	 * Pairs the given NauticalService with the shared Firebase Dynamic Links instance.
	 */
	fun provideStorePendingDeepLinkUseCase(service: NauticalService): StorePendingDeepLinkUseCase = StorePendingDeepLinkUseCase(service, FirebaseDynamicLinks.getInstance())
	/**
	 * Builds the attribute tracker on the Braze instance obtained for the application context,
	 * together with the RevCat use case.
	 */
	fun providePurchaseManager(revCatUseCase: RevCatUseCase): BrazeAttributeTracker = BrazeAttributeTracker(Braze.getInstance(context), revCatUseCase)
	/**
	 * EventBus is satisfied by a new EventPoster on each call.
	 */
	fun provideEventBus(): EventBus = EventPoster()
	fun provideActiveAnchorGuardState(): WeatherProvider = WeatherProvider()
	/**
	 * Each call creates a new cached thread pool and exposes only its execute method as a
	 * ThreadExecutor. The pool starts threads on demand, reuses idle ones and drops threads idle
	 * for sixty seconds. BaseUseCase wraps this executor with Schedulers.from to get its
	 * background scheduler.
	 */
	fun provideThreadExecutor(): ThreadExecutor = Executors.newCachedThreadPool().let { pool -> object : ThreadExecutor { override fun execute(command: Runnable) = pool.execute(command) } }
	/**
	 * MainThreadSchedulerProvider serves both as ConsentLocalStore here and as PostExecutionThread
	 * below; each call creates a separate instance.
	 */
	fun provideBackgroundThreadExecutor(): ConsentLocalStore = MainThreadSchedulerProvider()
	/**
	 * BaseUseCase reads its main scheduler from this through getMainScheduler, so use-case
	 * callbacks are delivered on that scheduler.
	 */
	fun provideWorkerExecutor(): PostExecutionThread = MainThreadSchedulerProvider()
	/**
	 * BasePreferences and MapPreferences are each built over the application context on every
	 * call.
	 */
	fun provideRevCatPreferences(): BasePreferences = BasePreferences(context)
	fun provideMapPrefs(): MapPreferences = MapPreferences(context)
	/**
	 * The fetch and upload use cases for plotter traces both take the Firebase store as remote and
	 * the PlotterRepository as local, plus the executor and delivery thread.
	 */
	fun providePlotterSyncUseCase(te: ThreadExecutor, pet: PostExecutionThread, remote: FirebasePlotterRepository, local: PlotterRepository) = PlotterTraceFetchUseCase(te, pet, remote, local)
	fun providePlotterUploadUseCase(te: ThreadExecutor, pet: PostExecutionThread, remote: FirebasePlotterRepository, local: PlotterRepository) = PlotterTraceSyncUseCase(te, pet, remote, local)
	/**
	 * Written fully qualified because the imported poi.PoiRepository has the same simple name;
	 * this returns the app.poi.sync type built over the Firebase and Realm point stores.
	 */
	fun providePOISyncUseCase(te: ThreadExecutor, pet: PostExecutionThread, remote: UserPOIRepositoryFirebase, local: UserPOIRepositoryRealm) = app.poi.sync.PoiRepository(te, pet, remote, local)
	fun providePOIUploadUseCase(te: ThreadExecutor, pet: PostExecutionThread, remote: UserPOIRepositoryFirebase, local: UserPOIRepositoryRealm) = PoiSyncUseCase(te, pet, remote, local)
	/**
	 * PlotterMap reads export data from the plotter repository using the executor and delivery
	 * thread.
	 */
	fun provideGetPlotterExportDataUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, repository: PlotterRepository) = PlotterMap(threadExecutor, postExecutionThread, repository)
	/**
	 * RouteExportMap is app.gpx.export.RouteMap under an import alias, which keeps it apart from
	 * app.route.RouteMap used by the four-argument provideRouteMap further down.
	 */
	fun provideGetRouteExportDataUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, repository: RouteRepository) = RouteExportMap(threadExecutor, postExecutionThread, repository)
	fun provideGpxFileRepository(): GpxExporter = GpxFileExporter()
	/**
	 * The auto-routing repository combines user preferences, map preferences and the routing
	 * service passed in.
	 */
	fun provideAutoRouteRepository(preferences: KotlinNauticalPreferences, config: MapPreferences, service: AutoRoutingService) = AutoRouteRepository(preferences, config, service)
	/**
	 * Checks for outdated offline maps combine the stored regions with the tile version use case.
	 */
	fun provideOutdatedOfflineMapsUseCase(repository: OfflineRegionRepository, tileVersion: GetTileVersionUseCase) = OutdatedOfflineMapsUseCase(repository, tileVersion)
	fun provideShareLocationStore(repository: ShareLocationRepository) = ShareLocationStore(repository)
	/**
	 * The API key comes from a string resource and the entitlement list is the enum constant names
	 * in the order written here, so Pro becomes "Pro" and MapHydrographica becomes
	 * "MapHydrographica". An entitlement missing from this list is never passed to the repository.
	 */
	fun provideRevCatRepository(userIdProvider: UserIdProvider, preferences: BasePreferences) =
		RevCatRepository(userIdProvider, context.getString(StringResources.revenue_cat_api_key), listOf(Pro, MapSwedenNorway, MapSwedenFinland, MapDenmark, MapHydrographica, Hamnguiden).map { it.name }, preferences)
	/**
	 * These SingleValueCache providers differ by type argument: fuel station lists, GalteTro,
	 * harbor lists, profile details and tile versions each get their own store.
	 */
	fun provideGasStationStorage(): SingleValueCache<List<FuelStationEntity>> = GasStationLocalStorageCache()
	fun provideGalteTroProvider(preferences: KotlinNauticalPreferences): SingleValueCache<GalteTro> = GalteTroLocalStorage(preferences)
	fun provideHarborLocalStorageCache(): SingleValueCache<List<HarborModel>> = HarborLocalStorageCache()
	fun provideProfileDetailsProvider(preferences: KotlinNauticalPreferences): SingleValueCache<ProfileDetails> = ProfileDetailsCache(preferences)
	/**
	 * The tile version store is built with a new Gson instance and the preferences.
	 */
	fun provideTileVersionLocalStorage(preferences: KotlinNauticalPreferences): SingleValueCache<TileVersionModel> = TileVersionLocalStorage(Gson(), preferences)
	/**
	 * True only when the app holds the permission at the moment of the call; since it is checked
	 * each time, later grants or revocations show up in the next result.
	 */
	private fun granted(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
	/**
	 * Each call wraps the repository in a new OfflineRegionUseCase and builds the initial details
	 * state from the context. The constructor takes the tile version before the image use case and
	 * preferences before RevCat, unlike the parameter order.
	 */
	fun provideOfflineMapDetailsViewModel(repository: OfflineRegionRepository, imageUseCase: OfflineMapDisplayImageUseCase, tileVersion: GetTileVersionUseCase, revCatUseCase: RevCatUseCase, preferences: KotlinNauticalPreferences) =
		OfflineMapDetailsViewModel(OfflineRegionUseCase(repository), tileVersion, imageUseCase, preferences, revCatUseCase, context.detailsState())
	/**
	 * Same pattern as the details screen: a new OfflineRegionUseCase over the repository plus the
	 * initial list state from the context.
	 */
	fun provideOfflineMapListViewModel(repository: OfflineRegionRepository, tileVersion: GetTileVersionUseCase) = OfflineMapListViewModel(OfflineRegionUseCase(repository), tileVersion, context.listState())
	/**
	 * Plotter details come through a new GetPlotterDetailsUseCase over the repository, with
	 * display strings taken from the context.
	 */
	fun providePlotterDetailViewModel(repository: PlotterRepository, stateRepo: MapViewModelStateRepo, trackRepo: SavedTrackRepo) = PlotterDetailViewModel(GetPlotterDetailsUseCase(repository), context.toPlotterDetailStrings(), stateRepo, trackRepo)
	/**
	 * The tab's new details and delete use cases share the one PlotterRepository passed in.
	 */
	fun provideProfilePlotterTabViewModel(preferences: KotlinNauticalPreferences, repository: PlotterRepository, revCatUseCase: RevCatUseCase) =
		ProfilePlotterTabViewModel(preferences, GetPlotterDetailsUseCase(repository), DeletePlotterUseCase(repository), revCatUseCase, context.loadProfilePlotterTabResources())
	/**
	 * Route listing and creation use cases are built here over the same route repository, while
	 * deletion and the active route arrive ready-made.
	 */
	fun provideProfileRoutesTabViewModel(authSession: AuthSessionImpl, routeRepository: RouteRepository, preferences: KotlinNauticalPreferences, delete: DeleteRouteUseCase, active: ActiveRouteRepository, revCatUseCase: RevCatUseCase) =
		ProfileRoutesTabViewModel(authSession, GetRoutesUseCase(routeRepository), CreateRouteUseCase(routeRepository), preferences, context.createProfileRoutesTabResources(), delete, active, revCatUseCase)
	/**
	 * Get, delete and rename use cases are each built new over the one PlotterRepository passed
	 * in, so all three act on the same store.
	 */
	fun provideSavePlotterViewModel(repository: PlotterRepository, authSession: AuthSessionImpl, preferences: KotlinNauticalPreferences, analytics: ActionListener, revCatUseCase: RevCatUseCase) =
		SavePlotterViewModel(GetPlotterDetailsUseCase(repository), DeletePlotterUseCase(repository), UpdateNamePlotterUseCase(repository), authSession, preferences, analytics, revCatUseCase, context.toSavePlotterStrings())
	/**
	 * The ActionListener is cast to AnalyticsTracker, so the object passed in has to be one or
	 * this call throws ClassCastException; the harbour, profile settings, profile and map settings
	 * providers make the same cast.
	 */
	fun provideWindOverlayViewModel(useCase: WindForecastsUseCase, analytics: ActionListener, preferences: KotlinNauticalPreferences, mapPreferences: MapPreferences, revCatUseCase: RevCatUseCase) =
		WindOverlayViewModel(useCase, analytics as AnalyticsTracker, preferences, mapPreferences, revCatUseCase, context.createWindLabels())
	/**
	 * The two permission lambdas run each time the view model calls them. The notification check
	 * treats any SDK below 33 as granted, because POST_NOTIFICATIONS is a runtime permission only
	 * from API 33; on SDK 31 it yields true without asking the system.
	 */
	fun provideProfileBoatTabViewModel(preferences: KotlinNauticalPreferences, boatImage: UpdateBoatImageUseCase, galteTro: GalteTroInteractor, ais: AisInteractor, authSession: AuthSessionImpl, analytics: ActionListener) =
		ProfileBoatTabViewModel(context.createProfileBoatTabResources(), preferences, boatImage, galteTro, ais, ApplicationFeatureFlag(), authSession, analytics,
			{ Build.VERSION.SDK_INT < 33 || granted(Manifest.permission.POST_NOTIFICATIONS) }, { granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION) })
	/**
	 * Arguments are reordered for the constructor: stateRepo and zoom go before projection, and
	 * preferences before revCatUseCase, with the area state from the context last.
	 */
	fun provideCreateOfflineAreaViewModel(imageUseCase: OfflineMapDisplayImageUseCase, projection: MapProjectionHelper, stateRepo: MapViewModelStateRepo, zoom: ZoomRepository, mapPreferences: MapPreferences, revCatUseCase: RevCatUseCase, preferences: KotlinNauticalPreferences) =
		CreateOfflineAreaViewModel(imageUseCase, stateRepo, zoom, projection, mapPreferences, preferences, revCatUseCase, context.createAreaState())
	/**
	 * Route formats are the only argument taken from the context; the other collaborators are
	 * forwarded in the order received, with the location provider last.
	 */
	fun provideDetailRouteViewModel(state: DetailRouteStateRepository, details: GetRouteDetailsUseCase, coords: UpdateRouteCoordsUseCase, name: UpdateRouteNameUseCase, active: ActiveRouteRepository, delete: DeleteRouteUseCase, copy: CreateRouteCopyUseCase, count: CountRoutesUseCase,
		tracker: BrazeAttributeTracker, analytics: ActionListener, preferences: KotlinNauticalPreferences, locationProvider: NauticalLocationProvider) =
		DetailRouteViewModel(state, details, coords, name, active, delete, copy, count, tracker, analytics, preferences, context.getRouteFormats(), locationProvider)
	/**
	 * Only CreateRouteUseCase is built here, over routeRepository; every other collaborator is
	 * forwarded unchanged.
	 */
	fun provideEditRouteViewModel(state: RouteStateRepository, active: ActiveRouteRepository, locationProvider: NauticalLocationProvider, galteTro: GalteTroInteractor, stateRepo: MapViewModelStateRepo, preferences: KotlinNauticalPreferences, analytics: ActionListener,
		routeRepository: RouteRepository, coords: UpdateRouteCoordsUseCase, details: GetRouteDetailsUseCase, mapPreferences: MapPreferences, autoRoute: GetAutoRouteUseCase) =
		EditRouteViewModel(state, active, locationProvider, galteTro, stateRepo, preferences, analytics, CreateRouteUseCase(routeRepository), coords, details, mapPreferences, autoRoute)
	/**
	 * Menu labels and layer-button drawables come from the MenuFactoryKt extensions, which read
	 * string resources when this provider runs, so the labels use the configuration current at
	 * that time.
	 */
	fun provideMenuViewModel(profileService: ProfileService, authSession: AuthSessionImpl, preferences: KotlinNauticalPreferences, mapPreferences: MapPreferences, routeRepository: RouteRepository, updateProfilePictureUseCase: UpdateProfilePictureUseCase,
		analytics: ActionListener, revCatUseCase: RevCatUseCase, locationProvider: NauticalLocationProvider, manOverboard: LocationPrefsWriter) =
		MenuViewModel(profileService, authSession, preferences, mapPreferences, CreateRouteUseCase(routeRepository), updateProfilePictureUseCase, analytics, context.createMenuLabels(), context.createLayerButtonIds(), revCatUseCase, locationProvider, manOverboard)
	/**
	 * Each entitlement view model gets the market derived from the package name and a paywall
	 * built from the context.
	 */
	fun provideHamnguidenViewModel(revCatUseCase: RevCatUseCase) = HamnguidenViewModel(revCatUseCase, context.packageName.marketFromPackageName(), context.createPaywall())
	fun provideHydrographicaEntitlementViewModel(revCatUseCase: RevCatUseCase) = HydrographicaEntitlementViewModel(revCatUseCase, context.packageName.marketFromPackageName(), context.createPaywall())
	fun provideProEntitlementViewModel(revCatUseCase: RevCatUseCase) = ProEntitlementViewModel(revCatUseCase, context.packageName.marketFromPackageName(), context.createPaywall())
	/**
	 * Offline map data is kept under the app's internal files directory.
	 */
	fun provideOfflineMapLocalStorage() = OfflineMapLocalStorage(context.filesDir)
	fun provideOfflineMapDisplayImageRepository(storage: OfflineMapLocalStorage) = OfflineMapDisplayImageRepository(storage)
	/**
	 * Map bitmaps for offline area images are taken through the MapViewRef passed in, wrapped in a
	 * new GetMapBitmapUseCase.
	 */
	fun provideOfflineMapDisplayImageUseCase(repository: OfflineMapDisplayImageRepository, mapViewRef: MapViewRef) = OfflineMapDisplayImageUseCase(repository, GetMapBitmapUseCase(mapViewRef))
	/**
	 * A new Gson instance is passed alongside the Mapbox OfflineRegionManager and the image use
	 * case.
	 */
	fun provideOfflineRegionRepository(useCase: OfflineMapDisplayImageUseCase, manager: OfflineRegionManager) = OfflineRegionRepository(useCase, manager, Gson())
	/**
	 * Each call creates a separate RepositoryCache with the same constructor argument, keyed by
	 * GeoPoint for reverse geocoding here and by WeatherLocation for weather below.
	 */
	fun provideRevGeocodeCache() = RepositoryCache<GeoPoint, RevGeocodeResponse>(100)
	fun provideWeatherRepositoryCache() = RepositoryCache<WeatherLocation, Weatherdata>(100)
	/**
	 * ReviewUseCase is built inside this provider from the preferences rather than received as a
	 * parameter.
	 */
	fun provideReviewViewModel(preferences: KotlinNauticalPreferences) = ReviewViewModel(ReviewUseCase(preferences))
	/**
	 * Boat images and profile pictures get the absolute path of the internal files directory; the
	 * profile picture use case also gets the content resolver and a new feature flag.
	 */
	fun provideUpdateBoatImageUseCase(preferences: KotlinNauticalPreferences) = UpdateBoatImageUseCase(preferences, context.filesDir.absolutePath)
	fun provideUpdateProfilePictureUseCase(preferences: KotlinNauticalPreferences) = UpdateProfilePictureUseCase(context.contentResolver, preferences, context.filesDir.absolutePath, ApplicationFeatureFlag())
	/**
	 * The fine-location lambda is evaluated when the repository calls it, so a permission granted
	 * after provisioning is seen.
	 */
	fun provideShareLocation(api: AutoRoutingService, tracker: ForegroundTracker, locationProvider: NauticalLocationProvider) = ShareLocationRepository(api, tracker, locationProvider) { granted(Manifest.permission.ACCESS_FINE_LOCATION) }
	/**
	 * The location provider uses the context and the Mapbox location service from
	 * LocationServiceFactory.getOrCreate.
	 */
	fun provideNauticalLocationProvider() = NauticalLocationProvider(context, LocationServiceFactory.getOrCreate())
	/**
	 * ProcessLifecycleOwner reflects the whole process, so the tracker follows the app as a whole
	 * moving between foreground and background, not any single screen.
	 */
	fun provideAppLifecycleProvider() = ForegroundTracker(ProcessLifecycleOwner.get())
	/**
	 * AIS details and search view models share the AIS interactor and favorites use case; search
	 * also gets the AIS map feature arguments from the context.
	 */
	fun provideAISDetailsViewModel(preferences: KotlinNauticalPreferences, aisInteractor: AisInteractor, favoriteItemUseCase: AISFavoriteItemUseCase) = AISDetailsViewModel(preferences, context.toAISDetailsResources(), aisInteractor, favoriteItemUseCase)
	fun provideAISSearchViewModel(preferences: KotlinNauticalPreferences, aisInteractor: AisInteractor, favoriteItemUseCase: AISFavoriteItemUseCase) = AISSearchViewModel(preferences, context.toAISSearchResources(), context.createAisFeatureArgs(), aisInteractor, favoriteItemUseCase)
	/**
	 * The AIS repository gets the appCode string resource along with the preferences and data
	 * source.
	 */
	fun provideAisRepository(preferences: KotlinNauticalPreferences, aisDataSource: AisServiceClient) = AISRepository(preferences, context.getString(StringResources.appCode), aisDataSource)
	/**
	 * Its delivery parameter is typed ConsentLocalStore, the type provideBackgroundThreadExecutor
	 * fills with a MainThreadSchedulerProvider.
	 */
	fun provideCoordinatesSearchUseCase(repository: GeoSearchRepository, mapper: GeoSearchLocationToGeoSearchResultMapper, threadExecutor: ThreadExecutor, postExecutionThread: ConsentLocalStore) = CoordinatesSearchUseCase(repository, mapper, threadExecutor, postExecutionThread)
	/**
	 * Share deep links use the Firebase Dynamic Links instance and a configuration built from the
	 * context.
	 */
	fun provideCreateDeepLinkUseCase() = CreateDeepLinkUseCase(FirebaseDynamicLinks.getInstance(), context.createShareDeepLinkUseCase())
	fun provideEditProfileViewModel(profileService: ProfileService, updateProfilePictureUseCase: UpdateProfilePictureUseCase, tracker: BrazeAttributeTracker) = EditProfileViewModel(profileService, updateProfilePictureUseCase, tracker)
	/**
	 * Default names for new saved places come from context resources; the four POI use cases are
	 * forwarded unchanged.
	 */
	fun provideEditSavedPlaceViewModel(flow: GetUserPOIUseCaseFlow, create: CreateUserPOIUseCase, delete: DeleteUserPOIUseCase, update: UpdateUserPOIUseCase, tracker: BrazeAttributeTracker, analytics: ActionListener) = EditSavedPlaceViewModel(flow, create, delete, update, tracker, analytics, context.createDefaultNames())
	fun provideHarbourDetailsViewModel(useCase: GetHarborDetailsUseCase, preferences: KotlinNauticalPreferences, analytics: ActionListener, revCatUseCase: RevCatUseCase) = HarbourDetailsViewModel(useCase, preferences, analytics as AnalyticsTracker, context.getHarbourDetailResources(), revCatUseCase)
	fun provideMeasureDistanceViewModel(preferences: KotlinNauticalPreferences, repo: MapViewModelStateRepo, repository: MapboxMapDistanceMeasureRepository) = MeasureDistanceViewModel(preferences, repo, repository, context.createMeasureDistanceResources())
	/**
	 * filterNotNull drops null values from the repository's point flow, so the search bar only
	 * ever receives non-null points.
	 */
	fun provideGeoSearchBarViewModel(geoSearchUseCase: GeoSearchUseCase, recent: GeoRecentItemsUseCase, coordinates: CoordinatesSearchUseCase, pointRepository: PointRepository, locationProvider: NauticalLocationProvider) = GeoSearchBarViewModel(context.toGeoSearchResources(), geoSearchUseCase, recent, coordinates, pointRepository.point.filterNotNull(), locationProvider)
	/**
	 * The density lambda is read on each call, so projections use the current display density; at
	 * density 2.0, for example, 10 dp corresponds to 20 px.
	 */
	fun provideMapProjectionHelper(repo: MapViewRef): MapProjectionHelper = MapProjectionHelper(repo) { context.resources.displayMetrics.density }
	fun provideRevGeoCodeService(): ServiceGenerator = ServiceGenerator()
	/**
	 * Creates the reverse geocode API from its interface class through
	 * ServiceGenerator.createService.
	 */
	fun provideGeocodeApi(weatherSource: ServiceGenerator): IRevGeoCode = weatherSource.createService(IRevGeoCode::class.java)
	/**
	 * The hub weather repository takes the LRU string cache first and the service generator
	 * second.
	 */
	fun provideHubWeatherRepository(weatherSource: ServiceGenerator, cache: LruStringCache): HubWeatherRepository = HubWeatherRepository(cache, weatherSource)
	/**
	 * Reverse geocoding combines the API with the GeoPoint-keyed RepositoryCache.
	 */
	fun provideReverseGeocode(geocodeApi: IRevGeoCode, cache: RepositoryCache<GeoPoint, RevGeocodeResponse>): RevGeocodeRepository = RevGeocodeRepository(geocodeApi, cache)
	/**
	 * The version name is read from the installed package with flags 0, and the !! throws
	 * NullPointerException if the package has no versionName. The default LocaleList is captured
	 * once here, so a locale change later is not reflected in this instance.
	 */
	fun provideForcedUpdateUseCase(repository: ForcedUpdateRepository): ForcedUpdateUseCase = ForcedUpdateUseCase(repository,
		context.packageManager.getPackageInfo(context.packageName, 0).versionName!!, context.packageName.marketFromPackageName(), LocaleList.getDefault())

	/**
	 * AisInteractor wraps the AIS repository, which the AIS view models and the boat info updater
	 * then use.
	 */
	fun provideAISDataSource(repository: AISRepository): AisInteractor = AisInteractor(repository)
	fun provideAISFavoriteItemUseCase(aisFavoritesRepository: AISFavoritesRepository): AISFavoriteItemUseCase = AISFavoriteItemUseCase(aisFavoritesRepository)
	fun provideActivePlotterRepository(activeNavigator: ActiveRouteRepository): ActivePlotterRepository = ActivePlotterRepository(activeNavigator)
	fun provideActivePlotterUseCase(activePlotterRepository: ActivePlotterRepository): ActivePlotterUseCase = ActivePlotterUseCase(activePlotterRepository)
	/**
	 * Each call creates a new, empty-argument AISFavoritesRepository.
	 */
	fun provideAISFavoritesRepository(): AISFavoritesRepository = AISFavoritesRepository()
	fun provideAnalyticsIDFirebaseRepo(userIdProvider: UserIdProvider): AnalyticsIDFirebaseRepo = AnalyticsIDFirebaseRepo(userIdProvider)
	/**
	 * Returns a new AisServiceClient, the data source type that provideAisRepository takes.
	 */
	fun provideAnalyticsService(): AisServiceClient = AisServiceClient()
	fun provideAnalyticsUserPropertyChangedListener(settings: ActionListener, analytics: AuthSessionImpl, preferences: KotlinNauticalPreferences, consent: UserIdProvider, revCatUseCase: RevCatUseCase): AnalyticsUserPropertyChangedListener = AnalyticsUserPropertyChangedListener(settings, analytics, preferences, consent, revCatUseCase)
	/**
	 * The anchor guard circle combines the point repository with the WeatherProvider.
	 */
	fun provideAnchorGuardCircleRepository(pointRepository: PointRepository, weatherProvider: WeatherProvider): AnchorGuardCircleRepository = AnchorGuardCircleRepository(pointRepository, weatherProvider)
	fun provideAutoRoutingService(): AutoRoutingService = AutoRoutingService()
	fun provideBoatBrandRepository(boatBrandServiceClient: BoatBrandServiceClient): BoatBrandRepository = BoatBrandRepository(boatBrandServiceClient)
	fun provideBoatBrandService(): BoatBrandServiceClient = BoatBrandServiceClient()
	/**
	 * Shares its name with the no-argument provider above; Kotlin tells the two apart by parameter
	 * list, and this one returns a BoatSyncStore over the brand repository.
	 */
	fun provideBoatBrandService(repository: BoatBrandRepository) = BoatSyncStore(repository)
	fun provideBoatIconViewModel(preferences: KotlinNauticalPreferences, mapPreferences: MapPreferences, revCatUseCase: RevCatUseCase): BoatIconViewModel = BoatIconViewModel(preferences, mapPreferences, revCatUseCase)
	/**
	 * The periodic updater combines preferences, the AIS interactor, the share-location store and
	 * the location provider.
	 */
	fun provideBoatInfoPeriodicUpdater(preferences: KotlinNauticalPreferences, authProvider: AisInteractor, statsProvider: ShareLocationStore, locationProvider: NauticalLocationProvider): BoatInfoPeriodicUpdater = BoatInfoPeriodicUpdater(preferences, authProvider, statsProvider, locationProvider)
	fun provideViewportFollowUseCase(provider: ViewportTransitionRepo): ViewportFollowUseCase = ViewportFollowUseCase(provider)
	/**
	 * WeatherUseCase does its repository work on the executor and delivers on the post-execution
	 * thread.
	 */
	fun provideCompositeService(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, weatherRepository: WeatherRepository): WeatherUseCase = WeatherUseCase(threadExecutor, postExecutionThread, weatherRepository)
	fun provideWindCache(): LruStringCache = LruStringCache()
	fun provideConsentDetailsRepo(): ConsentDetailsFirebaseRepo = ConsentDetailsFirebaseRepo()
	/**
	 * CountRoutesUseCase depends on GetRoutesUseCase rather than taking the route repository
	 * directly.
	 */
	fun provideCountRoutesUseCase(routesUseCase: GetRoutesUseCase): CountRoutesUseCase = CountRoutesUseCase(routesUseCase)
	/**
	 * Trace route creation uses both the realm store and the PlotterRepository, while the
	 * route-at-time use case below uses only the realm store.
	 */
	fun provideCreatePlotterTraceRouteUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, plotterRealmStore: PlotterRealmStore, plotterRepository: PlotterRepository): CreatePlotterTraceRouteUseCase = CreatePlotterTraceRouteUseCase(threadExecutor, postExecutionThread, plotterRealmStore, plotterRepository)
	fun provideGetPlotterCacheUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, plotterRealmStore: PlotterRealmStore): CreateRouteAtTimeUseCase = CreateRouteAtTimeUseCase(threadExecutor, postExecutionThread, plotterRealmStore)
	fun provideCreateRouteCopyUseCase(routeStore: RouteRepository): CreateRouteCopyUseCase = CreateRouteCopyUseCase(routeStore)
	fun provideCreateUserPOIUseCase(poiRepository: PoiRepository): CreateUserPOIUseCase = CreateUserPOIUseCase(poiRepository)
	/**
	 * Address lookup wraps the reverse geocode repository with the executor and delivery thread.
	 */
	fun provideAddressUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, db: RevGeocodeRepository): AddressUseCase = AddressUseCase(threadExecutor, postExecutionThread, db)
	fun provideDeleteRouteUseCase(routeRepository: RouteRepository): DeleteRouteUseCase = DeleteRouteUseCase(routeRepository)
	fun provideDeleteUserPOIUseCase(poiRepository: PoiRepository): DeleteUserPOIUseCase = DeleteUserPOIUseCase(poiRepository)
	fun provideDeleteUserUseCase(brazeAttributeTracker: BrazeAttributeTracker): DeleteUserUseCase = DeleteUserUseCase(brazeAttributeTracker)
	fun provideDetailRouteStateRepository(): DetailRouteStateRepository = DetailRouteStateRepository()
	fun provideDraraRoFirebaseRepo(): DraraRoFirebaseRepo = DraraRoFirebaseRepo()
	fun provideDraraRoSearchBrand(brandUseCase: GetBrandModelsUseCase): DraraRoSearchBrandViewModel = DraraRoSearchBrandViewModel(brandUseCase)
	fun provideDraraRoSearchModel(brandUseCase: GetBrandModelsUseCase): DraraRoSearchModelViewModel = DraraRoSearchModelViewModel(brandUseCase)
	fun provideEntitlementListViewModel(revCatUseCase: RevCatUseCase): EntitlementListViewModel = EntitlementListViewModel(revCatUseCase)
	fun provideForcedUpdateRepository(): ForcedUpdateRepository = ForcedUpdateRepository()
	fun provideTooltipsViewModel(preferences: KotlinNauticalPreferences): TooltipsViewModel = TooltipsViewModel(preferences)
	fun provideGalteTroUseCase(galteTroRepository: GalteTroRepository): GalteTroInteractor = GalteTroInteractor(galteTroRepository)
	fun provideGalteTroRepository(galteTro: SingleValueCache<GalteTro>): GalteTroRepository = GalteTroRepository(galteTro)
	/**
	 * The GalteTro view model combines the interactor, attribute tracker, map state repo,
	 * projection helper and route state.
	 */
	fun provideGalteTroViewModel(harborState: GalteTroInteractor, purchaseManager: BrazeAttributeTracker, homeTabNavigator: MapViewModelStateRepo, harborNavigator: MapProjectionHelper, routeStateRepository: RouteStateRepository): GalteTroViewModel = GalteTroViewModel(harborState, purchaseManager, homeTabNavigator, harborNavigator, routeStateRepository)
	/**
	 * Gas station data combines the fuel-station cache with the remote service.
	 */
	fun provideGasStationRepository(fuelStations: SingleValueCache<List<FuelStationEntity>>, gasStationService: GasStationService): GasStationRepository = GasStationRepository(fuelStations, gasStationService)
	fun provideGasStationService(): GasStationService = GasStationService()
	fun provideGeoRecentItemsUseCase(geoSearchRepository: GeoSearchRepository): GeoRecentItemsUseCase = GeoRecentItemsUseCase(geoSearchRepository)
	fun provideGeoSearchResultMapper(): GeoSearchLocationToGeoSearchResultMapper = GeoSearchLocationToGeoSearchResultMapper()
	fun provideGeoSearchRepository(service: GeoSearchService): GeoSearchRepository = GeoSearchRepository(service)
	fun provideGeoSearchResultModelMapper(): GeoSearchResultModelToMapPointMapper = GeoSearchResultModelToMapPointMapper()
	fun provideGeoSearchService(): GeoSearchService = GeoSearchService()
	fun provideGeoSearchUseCase(repository: GeoSearchRepository): GeoSearchUseCase = GeoSearchUseCase(repository)
	fun provideGetAllPOIsDataUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, poiRepository: PoiRepository): GetAllPOIsDataUseCase = GetAllPOIsDataUseCase(threadExecutor, postExecutionThread, poiRepository)
	fun provideGetAutoRouteUseCase(autoRouteRepository: AutoRouteRepository): GetAutoRouteUseCase = GetAutoRouteUseCase(autoRouteRepository)
	fun provideGetEmailContentsUseCase(revCatUseCase: RevCatUseCase, userIdProvider: UserIdProvider): GetEmailContentsUseCase = GetEmailContentsUseCase(revCatUseCase, userIdProvider)
	fun provideGetGasStationsUseCase(gasStationRepository: GasStationRepository): GetGasStationsUseCase = GetGasStationsUseCase(gasStationRepository)
	fun provideGetHarborDetailsUseCase(harborsRepository: HarborsRepository): GetHarborDetailsUseCase = GetHarborDetailsUseCase(harborsRepository)
	fun provideGetHarborsMapPointsUseCase(harborsRepository: HarborsRepository): GetHarborsMapPointsUseCase = GetHarborsMapPointsUseCase(harborsRepository)
	fun provideGetRouteDetailsUseCase(routeRepository: RouteRepository): GetRouteDetailsUseCase = GetRouteDetailsUseCase(routeRepository)
	fun provideGetRoutesUseCase(routeSource: RouteRepository): GetRoutesUseCase = GetRoutesUseCase(routeSource)
	fun provideGetStatisticsUseCase(plotterRepository: PlotterRepository): GetStatisticsUseCase = GetStatisticsUseCase(plotterRepository)
	fun provideGetTileVersionUseCase(tileVersionRepository: TileVersionRepository): GetTileVersionUseCase = GetTileVersionUseCase(tileVersionRepository)
	/**
	 * Harbor data combines the harbor-list cache with the remote service.
	 */
	fun provideHarborsRepository(harborListSource: SingleValueCache<List<HarborModel>>, harborsService: HarborsService): HarborsRepository = HarborsRepository(harborListSource, harborsService)
	fun provideHarborsService(): HarborsService = HarborsService()
	/**
	 * ZoomRepository is built on the projection helper.
	 */
	fun provideLocationHelper(projectionHelper: MapProjectionHelper): ZoomRepository = ZoomRepository(projectionHelper)
	/**
	 * Logout clearing receives the user id provider and the profile details cache.
	 */
	fun provideLogoutClearDataUseCase(userIdProvider: UserIdProvider, profileCache: SingleValueCache<ProfileDetails>): LogoutClearDataUseCase = LogoutClearDataUseCase(userIdProvider, profileCache)
	/**
	 * Each of these state repositories is a new instance per call.
	 */
	fun provideTiltRepository(): PointRepository = PointRepository()
	fun provideMapboxDistanceMeasureRepository(pointRepository: PointRepository): MapboxMapDistanceMeasureRepository = MapboxMapDistanceMeasureRepository(pointRepository)
	fun provideZoomLevelRepo(): ZoomLevelRepo = ZoomLevelRepo()
	fun provideOfflineRegionManager(): OfflineRegionManager = OfflineRegionManager()
	fun provideMyTrackStateRepository(): SavedTrackRepo = SavedTrackRepo()
	fun provideMapCameraRepository(): ViewportTransitionRepo = ViewportTransitionRepo()
	fun provideMapViewModelStateRepository(): MapViewModelStateRepo = MapViewModelStateRepo()
	fun provideMapRepository(): MapViewRef = MapViewRef()
	/**
	 * Both the user id provider and the LocationPrefsWriter below are built over the same kind of
	 * preferences.
	 */
	fun provideUserIdProvider(preferences: KotlinNauticalPreferences): UserIdProvider = UserIdProvider(preferences)
	fun provideManOverboardRepository(preferences: KotlinNauticalPreferences): LocationPrefsWriter = LocationPrefsWriter(preferences)
	fun provideProfileData(profileRepository: ProfileRepository): ProfileService = ProfileService(profileRepository)
	fun provideProfileRepository(profileDetails: SingleValueCache<ProfileDetails>): ProfileRepository = ProfileRepository(profileDetails)
	fun provideProfileService(): AuthUserChecker = AuthUserChecker()
	fun provideBoatData(boatDataSource: UserIdProvider): CustomerUserIdReporter = CustomerUserIdReporter(boatDataSource)
	fun provideWeatherApiService(): WeatherRetrofitService = WeatherRetrofitService()
	fun provideRevCatUseCase(revCatRepository: RevCatRepository): RevCatUseCase = RevCatUseCase(revCatRepository)
	fun provideSaveGpxUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, gpxExporter: GpxExporter): SaveGpxUseCase = SaveGpxUseCase(threadExecutor, postExecutionThread, gpxExporter)
	fun providePoiLoadUseCase(executor: ThreadExecutor, postExecutionThread: PostExecutionThread, poiRepository: PoiRepository): PoiLoadUseCase = PoiLoadUseCase(executor, postExecutionThread, poiRepository)
	/**
	 * Wraps a RouteStateHolder; provideMapOverlayViewModel builds its own ActiveRouteRepository
	 * around the holder it receives.
	 */
	fun provideActiveRouteRepository(routeNavigator: RouteStateHolder): ActiveRouteRepository = ActiveRouteRepository(routeNavigator)
	fun provideNavigateRouteRepository(): RouteStateHolder = RouteStateHolder()
	/**
	 * The Rx adapter is the route repository returned by provideRouteRepository when the user is
	 * not signed in.
	 */
	fun provideRouteRepositoryRxAdapter(routeApi: RemoteConfigSource): RouteRepositoryRxAdapter = RouteRepositoryRxAdapter(routeApi)
	fun provideCreatePlotterRouteUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, plotterRealmStore: PlotterRealmStore): CreatePlotterRouteUseCase = CreatePlotterRouteUseCase(threadExecutor, postExecutionThread, plotterRealmStore)
	fun provideRouteStateRepository(): RouteStateRepository = RouteStateRepository()
	fun provideAuthSession(sessionStore: AuthUserChecker, analyticsTracker: SyncPresenter, logoutClearDataUseCase: LogoutClearDataUseCase, logoutDataStore: BrazeAttributeTracker): AuthSessionImpl = AuthSessionImpl(sessionStore, analyticsTracker, logoutClearDataUseCase, logoutDataStore)
	fun provideSettingsHelper(repository: BooleanStateRepo): BooleanStateUseCase = BooleanStateUseCase(repository)
	fun provideSettingsProvider(): BooleanStateRepo = BooleanStateRepo()
	fun provideSyncAnalyticsIDUseCase(repo: AnalyticsIDFirebaseRepo): SyncAnalyticsIDUseCase = SyncAnalyticsIDUseCase(repo)
	/**
	 * Its first parameter is named postExecutionThread but is typed ThreadExecutor, matching the
	 * first argument of the other boat data use cases.
	 */
	fun provideSyncBoatDataUseCase(postExecutionThread: ThreadExecutor, settings: ConsentLocalStore, draraRoRepo: DraraRoFirebaseRepo, preferences: KotlinNauticalPreferences): SyncBoatDataUseCase = SyncBoatDataUseCase(postExecutionThread, settings, draraRoRepo, preferences)
	fun provideTileVersionRepository(tileVersionService: TileVersionService, tileVersionProvider: SingleValueCache<TileVersionModel>): TileVersionRepository = TileVersionRepository(tileVersionService, tileVersionProvider)
	fun provideTileVersionService(): TileVersionService = TileVersionService()
	fun provideUpdateBoatDataUseCase(threadExecutor: ThreadExecutor, consentLocalStore: ConsentLocalStore, repo: DraraRoFirebaseRepo, preferences: KotlinNauticalPreferences): UpdateBoatDataUseCase = UpdateBoatDataUseCase(threadExecutor, consentLocalStore, repo, preferences)
	fun provideUpdateGasStationPriceUseCase(gasStationRepository: GasStationRepository): UpdateGasStationPriceUseCase = UpdateGasStationPriceUseCase(gasStationRepository)
	fun provideUpdateRouteCoordsUseCase(routeRepository: RouteRepository): UpdateRouteCoordsUseCase = UpdateRouteCoordsUseCase(routeRepository)
	fun provideUpdateRouteNameUseCase(routeRepository: RouteRepository): UpdateRouteNameUseCase = UpdateRouteNameUseCase(routeRepository)
	fun provideUpdateUserPOIUseCase(poiRepository: PoiRepository): UpdateUserPOIUseCase = UpdateUserPOIUseCase(poiRepository)
	fun provideUserPoiRealm(provider: RemoteConfigSource): UserPOIRepositoryRealm = UserPOIRepositoryRealm(provider)
	fun provideGetUserPOIUseCaseFlow(poiRepository: PoiRepository): GetUserPOIUseCaseFlow = GetUserPOIUseCaseFlow(poiRepository)
	fun provideUserPOICache(): PlotterRealmStore = PlotterRealmStore()
	/**
	 * Builds its own cache through provideWeatherRepositoryCache instead of taking one, so its
	 * entries are separate from those of the repository made by provideWeatherRepository.
	 */
	fun provideWeatherSearchDelegate(weatherRetrofitService: WeatherRetrofitService): WeatherRepository = WeatherRepository(weatherRetrofitService, provideWeatherRepositoryCache())
	fun provideWeatherRepository(weatherApi: WeatherRetrofitService, weatherCache: RepositoryCache<WeatherLocation, Weatherdata>): WeatherRepository = WeatherRepository(weatherApi, weatherCache)
	fun provideActiveWeatherStateRepository(): MapStateHolder = MapStateHolder()
	/**
	 * The weather view model combines the weather and address use cases, the data transformer and
	 * the location provider.
	 */
	fun provideWeatherViewModel(weatherRepository: WeatherUseCase, weatherSettings: AddressUseCase, weatherTransformer: WeatherDataTransformer, locationProvider: NauticalLocationProvider): WeatherViewModel = WeatherViewModel(weatherRepository, weatherSettings, weatherTransformer, locationProvider)
	/**
	 * Wind forecasts combine the hub weather repository with the MapStateHolder.
	 */
	fun provideWindForecastsUseCase(hubWeatherRepository: HubWeatherRepository, windForecastsSettings: MapStateHolder): WindForecastsUseCase = WindForecastsUseCase(hubWeatherRepository, windForecastsSettings)

	/**
	 * The anchor guard view model gets tracker, preferences, map state, circle repository,
	 * WeatherProvider and location, in that order.
	 */
	fun provideAnchorGuardViewModel(tracker: ActionListener, preferences: KotlinNauticalPreferences, anchorGuardPlotter: MapViewModelStateRepo, anchorGuardCircleRepository: AnchorGuardCircleRepository, anchorGuardSettings: WeatherProvider, locationProvider: NauticalLocationProvider): AnchorGuardViewModel = AnchorGuardViewModel(tracker, preferences, anchorGuardPlotter, anchorGuardCircleRepository, anchorGuardSettings, locationProvider)
	/**
	 * The read, sync and write boat data use cases each wrap the preferences together with the
	 * update use case.
	 */
	fun provideBoatDataReader(preferences: KotlinNauticalPreferences, updateBoatDataUseCase: UpdateBoatDataUseCase): BoatDataReadUseCase = BoatDataReadUseCase(preferences, updateBoatDataUseCase)
	fun provideBoatDataSync(preferences: KotlinNauticalPreferences, updateBoatDataUseCase: UpdateBoatDataUseCase): BoatDataSyncUseCase = BoatDataSyncUseCase(preferences, updateBoatDataUseCase)
	fun provideBoatDataWriter(preferences: KotlinNauticalPreferences, updateBoatDataUseCase: UpdateBoatDataUseCase): BoatDataWriteUseCase = BoatDataWriteUseCase(preferences, updateBoatDataUseCase)
	fun provideGetBrandModelsUseCase(repository: BoatBrandRepository): GetBrandModelsUseCase = GetBrandModelsUseCase(repository)
	/**
	 * Returns a PreferencesStore over the preferences; the map settings view model takes it as its
	 * store.
	 */
	fun provideRefreshSubscriptionUseCase(preferences: KotlinNauticalPreferences): PreferencesStore = PreferencesStore(preferences)
	fun provideRemoteConfig(): RemoteConfigSource = RemoteConfigSource()

	/**
	 * True only for a non-anonymous current Firebase user: with no user, isAnonymous is null and
	 * null == false is false; an anonymous user gives true == false, also false. It is read per
	 * call, so an instance already handed out keeps its store after sign-in or sign-out.
	 */
	private val signedIn get() = FirebaseAuth.getInstance().currentUser?.isAnonymous == false
	/**
	 * Same check as the profile boat tab lambda, kept as a method so the map settings and overlay
	 * view models can take it by reference.
	 */
	private fun notificationsGranted() = Build.VERSION.SDK_INT < 33 || granted(Manifest.permission.POST_NOTIFICATIONS)
	private fun backgroundLocationGranted() = granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
	/**
	 * ConnectivityMonitor over the auth session serves as the RouteSettings passed to the
	 * signed-in Firebase repositories below.
	 */
	fun provideDataService(authSession: AuthSession): RouteSettings = ConnectivityMonitor(authSession)
	fun provideRouteSource(routeApi: RemoteConfigSource) = RouteSource()
	/**
	 * Delegates to provideUserPoiRepository, so it returns whichever of the given Firebase or
	 * Realm stores signedIn selects.
	 */
	fun providePoiRepository(te: ThreadExecutor, pet: PostExecutionThread, firebase: UserPOIRepositoryFirebase, realm: UserPOIRepositoryRealm) = provideUserPoiRepository(te, pet, firebase, realm)
	fun provideRouteMap(te: ThreadExecutor, pet: PostExecutionThread, repository: RouteRepository) = RouteExportMap(te, pet, repository)
	/**
	 * Chooses between the two stores passed in without building anything new.
	 */
	fun provideUserPoiRepository(te: ThreadExecutor, pet: PostExecutionThread, firebase: UserPOIRepositoryFirebase, realm: UserPOIRepositoryRealm): PoiRepository = if (signedIn) firebase else realm
	/**
	 * Signed-in users get a new FirebasePlotterRepository with the route settings; otherwise the
	 * RouteSource passed in is returned.
	 */
	fun provideRouteData(source: RouteSource, routeApi: RemoteConfigSource, settings: RouteSettings): PlotterRepository = if (signedIn) FirebasePlotterRepository(routeApi, settings) else source
	/**
	 * These three Firebase repositories are built with null as the second argument, whereas the
	 * signed-in branches of providePoiRepository and provideRouteRepository pass RouteSettings.
	 */
	fun provideRouteFirebaseRepo(config: RemoteConfigSource) = RouteFirebaseRepo(config, null)
	fun provideMapPlotterRepository(config: RemoteConfigSource) = FirebasePlotterRepository(config, null)
	fun provideUserPoiFirebase(config: RemoteConfigSource) = UserPOIRepositoryFirebase(config, null)
	/**
	 * Unlike provideUserPoiRepository, builds a new store on each call, with RouteSettings only
	 * for the Firebase branch.
	 */
	fun providePoiRepository(config: RemoteConfigSource, settings: RouteSettings): PoiRepository = if (signedIn) UserPOIRepositoryFirebase(config, settings) else UserPOIRepositoryRealm(config)
	/**
	 * Signed-in users get a new RouteFirebaseRepo with the settings; others get the
	 * RouteRepositoryRxAdapter passed in.
	 */
	fun provideRouteRepository(settings: RouteSettings, adapter: RouteRepositoryRxAdapter, config: RemoteConfigSource): RouteRepository = if (signedIn) RouteFirebaseRepo(config, settings) else adapter
	/**
	 * RouteMap and RouteSummary receive both the remote and the local route store, whatever the
	 * sign-in state.
	 */
	fun provideRouteMap(te: ThreadExecutor, pet: PostExecutionThread, remote: RouteFirebaseRepo, local: RouteRepositoryRxAdapter) = RouteMap(te, pet, remote, local)
	fun provideRouteSummary(te: ThreadExecutor, pet: PostExecutionThread, remote: RouteFirebaseRepo, local: RouteRepositoryRxAdapter) = RouteSummary(te, pet, remote, local)
	/**
	 * The constructor takes preferences first and brand before update, so the arguments are
	 * reordered from this method's parameters.
	 */
	fun provideDraraRoType(update: UpdateBoatDataUseCase, brand: GetBrandModelsUseCase, sync: SyncBoatDataUseCase, store: BoatSyncStore, preferences: KotlinNauticalPreferences) =
		DraraRoTypeViewModel(preferences, brand, update, sync, store, context.createBoatTypeResources())
	/**
	 * Fuel price updates combine station lookup, the price update use case, the profile service
	 * and fuel resources from the context.
	 */
	fun provideUpdatePriceViewModel(stations: GetGasStationsUseCase, update: UpdateGasStationPriceUseCase, profile: ProfileService) = UpdatePriceViewModel(stations, update, profile, context.toFuelResources())
	@JvmName("provideProfileSavedPlacesTabViewModel")
	internal fun provideProfileSavedPlacesTabViewModel(poiRepository: PoiRepository, preferences: KotlinNauticalPreferences, delete: DeleteUserPOIUseCase, tracker: BrazeAttributeTracker) =
		ProfileSavedPlacesTabViewModel(GetUserPOIUseCaseFlow(poiRepository), StringProvider(context), preferences, delete, tracker)
	/**
	 * Profile settings labels come from context.createLabels; the ActionListener cast applies here
	 * too.
	 */
	fun provideProfileSettingsViewModel(authSession: AuthSessionImpl, preferences: KotlinNauticalPreferences, profile: ProfileService, picture: UpdateProfilePictureUseCase, analytics: ActionListener, delete: DeleteUserUseCase, revCatUseCase: RevCatUseCase) =
		ProfileSettingsViewModel(authSession, preferences, profile, picture, analytics as AnalyticsTracker, context.createLabels(), delete, revCatUseCase)
	/**
	 * Builds the resource bundle through profileResources, new create-route and refresh-user use
	 * cases, and three banner texts for pro, hydro and Hamnguiden from string resources.
	 */
	fun provideProfileViewModel(profile: ProfileService, statistics: GetStatisticsUseCase, picture: UpdateProfilePictureUseCase, preferences: KotlinNauticalPreferences, authSession: AuthSessionImpl, routeRepository: RouteRepository, analytics: ActionListener, revCatUseCase: RevCatUseCase) =
		ProfileViewModel(context.profileResources(), profile, statistics, CreateRouteUseCase(routeRepository), RefreshUserUseCase(), picture, preferences, authSession, analytics as AnalyticsTracker,
			IdResources(BannerText(context.getString(StringResources.buy_pro_title)), BannerText(context.getString(StringResources.hydro_banner_text)), BannerText(context.getString(StringResources.harbour_details_hamnguiden_banner_text))), revCatUseCase)
	/**
	 * All arguments are positional and must match the ProfileResources constructor; each tab's
	 * drawable id sits just before its name, for example ic_route then profile_routes_tab_name.
	 */
	private fun Context.profileResources() = ProfileResources(getString(StringResources.generic_unknown), getString(StringResources.profile_settings_guest), getString(StringResources.profile_login_title), getString(StringResources.buy_pro_title),
		getString(StringResources.profile_login_text), getString(StringResources.become_pro_subscribed_label), getString(StringResources.profile_login_link), DrawableIds.ic_boat, getString(StringResources.profile_boat_tab_name),
		DrawableIds.ic_route, getString(StringResources.profile_routes_tab_name), DrawableIds.ic_saved_place_cluster, getString(StringResources.profile_saved_places_tab_name), DrawableIds.ic_plotter_notification,
		getString(StringResources.profile_plotter_tab_name), getString(StringResources.badge_pro_user), getString(StringResources.hours_one_letter_shortcut), getString(StringResources.profile_routes_create_new))
	/**
	 * The two permission checks go in as function references, so each runs when the view model
	 * asks rather than once here.
	 */
	fun provideMapSettingsViewModel(preferences: KotlinNauticalPreferences, mapPreferences: MapPreferences, authSession: AuthSessionImpl, ais: AisInteractor, store: PreferencesStore, mapViewRef: MapViewRef, analytics: ActionListener, revCatUseCase: RevCatUseCase) =
		MapSettingsViewModel(context.packageName.marketFromPackageName(), context.createPanelState(), preferences, mapPreferences, authSession, ais, store, mapViewRef, analytics as AnalyticsTracker, revCatUseCase, ::notificationsGranted, ::backgroundLocationGranted)
	/**
	 * Builds new CreateRouteUseCase, GetUserPOIUseCaseFlow and GetMapRouteCoordsUseCase over the
	 * given repositories and a new ActiveRouteRepository around the given RouteStateHolder, then
	 * adds both permission references and overlay resources from the context.
	 */
	fun provideMapOverlayViewModel(activePlotter: ActivePlotterUseCase, routeRepository: RouteRepository, poiRepository: PoiRepository, analytics: ActionListener, locationProvider: NauticalLocationProvider, harbors: GetHarborsMapPointsUseCase, routeStateHolder: RouteStateHolder,
		authSession: AuthSessionImpl, preferences: KotlinNauticalPreferences, galteTro: GalteTroInteractor, mapPreferences: MapPreferences, projection: MapProjectionHelper, deepLink: CreateDeepLinkUseCase, gasStations: GetGasStationsUseCase, booleanState: BooleanStateUseCase,
		viewportFollow: ViewportFollowUseCase, stateRepo: MapViewModelStateRepo, revCatUseCase: RevCatUseCase) =
		MapOverlayViewModel(preferences, mapPreferences, analytics, authSession, locationProvider, activePlotter, CreateRouteUseCase(routeRepository), GetUserPOIUseCaseFlow(poiRepository), harbors, GetMapRouteCoordsUseCase(routeRepository), projection, galteTro,
			ActiveRouteRepository(routeStateHolder), deepLink, gasStations, booleanState, viewportFollow, stateRepo, ::notificationsGranted, revCatUseCase, ::backgroundLocationGranted, context.toMapOverlayResources())
	/**
	 * Arguments follow the constructor's order rather than the parameter order: gasStations moves
	 * ahead of routeState, wind and ais ahead of activePlotter, anchorGuard after tracker and
	 * zoomLevel before zoom. The context adds AIS and boat-vector feature args and the market.
	 */
	fun provideMapboxMapViewModel(preferences: KotlinNauticalPreferences, mapPrefs: MapPreferences, provider: NauticalLocationProvider, model: BoatIconViewModel, booleanState: BooleanStateUseCase, viewportFollow: ViewportFollowUseCase, stateRepo: MapViewModelStateRepo,
		galteTro: GalteTroInteractor, harbors: GetHarborsMapPointsUseCase, userPoi: GetUserPOIUseCaseFlow, activePlotter: ActivePlotterUseCase, routeState: RouteStateRepository, gasStations: GetGasStationsUseCase, point: PointRepository,
		distance: MapboxMapDistanceMeasureRepository, anchorGuard: AnchorGuardCircleRepository, zoom: ZoomRepository, wind: WindForecastsUseCase, activeRoute: ActiveRouteRepository, ais: AisInteractor, projection: MapProjectionHelper, savedTrack: SavedTrackRepo,
		tracker: BrazeAttributeTracker, revCatUseCase: RevCatUseCase, zoomLevel: ZoomLevelRepo, manOverboard: LocationPrefsWriter) =
		MapboxMapViewModel(preferences, mapPrefs, provider, model, booleanState, viewportFollow, stateRepo, galteTro, harbors, userPoi, gasStations, routeState, point, distance, wind, ais, activePlotter, activeRoute, projection, savedTrack,
			context.createAisFeatureArgs(), tracker, anchorGuard, zoomLevel, zoom, revCatUseCase, manOverboard, context.packageName.marketFromPackageName(), context.createBoatVectorFeatureArgs())


	/**
	 * Each isEnabled call asks FeatureFlags about the application instance again, so the result is
	 * never cached in this class.
	 */
	internal class CoreApplicationFeatureFlag : FeatureFlag {
		override fun isEnabled(): Boolean {
			return FeatureFlags.isEnabled(NauticalCoreApplication.instance)
		}
	}

	/**
	 * A new instance of this class is handed to the profile boat tab and profile picture
	 * providers; it answers the same way as the class above.
	 */
	internal class ApplicationFeatureFlag : FeatureFlag {
		override fun isEnabled(): Boolean {
			return FeatureFlags.isEnabled(NauticalCoreApplication.instance)
		}
	}
}
