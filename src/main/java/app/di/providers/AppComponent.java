/*
 * Declares the app-wide injection graph. It has one inject method per activity, fragment, service,
 * presenter and export helper that takes members from it. It also has accessors for the route and
 * track repositories and a builder for the login component. The injectX default methods forward to
 * the matching inject overload under a distinct name. GpxImportRunner reads both repositories from
 * this component and passes the component to GpxImportPresenter.attach before importing places.
 */
package app.di.providers;

import app.injection.OnboardingFragment2;
import app.velberia.GpxPlotterDataExportHelper;
import app.velberia.GpxRouteDataExportHelper;
import app.velberia.VelbeRiaPresenter;
import com.core.nautical.NauticalCoreApplication;
import com.core.nautical.activity.MapActivity;
import com.core.nautical.ais.fragment.AISDetailsFragment;
import com.core.nautical.ais.search.view.AISSearchFragment;
import com.core.nautical.ais.service.AISPlusLocationSharingService;
import com.core.nautical.anchorguard.AnchorGuardFragment;
import com.core.nautical.anchorguard.AnchorGuardService;
import com.core.nautical.autorouting.AutoRouteDraraRoFragment;
import com.core.nautical.boatdetails.type.DraraRoTypeFragment;
import com.core.nautical.drararo.fuel.DraraRoFuelFragment;
import com.core.nautical.drararo.measurement.DraraRoMeasurementFragment;
import com.core.nautical.drararo.ownersinfo.DraraRoOwnersInfoFragment;
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandFragment;
import com.core.nautical.drararo.search.model.DraraRoSearchModelFragment;
import com.core.nautical.entitlement.view.EntitlementDetailFragment;
import com.core.nautical.entitlement.view.EntitlementListFragment;
import com.core.nautical.fragment.FaqFragment;
import com.core.nautical.fragment.SymbolsFragment;
import com.core.nautical.fragment.TooltipsFragment;
import com.core.nautical.fragment.nav.MenuFragment;
import com.core.nautical.galtetro.GalteTroFragment;
import com.core.nautical.gasstation.update.UpdateFuelPriceFragment;
import com.core.nautical.gpx.export.controller.GpxPOIDataExportHelper;
import com.core.nautical.harbours.HarbourBookingDialogFragment;
import com.core.nautical.harbours.HarbourDetailsFragment;
import com.core.nautical.harbours.HarbourServicesFragment;
import com.core.nautical.login.screen.menu.privacy.DetailedInfoFragment;
import com.core.nautical.map.fragment.MapboxMapFragment;
import com.core.nautical.mapsettings.MapSettingsFragment;
import com.core.nautical.measuredistance.MeasureDistanceFragment;
import com.core.nautical.offlinemap.mapbox.CreateOfflineAreaFragment;
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsFragment;
import com.core.nautical.offlinemap.mapbox.OfflineMapListFragment;
import com.core.nautical.plotter.create.service.PlotterService;
import com.core.nautical.plotter.detail.PlotterDetailFragment;
import com.core.nautical.plotter.detail.SavePlotterFragment;
import com.core.nautical.poi.EditSavedPlaceFragment;
import com.core.nautical.profile.EditProfileFragment;
import com.core.nautical.profile.ProfileFragment;
import com.core.nautical.profile.ProfileSettingsFragment;
import com.core.nautical.profile.tab.boat.ProfileBoatTabFragment;
import com.core.nautical.profile.tab.plotter.ProfilePlottersTabFragment;
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabFragment;
import com.core.nautical.profile.tab.route.ProfileRoutesTabFragment;
import com.core.nautical.route.EditRouteFragment;
import com.core.nautical.route.RouteDetailMapFragment;
import com.core.nautical.search.view.GeoSearchBarFragment;
import com.core.nautical.weather.view.WeatherFragment;
import app.di.DaggerComponent;
import app.gpx.GpxImportPresenter;

/** The app graph: injects activities, fragments and services; builds login components. */
public interface AppComponent {
    /**
     * The application object is itself an injection target, so its fields are drawn from this same
     * graph.
     */
    void inject(NauticalCoreApplication target);
    void inject(HarbourServicesFragment target);
    void inject(EntitlementDetailFragment target);
    void inject(AISDetailsFragment target);
    void inject(AutoRouteDraraRoFragment target);
    void inject(ProfileRoutesTabFragment target);
    /**
     * Export helpers are not screens but still take their fields from this graph; each also has an
     * injectX forwarder further down.
     */
    void inject(GpxPlotterDataExportHelper target);
    void inject(UpdateFuelPriceFragment target);
    void inject(DetailedInfoFragment target);
    void inject(SymbolsFragment target);
    /**
     * A presenter injected directly, with a matching injectVelbeRiaPresenter forwarder below.
     */
    void inject(VelbeRiaPresenter target);
    void inject(AISPlusLocationSharingService target);
    void inject(EditProfileFragment target);
    void inject(HarbourBookingDialogFragment target);
    void inject(GpxPOIDataExportHelper target);
    void inject(AISSearchFragment target);
    void inject(DraraRoMeasurementFragment target);
    void inject(MapSettingsFragment target);
    void inject(DraraRoSearchBrandFragment target);
    void inject(MeasureDistanceFragment target);
    /**
     * Services are listed beside screens, so a service injected here shares the graph's bindings
     * with the map activity and fragments.
     */
    void inject(AnchorGuardService target);
    void inject(SavePlotterFragment target);
    void inject(ProfileFragment target);
    void inject(EditRouteFragment target);
    void inject(EntitlementListFragment target);
    void inject(AnchorGuardFragment target);
    void inject(ProfilePlottersTabFragment target);
    void inject(RouteDetailMapFragment target);
    void inject(DraraRoSearchModelFragment target);
    void inject(GalteTroFragment target);
    void inject(CreateOfflineAreaFragment target);
    void inject(FaqFragment target);
    void inject(HarbourDetailsFragment target);
    void inject(ProfileBoatTabFragment target);
    void inject(MapActivity target);
    void inject(ProfileSettingsFragment target);
    void inject(WeatherFragment target);
    void inject(OnboardingFragment2 target);
    void inject(GeoSearchBarFragment target);
    void inject(DraraRoOwnersInfoFragment target);
    void inject(PlotterService target);
    void inject(GpxRouteDataExportHelper target);
    void inject(OfflineMapDetailsFragment target);
    void inject(TooltipsFragment target);
    void inject(MenuFragment target);
    void inject(DraraRoFuelFragment target);
    void inject(EditSavedPlaceFragment target);
    void inject(PlotterDetailFragment target);
    void inject(DraraRoTypeFragment target);
    void inject(OfflineMapListFragment target);
    void inject(MapboxMapFragment target);
    void inject(ProfileSavedPlacesTabFragment target);

    /**
     * Member injection for the place importer; GpxImportRunner hands this component to
     * GpxImportPresenter.attach before calling importPois.
     */
    void inject(GpxImportPresenter target);
    /**
     * Forwards to inject, giving callers a name that selects the GpxImportPresenter overload
     * explicitly.
     */
    default void injectGpxImportPresenter(GpxImportPresenter t) { inject(t); }
    /** The route and track stores that a GPX import saves into. */
    app.route.core.RouteRepository routeRepository();
    /**
     * Track store used by GpxImportRunner, which calls addPlotter on it once per imported track
     * and keeps only the first emission.
     */
    app.plotter.data.PlotterRepository plotterRepository();
    /**
     * Like injectGpxImportPresenter, these defaults only forward to the matching inject overload.
     */
    default void injectVelbeRiaPresenter(VelbeRiaPresenter t) { inject(t); }
    default void injectGpxRouteDataExportHelper(GpxRouteDataExportHelper t) { inject(t); }
    default void injectGpxPlotterDataExportHelper(GpxPlotterDataExportHelper t) { inject(t); }
    default void injectGpxPOIDataExportHelper(GpxPOIDataExportHelper t) { inject(t); }

    /**
     * Hands out the builder for the login component; the caller sets a Module and calls build, and
     * login screens then inject from that component instead of this one.
     */
    DaggerComponent.Builder loginComponentBuilder();
}
