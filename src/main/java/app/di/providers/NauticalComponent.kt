/*
 * Declares injection entry points for activities, fragments, services, presenters and helpers.
 * Each method except one takes a target object and returns nothing, which is the members-injection
 * shape Dagger uses to set that object's @Inject members from the component's graph. A target
 * calls its method on an instance of this component, and its injected members stay unset until
 * that call runs, so it must come before any of them is read. Dagger injects only the members
 * visible on the declared parameter type, so a subclass passed in gets its parent's members but
 * not its own. The one other method returns a DaggerComponent.Builder instead of injecting
 * anything.
 */
package app.di.providers

import app.di.DaggerComponent
import gpx.GpxImportController
import gpx.GpxImportHandler
import app.gpx.GpxImportPresenter
import gpx.GpxImportScreen
import app.velberia.VelbeRiaPresenter
import app.velberia.GpxPlotterDataExportHelper
import app.velberia.GpxRouteDataExportHelper
import app.injection.OnboardingFragment2
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.activity.MapActivity
import com.core.nautical.ais.fragment.AISDetailsFragment
import com.core.nautical.ais.search.view.AISSearchFragment
import com.core.nautical.ais.service.AISPlusLocationSharingService
import com.core.nautical.anchorguard.AnchorGuardFragment
import com.core.nautical.anchorguard.AnchorGuardService
import com.core.nautical.autorouting.AutoRouteDraraRoFragment
import com.core.nautical.drararo.fuel.DraraRoFuelFragment
import com.core.nautical.drararo.measurement.DraraRoMeasurementFragment
import com.core.nautical.drararo.ownersinfo.DraraRoOwnersInfoFragment
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandFragment
import com.core.nautical.drararo.search.model.DraraRoSearchModelFragment
import com.core.nautical.drararo.type.DraraRoTypeFragment
import com.core.nautical.entitlement.view.EntitlementDetailFragment
import com.core.nautical.entitlement.view.EntitlementListFragment
import com.core.nautical.fragment.FaqFragment
import com.core.nautical.fragment.SymbolsFragment
import com.core.nautical.fragment.TooltipsFragment
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.gasstation.update.UpdateFuelPriceFragment
import com.core.nautical.gpx.export.controller.GpxPOIDataExportHelper
import com.core.nautical.harbours.HarbourBookingDialogFragment
import com.core.nautical.harbours.HarbourDetailsFragment
import com.core.nautical.harbours.HarbourServicesFragment
import com.core.nautical.galtetro.GalteTroFragment
import com.core.nautical.login.screen.menu.privacy.DetailedInfoFragment
import com.core.nautical.map.fragment.MapboxMapFragment
import com.core.nautical.mapsettings.MapSettingsFragment
import com.core.nautical.measuredistance.MeasureDistanceFragment
import com.core.nautical.offlinemap.mapbox.CreateOfflineAreaFragment
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsFragment
import com.core.nautical.offlinemap.mapbox.OfflineMapListFragment
import com.core.nautical.plotter.create.service.PlotterService
import com.core.nautical.plotter.detail.PlotterDetailFragment
import com.core.nautical.plotter.detail.SavePlotterFragment
import com.core.nautical.poi.EditSavedPlaceFragment
import com.core.nautical.profile.EditProfileFragment
import com.core.nautical.profile.ProfileFragment
import com.core.nautical.profile.ProfileSettingsFragment
import com.core.nautical.profile.tab.boat.ProfileBoatTabFragment
import com.core.nautical.profile.tab.plotter.ProfilePlottersTabFragment
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabFragment
import com.core.nautical.profile.tab.route.ProfileRoutesTabFragment
import com.core.nautical.route.EditRouteFragment
import com.core.nautical.route.RouteDetailMapFragment
import com.core.nautical.search.view.GeoSearchBarFragment
import com.core.nautical.weather.view.WeatherFragment

/**
 * Dagger component.
 */
interface NauticalComponent {

    /**
     * Injects the Application subclass. Android creates it before any activity or service, so this
     * is the earliest of these calls a process can make.
     */
    fun injectApplication(injectApplication: NauticalCoreApplication)

    /**
     * Injects only the activity. Fragments it hosts are separate targets, and this call does not
     * reach them.
     */
    fun injectMapActivity(mapActivity: MapActivity)

    fun injectAISSearchFragment(aisSearchFragment: AISSearchFragment)

    fun injectFaqFragment(faqFragment: FaqFragment)

    fun injectTooltipsFragment(tooltipsFragment: TooltipsFragment)

    fun injectSymbolsFragment(symbolsFragment: SymbolsFragment)

    fun injectMapboxMapFragment(mapboxMapFragment: MapboxMapFragment)

    fun injectGeoSearchBarFragment(geoSearchBarFragment: GeoSearchBarFragment)

    fun injectWeatherFragment(weatherFragment: WeatherFragment)

    fun injectMeasureDistanceFragment(measureDistanceFragment: MeasureDistanceFragment)

    fun injectMapSettingsFragment(mapSettingsFragment: MapSettingsFragment)

    fun injectMenuFragment(menuFragment: MenuFragment)

    fun injectProfileFragment(profileFragment: ProfileFragment)

    fun injectEditProfileFragment(editProfileFragment: EditProfileFragment)

    fun injectProfileSettingsFragment(profileSettingsFragment: ProfileSettingsFragment)

    fun injectProfileRoutesTabFragment(profileRoutesTabFragment: ProfileRoutesTabFragment)

    fun injectProfileBoatTabFragment(profileBoatTabFragment: ProfileBoatTabFragment)

    fun injectProfileSavedPlacesTabFragment(profileSavedPlacesTabFragment: ProfileSavedPlacesTabFragment)

    fun injectProfilePlottersTabFragment(profilePlottersTabFragment: ProfilePlottersTabFragment)

    fun injectRouteDetailMapFragment(routeDetailMapFragment: RouteDetailMapFragment)

    fun injectAutoRouteDraraRoFragment(autoRouteDraraRoFragment: AutoRouteDraraRoFragment)

    /**
     * Android creates services, not Dagger, so AnchorGuardService, AISPlusLocationSharingService
     * and PlotterService each need their own call before they use injected members.
     */
    fun injectAnchorGuardService(anchorGuardService: AnchorGuardService)

    fun injectAISPlusLocationSharingService(aisPlusLocationSharingService: AISPlusLocationSharingService)

    fun injectPlotterService(plotterService: PlotterService)

    fun injectGalteTroFragment(galteTroFragment: GalteTroFragment)

    fun injectHarbourServicesFragment(harbourServicesFragment: HarbourServicesFragment)

    fun injectHarbourDetailsFragment(harbourDetailsFragment: HarbourDetailsFragment)

    /**
     * A dialog fragment follows the same rule as the other fragments: nothing is set until this
     * method is called on the instance.
     */
    fun injectHarbourBookingDialogFragment(harbourBookingDialogFragment: HarbourBookingDialogFragment)

    fun injectDraraRoTypeFragment(draraRoTypeFragment: DraraRoTypeFragment)

    fun injectDraraRoFuelFragment(draraRoFuelFragment: DraraRoFuelFragment)

    fun injectDraraRoOwnersInfoFragment(draraRoOwnersInfoFragment: DraraRoOwnersInfoFragment)

    fun injectDraraRoMeasurementFragment(draraRoMeasurementFragment: DraraRoMeasurementFragment)

    fun injectDraraRoSearchBrandFragment(draraRoSearchBrandFragment: DraraRoSearchBrandFragment)

    fun injectDraraRoSearchModelFragment(draraRoSearchModelFragment: DraraRoSearchModelFragment)

    fun injectAISDetailsFragment(aisDetailsFragment: AISDetailsFragment)

    fun injectOfflineMapListFragment(offlineMapListFragment: OfflineMapListFragment)

    fun injectOfflineMapDetailsFragment(offlineMapDetailsFragment: OfflineMapDetailsFragment)

    fun injectCreateOfflineAreaFragment(createOfflineAreaFragment: CreateOfflineAreaFragment)

    fun injectEntitlementListFragment(entitlementListFragment: EntitlementListFragment)

    fun injectEntitlementDetailFragment(entitlementDetailFragment: EntitlementDetailFragment)

    fun injectEditRouteFragment(editRouteFragment: EditRouteFragment)

    fun injectPlotterDetailFragment(plotterDetailFragment: PlotterDetailFragment)

    fun injectSavePlotterFragment(savePlotterFragment: SavePlotterFragment)

    fun injectEditSavedPlaceFragment(editSavedPlaceFragment: EditSavedPlaceFragment)

    // AnchorGuard
    fun injectAnchorGuardFragment(anchorGuardFragment: AnchorGuardFragment)

    /**
     * A members-injection method is needed only for an object whose instance is made outside the
     * graph. This helper and the GPX entries below are such targets, even though they are not
     * Android classes.
     */
    fun injectGpxPOIDataExportHelper(controller: GpxPOIDataExportHelper)

    /**
     * This is the only method that returns a value instead of injecting one. It provides a
     * DaggerComponent.Builder from this component's graph, so a caller can get a builder only once
     * this component exists.
     */
    fun getStateHolderFactory(): DaggerComponent.Builder

    // Detailed info / privacy policy
    fun injectDetailedInfoFragment(fragment: DetailedInfoFragment)

    // update fuel prices
    fun injectUpdateFuelPriceFragment(fragment: UpdateFuelPriceFragment)

    /**
     * The parameter type is exactly OnboardingFragment2, so any other onboarding fragment class
     * would need a method of its own.
     */
    fun injectOnboardingFragment(target: OnboardingFragment2)

    // GPX import
    fun injectGpxImportScreen(target: GpxImportScreen)

    /**
     * Each GPX import class has its own entry. Injecting the screen does not inject a presenter,
     * controller or handler it holds, so each of these must be called on its own instance.
     */
    fun injectGpxImportPresenter(target: GpxImportPresenter)

    fun injectGpxImportController(target: GpxImportController)

    fun injectGpxImportHandler(target: GpxImportHandler)

    // GPX export
    fun injectVelbeRiaPresenter(target: VelbeRiaPresenter)

    /**
     * The plotter, route and POI export helpers each get a separate method because Dagger matches
     * the declared parameter type, not a shared supertype.
     */
    fun injectGpxPlotterDataExportHelper(target: GpxPlotterDataExportHelper)

    fun injectGpxRouteDataExportHelper(target: GpxRouteDataExportHelper)
}
