/*
 * Builds a SyncPresenter and fills its twelve dependencies. It keeps one Provider per dependency.
 * Each get() creates the presenter with the no-argument constructor, then asks every provider for
 * a value and hands it to the matching SyncPresenter_MembersInjector setter. Nothing in the
 * presenter runs during this, so the setter order has no effect, but all twelve fields must be set
 * before attachView is called.
 */
package app.sync;

import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase;
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase;

import dagger.internal.Factory;

import app.route.RouteMap;
import app.route.RouteSummary;

import javax.inject.Provider;

import consent.SyncConsentDetailsUseCase;

import app.plotter.sync.PlotterTraceFetchUseCase;
import app.plotter.sync.PlotterTraceSyncUseCase;
import app.profile.ProfileService;
import app.galtetro.domain.GalteTroInteractor;
import app.poi.sync.PoiRepository;
import app.poi.sync.PoiSyncUseCase;

/**
 * Implements the raw Factory type, so the SyncPresenter return type of get is a covariant override
 * of the erased Object-returning method.
 */
@SuppressWarnings("all")
public final class SyncPresenter_Factory implements Factory {
  private final Provider<SyncAnalyticsIDUseCase> syncAnalyticsIdProvider;

  private final Provider<RouteMap> settingsUseCaseProvider;

  private final Provider<RouteSummary> settingsSyncProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  private final Provider<PlotterTraceFetchUseCase> plotterTraceFetchProvider;

  private final Provider<PoiRepository> poiFetchProvider;

  private final Provider<PoiSyncUseCase> poiSyncProvider;

  private final Provider<PlotterTraceSyncUseCase> plotterTraceSyncProvider;

  private final Provider<SyncBoatDataUseCase> boatDataSyncProvider;

  private final Provider<SyncConsentDetailsUseCase> profileRepositoryProvider;

  private final Provider<ProfileService> entitlementUseCaseProvider;

  private final Provider<GalteTroInteractor> syncLocalDataProvider;

  /**
   * The twelve parameter types are all different, so a reordering at a call site fails to compile
   * instead of crossing dependencies.
   */
  public SyncPresenter_Factory(Provider<SyncAnalyticsIDUseCase> syncAnalyticsIdProvider,
      Provider<RouteMap> settingsUseCaseProvider, Provider<RouteSummary> settingsSyncProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider, Provider<PlotterTraceFetchUseCase> plotterTraceFetchProvider,
      Provider<PoiRepository> poiFetchProvider, Provider<PoiSyncUseCase> poiSyncProvider,
      Provider<PlotterTraceSyncUseCase> plotterTraceSyncProvider,
      Provider<SyncBoatDataUseCase> boatDataSyncProvider,
      Provider<SyncConsentDetailsUseCase> profileRepositoryProvider,
      Provider<ProfileService> entitlementUseCaseProvider,
      Provider<GalteTroInteractor> syncLocalDataProvider) {
    this.syncAnalyticsIdProvider = syncAnalyticsIdProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.settingsSyncProvider = settingsSyncProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
    this.plotterTraceFetchProvider = plotterTraceFetchProvider;
    this.poiFetchProvider = poiFetchProvider;
    this.poiSyncProvider = poiSyncProvider;
    this.plotterTraceSyncProvider = plotterTraceSyncProvider;
    this.boatDataSyncProvider = boatDataSyncProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.syncLocalDataProvider = syncLocalDataProvider;
  }

  /**
   * Each call builds a new presenter and calls every provider's get() once. Whether dependencies
   * are shared between presenters therefore depends on how the providers are scoped.
   */
  @Override
  public SyncPresenter get() {
    SyncPresenter instance = newSyncPresenter();
    // Fields are injected one by one because SyncPresenter has only its default constructor.
    SyncPresenter_MembersInjector.injectSyncAnalyticsId(instance, syncAnalyticsIdProvider.get());
    SyncPresenter_MembersInjector.injectSettingsUseCase(instance, settingsUseCaseProvider.get());
    SyncPresenter_MembersInjector.injectSettingsSync(instance, settingsSyncProvider.get());
    SyncPresenter_MembersInjector.injectRevCatUseCase(instance, revCatUseCaseProvider.get());
    SyncPresenter_MembersInjector.injectPlotterTraceFetch(instance, plotterTraceFetchProvider.get());
    SyncPresenter_MembersInjector.injectPoiFetch(instance, poiFetchProvider.get());
    SyncPresenter_MembersInjector.injectPoiSync(instance, poiSyncProvider.get());
    SyncPresenter_MembersInjector.injectPlotterTraceSync(instance, plotterTraceSyncProvider.get());
    SyncPresenter_MembersInjector.injectBoatDataSync(instance, boatDataSyncProvider.get());
    SyncPresenter_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    SyncPresenter_MembersInjector.injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    SyncPresenter_MembersInjector.injectSyncLocalData(instance, syncLocalDataProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards to the constructor with the providers in the same order.
   */
  public static SyncPresenter_Factory create(
      Provider<SyncAnalyticsIDUseCase> syncAnalyticsIdProvider,
      Provider<RouteMap> settingsUseCaseProvider, Provider<RouteSummary> settingsSyncProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider, Provider<PlotterTraceFetchUseCase> plotterTraceFetchProvider,
      Provider<PoiRepository> poiFetchProvider, Provider<PoiSyncUseCase> poiSyncProvider,
      Provider<PlotterTraceSyncUseCase> plotterTraceSyncProvider,
      Provider<SyncBoatDataUseCase> boatDataSyncProvider,
      Provider<SyncConsentDetailsUseCase> profileRepositoryProvider,
      Provider<ProfileService> entitlementUseCaseProvider,
      Provider<GalteTroInteractor> syncLocalDataProvider) {
    return new SyncPresenter_Factory(syncAnalyticsIdProvider, settingsUseCaseProvider, settingsSyncProvider, revCatUseCaseProvider, plotterTraceFetchProvider, poiFetchProvider, poiSyncProvider, plotterTraceSyncProvider, boatDataSyncProvider, profileRepositoryProvider, entitlementUseCaseProvider, syncLocalDataProvider);
  }

  /**
   * Returns a presenter whose injected fields are all null until get fills them.
   */
  public static SyncPresenter newSyncPresenter() {
    return new SyncPresenter();
  }
}
