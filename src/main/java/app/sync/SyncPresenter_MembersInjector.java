/*
 * Static setters, one per injected SyncPresenter field, which the factory calls after constructing
 * the presenter. Each writes the package-private field directly, which works only because this
 * class is in the same package as SyncPresenter. The class has no instance members, so injection
 * happens only through these calls.
 */
package app.sync;

import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase;
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase;

import dagger.MembersInjector;

import app.route.RouteMap;
import app.route.RouteSummary;

import consent.SyncConsentDetailsUseCase;

import app.plotter.sync.PlotterTraceFetchUseCase;
import app.plotter.sync.PlotterTraceSyncUseCase;
import app.profile.ProfileService;
import app.galtetro.domain.GalteTroInteractor;
import app.poi.sync.PoiRepository;
import app.poi.sync.PoiSyncUseCase;

public final class SyncPresenter_MembersInjector {
  public static void injectSyncAnalyticsId(SyncPresenter instance,
      SyncAnalyticsIDUseCase syncAnalyticsId) {
    instance.syncAnalyticsId = syncAnalyticsId;
  }

  /**
   * Supplies the settings fetch that attachView runs as step 2. Its name follows the field, not
   * the type.
   */
  public static void injectSettingsUseCase(SyncPresenter instance,
      RouteMap settingsUseCase) {
    instance.settingsUseCase = settingsUseCase;
  }

  public static void injectSettingsSync(SyncPresenter instance,
      RouteSummary settingsSync) {
    instance.settingsSync = settingsSync;
  }

  /**
   * This use case serves both the purchase restore and the purchase refresh in step 7.
   */
  public static void injectRevCatUseCase(SyncPresenter instance,
      RevCatUseCase revCatUseCase) {
    instance.revCatUseCase = revCatUseCase;
  }

  public static void injectPlotterTraceFetch(SyncPresenter instance, PlotterTraceFetchUseCase plotterTraceFetch) {
    instance.plotterTraceFetch = plotterTraceFetch;
  }

  public static void injectPoiFetch(SyncPresenter instance, PoiRepository poiFetch) {
    instance.poiFetch = poiFetch;
  }

  public static void injectPoiSync(SyncPresenter instance, PoiSyncUseCase poiSync) {
    instance.poiSync = poiSync;
  }

  public static void injectPlotterTraceSync(SyncPresenter instance, PlotterTraceSyncUseCase plotterTraceSync) {
    instance.plotterTraceSync = plotterTraceSync;
  }

  public static void injectBoatDataSync(SyncPresenter instance,
      SyncBoatDataUseCase boatDataSync) {
    instance.boatDataSync = boatDataSync;
  }

  /**
   * The field named profileRepository holds the consent-details sync use case that runs as step 8.
   */
  public static void injectProfileRepository(SyncPresenter instance,
      SyncConsentDetailsUseCase profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectEntitlementUseCase(SyncPresenter instance,
      ProfileService entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }

  public static void injectSyncLocalData(SyncPresenter instance,
      GalteTroInteractor syncLocalData) {
    instance.syncLocalData = syncLocalData;
  }
}
