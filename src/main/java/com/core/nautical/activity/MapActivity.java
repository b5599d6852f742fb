/*
 * Hosts the map screen. It inflates MapBinding, creates the overlay view models from injected
 * factories, and binds the LiveData of MapOverlayViewModel's parts to views: the active track
 * sheet, dropped pin sheet, navigation card, wind forecast and get-started flow. Their one-shot
 * events become NavController navigation, dialogs, intents or service starts. Map callbacks such
 * as onStyleLoaded, onMapInteraction and onCameraMoved feed the view models, and results go back
 * to the map through the MapOverlayListener list via the notify* loops. Two EventBus subscribers
 * are kept: mainEventListener is registered from onStart to onStop, and coreEventListener from
 * onResume to onPause. Five OnBackPressedCallbacks share back handling, and one-time map setup
 * (deep links, intent actions, review prompt) waits for the first onStyleLoaded.
 */
package com.core.nautical.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;

import com.core.nautical.NauticalCoreApplication;
import com.core.nautical.ais.model.aisplus.AISModelCompact;
import com.core.nautical.ais.service.AISPlusLocationSharingService;
import com.core.nautical.ais.viewmodel.BoatInfoPeriodicUpdater;
import com.core.nautical.analytics.AnalyticsUserPropertyChangedListener;
import com.core.nautical.anchorguard.AnchorGuardService;
import com.core.nautical.common.Result;
import com.core.nautical.deeplinking.model.DeepLinkModel;
import com.core.nautical.entitlement.model.EntitlementFeatureItemType;
import com.core.nautical.entitlement.model.EntitlementType;
import com.core.nautical.fragment.nav.MenuFragment;
import com.core.nautical.fragment.nav.MenuFragmentDirections;
import com.core.nautical.gasstation.GasStationClicked;
import com.core.nautical.location.repository.ShareLocationRepository;
import com.core.nautical.map.mapbox.commands.Commands;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.map.mapbox.location.NauticalLocationProviderKt;
import com.core.nautical.map.viewmodel.MapboxMapViewModel;
import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.offlinemap.mapbox.usecase.OutdatedOfflineMapsUseCase;
import com.core.nautical.overlay.CustomDraggableBottomSheetBehaviour;
import com.core.nautical.overlay.DroppedPinViewsKt;
import com.core.nautical.overlay.StopDialogViewsKt;
import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel;
import com.core.nautical.overlay.viewmodel.BearingArrow;
import com.core.nautical.overlay.viewmodel.CompassButtonViewModel;
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel;
import com.core.nautical.overlay.viewmodel.GetStartedViewModel;
import com.core.nautical.overlay.viewmodel.MapLocationButtonViewModel;
import com.core.nautical.overlay.viewmodel.MapOverlayViewModel;
import com.core.nautical.overlay.viewmodel.MapOverlayViewModelKtKt;
import com.core.nautical.overlay.viewmodel.MapScaleViewModel;
import com.core.nautical.overlay.viewmodel.NavigationDetailsViewModel;
import com.core.nautical.plotter.active.ActivePlotterUseCase;
import com.core.nautical.plotter.create.service.PlotterService;
import com.core.nautical.plotter.detail.PlotterDetailFragment;
import com.core.nautical.plotter.detail.SavePlotterFragment;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.review.ReviewViewModel;
import com.core.nautical.route.navigate.NavigationState;
import com.core.nautical.search.view.GeoSearchBarViewModel;
import com.core.nautical.weather.viewmodel.WindOverlayViewModel;
import com.core.nautical.widget.MapButtonType;
import com.selvimex.core.android.CoreApplication;
import com.selvimex.core.android.activity.BaseFragmentActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.mapbox.geojson.Point;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;

import melmetec.AnimationEvent;
import melmetec.MelmeTecHost;

import app.sync.SyncPresenter;

import app.fragment.host.HasPremiumObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.TripStatsBinding;
import app.ui.binding.CogSpeedBinding;
import app.ui.binding.StopDialogBinding;
import app.ui.binding.BottomSheetBinding;
import app.ui.binding.DroppedPinBinding2;
import app.ui.binding.MapControlsBinding2;
import app.ui.binding.BearingBinding;
import app.ui.binding.TripTrackingBinding;
import app.ui.binding.MapBinding;
import app.ui.binding.WindForecastBinding;

import profile.HarbourServicesFragmentArgs;

import profile2.ProfileListener;

import app.util.ContextPermissionsKt;
import app.util.MapUtilsKt;
import app.util.ViewExtensionsKt;

import app.ui.action.ActionListener;
import app.ui.action.AnalyticsEvent;
import app.ui.action.MenuAction;
import app.ui.action.ProfileAction;
import analytics.StartScreenAction;

import account.AccountHost;
import app.auth.AuthListener;
import app.auth.ErrorMessageBuilder;
import app.auth.AuthSession;
import accountevents.AccountChangedEvent;
import accountevents.LoginRequiredEvent;
import accountevents.SyncRequestedEvent;
import activetrack.ActiveTrackHost;
import app.ais.show.AISShowDetails;
import app.ais.show.AISShowItemOnMap;
import aisevents.AisWarningEvent;
import app.ais.show.LaunchMMSIImageSearch;
import subscription.AppStartEventKt;
import crash.CppCrashEvent;
import delegate.MapScreenDelegate;
import app.di.providers.AppComponent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import events.EventSubscriber;
import config.RemoteConfigSource;
import app.gpx.GpxImportRunner;
import app.gpx.GpxImporter;
import gpxevents.ExportGpxEvent;
import app.velberia.VelbeRiaPresenter;
import harbourevents.HarbourLayerEvent;
import location.LocationUpdate;
import homeharbour.HomeHarbourSelectedEvent;
import repository.NauticalServiceRepository;
import keyboard.KeyboardHelper;
import launcher.LauncherHost;
import pendingdeeplink.PendingDeepLink;
import logging.Logger;
import mapcontrols.MapControlsHost;
import maplisteners.MapGestureListener;
import maplisteners.MapOverlayHost;
import maplisteners.MapOverlayListener;
import nautical.NavGraphDirections;
import nautical.R;
import events.PlotterEvent;
import plotterevents.PlotterStoppedEvent;
import app.dialog2.DialogHelper;
import events.PlaceDeletedEvent;
import app.poi2.UserPoiHolder;
import savedplaces.SavedPlacesHost;
import settings.MapSettingsHost;
import sharing.ShareLocationEnabler;
import app.user.UserIdProvider;
import ui.ToastHelper;
import userevents.UserChangedEvent;
import mmsi.MmsiSearchUriKtKt;

/**
 * Most host-interface methods below do little themselves. They forward to closeNavigationMenu,
 * navigateTo, showMapOverlays or hideMapOverlays, or to a method on mapOverlayViewModel, so screen
 * state lives in the view models and the NavController rather than in activity fields.
 */
public class MapActivity extends BaseFragmentActivity implements MapOverlayHost,
        AccountHost, LauncherHost, MenuFragment.MenuCallbacks,
        MapControlsHost, HarbourServicesFragmentArgs, ProfileListener,
        SavePlotterFragment.Listener, MelmeTecHost,
        PlotterDetailFragment.PlotterDetailHost, ActiveTrackHost, MapGestureListener,
        SavedPlacesHost, MapSettingsHost {

    /**
     * Used as the log tag and also as the key passed to
     * locationProvider.getLocationUpdatesFlowable in onResume.
     */
    public static final String TAG = MapActivity.class.getSimpleName();

    /**
     * Created in onCreate and added as a lifecycle observer through addDelegate, so it receives
     * this activity's lifecycle callbacks from then on.
     */
    private MapScreenDelegate mapViewHelper;

    /**
     * Package-private like the other fields without a modifier; onCreate reads these right after
     * calling inject(this) without assigning them itself, so they must not be touched before that
     * call. It also receives authCallback and is attached in onCreate and detached in onDestroy.
     */
    AuthSession signInManager;

    /**
     * Supplies customer info, offerings and the Pro entitlement check used by logProStatusEvent,
     * onProfileClicked and the entitlement observer in onCreate.
     */
    RevCatUseCase revCatUseCase;

    /**
     * Each factory builds one view model in onCreate or its setup helper; the resulting instances
     * are kept in the private fields below for the activity's lifetime.
     */
    ViewModelFactory<MapOverlayViewModel> mapOverlayViewModelFactory;

    ViewModelFactory<MapboxMapViewModel> mapboxMapViewModelFactory;

    ViewModelFactory<WindOverlayViewModel> windOverlayViewModelFactory;

    ViewModelFactory<ReviewViewModel> reviewViewModelFactory;

    /**
     * Kept so onDestroy can dismiss it; it is assigned when a ConfirmStopNavigation event arrives
     * in handleNavigationEvent.
     */
    private AlertDialog stopNavigationDialog;
    /**
     * Replaced with a new BottomSheetDialog on each ShowStopDialog event; the option and cancel
     * callbacks and onDestroy dismiss whichever instance is current.
     */
    private BottomSheetDialog stopDialog;

    /**
     * Holds the location stream subscription, created on each onResume and disposed in onPause, so
     * location updates reach mapOverlayViewModel only while the activity is resumed.
     */
    private Disposable locationDisposable;

    private WindOverlayViewModel windOverlayViewModel;
    private MapOverlayViewModel mapOverlayViewModel;
    private ReviewViewModel reviewViewModel;

    /**
     * Inflated in onCreate before any setup helper runs; every view lookup in this class goes
     * through it.
     */
    private MapBinding binding;

    /**
     * Turns auth and sync throwables into toast text for authCallback: getLimitErrorMessage on
     * failure, getCommonErrorMessage on sync failure.
     */
    ErrorMessageBuilder errorMessageMapper;

    RemoteConfigSource featureFlags;

    ActionListener analytics;

    AnalyticsUserPropertyChangedListener analyticsListener;

    UserIdProvider timeProvider;

    ShareLocationRepository shareLocationRepository;

    /**
     * Its active-plotter id flowable is subscribed twice: once in subscribeActivePlotter to prompt
     * for notification permission, and once in subscribePlotterStart to start PlotterService.
     */
    ActivePlotterUseCase activePlotterUseCase;

    /**
     * consume() hands out a PendingDeepLink or null; it is called from initializeMap and
     * onNewIntent, and each non-null result is routed to handleDeepLink.
     */
    NauticalServiceRepository intentHelper;

    /**
     * Source of the location flowable subscribed in onResume; its Mapbox locations are converted
     * to android.location.Location in onLocationUpdate.
     */
    NauticalLocationProvider locationProvider;
    OutdatedOfflineMapsUseCase outdatedOfflineMapsUseCase;

    /**
     * Stopped in onDestroy; it is not started in this class.
     */
    BoatInfoPeriodicUpdater boatInfoUpdater;

    private Disposable mapSubscription;

    /**
     * Kept outside disposables and disposed on its own in onDestroy.
     */
    private Disposable plotterSubscription;

    private Dialog shareLocationDialog;
    private Dialog expiredMapsDialog;

    /**
     * Created in onCreate before any setup call that reads it; canShowOverlay, the share-location
     * observer and the AIS warning dialog all depend on it.
     */
    private KotlinNauticalPreferences preferences;

    /**
     * Map-side listeners registered through addMapOverlayListener. The notify* helpers walk this
     * list by index and call each listener in the order it was added.
     */
    private List<MapOverlayListener> listeners = new ArrayList<>();

    /**
     * Collects the RxJava subscriptions made in onCreate, onResume and initializeMap; all are
     * disposed together in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Receives notification-permission booleans: the current permission state on every onResume,
     * and TRUE when a request with code 3 comes back fully granted.
     */
    private BehaviorProcessor<Boolean> proStatusProcessor = BehaviorProcessor.create();

    /**
     * Registered in onStart and unregistered in onStop, so account changes are handled while the
     * screen is visible even when it is not resumed. On AccountChangedEvent it logs out a
     * signed-in session first, then starts the login screen.
     */
    private final EventSubscriber mainEventListener = new EventSubscriber() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(AccountChangedEvent event) {
            if (signInManager.isSignedIn()) signInManager.logOut();
            navigateToLogin();
        }
    };

    /**
     * Passed to GpxImporter in onActivityResult for request code 29319. The progress message shown
     * in onImportStarted is dismissed on both the success and error paths.
     */
    private final GpxImportRunner.Listener gpxImportListener = new GpxImportRunner.Listener() {
        @Override
        public void onImportStarted() {
            DialogHelper.showMessage(getString(R.string.gpx_import_in_progress), getSupportFragmentManager());
        }

        @Override
        public void onImportSuccess(int routeCount, int plotterCount, int poiCount) {
            String message = getString(R.string.gpx_success);
            if (routeCount > 0) {
                message = message + "\n" + getString(R.string.gpx_routes_imported, String.valueOf(routeCount));
            }
            if (plotterCount > 0) {
                message = message + "\n" + getString(R.string.gpx_plotters_imported, String.valueOf(plotterCount));
            }
            String summary = poiCount > 0
                    ? message + "\n" + getString(R.string.gpx_pois_imported, String.valueOf(poiCount)) : message;
            ToastHelper.INSTANCE.showToast(getApplicationContext(), summary, R.drawable.gpx_import_success);
            DialogHelper.dismissCurrent(getSupportFragmentManager());
        }

        @Override
        public void onImportError(String errorMessage) {
            ToastHelper.INSTANCE.showToast(getApplicationContext(), errorMessage, R.drawable.gpx_import_failed);
            DialogHelper.dismissCurrent(getSupportFragmentManager());
        }
    };

    /**
     * Registered in onResume and unregistered in onPause, so these handlers run only while the map
     * is in the foreground. Every handler is declared for the main thread except the CppCrashEvent
     * one, which is declared ASYNC.
     */
    private final EventSubscriber coreEventListener = new EventSubscriber() {

        // ProcessPhoenix.triggerRebirth kills the current process and relaunches the app's launch
        // activity.
        private void restartApp(boolean fatal) {
            ProcessPhoenix.triggerRebirth(MapActivity.this);
        }

        // EventBus picks a handler by its event parameter type and @Subscribe annotation, not by
        // method name, so this runs on the main thread despite being named onEventAsync.
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventAsync(AISShowDetails event) {
            navigateTo(NavGraphDirections.actionAisDetails(event.getData()));
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(AnimationEvent animationEvent) {
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventAsync(AISShowItemOnMap event) {
            notifyAisVessel(event.getData());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(HarbourLayerEvent event) {
            throw null;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(LaunchMMSIImageSearch event) {
            // The URI comes from googleImageSearchUri for the event's MMSI and opens in whatever
            // app handles ACTION_VIEW.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, MmsiSearchUriKtKt.googleImageSearchUri(MapActivity.this, event.getMmsi()));
            startActivity(browserIntent);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(UserChangedEvent changeUserEvent) {
            throw null;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(AisWarningEvent event) {
            // The dialog is rebuilt on each event; only its button records acceptance in
            // preferences.
            showAisWarningDialog();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(LoginRequiredEvent event) {
            navigateToLogin();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(SyncRequestedEvent event) {
            signInManager.syncNow();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(PlotterEvent activePlotterEvent) {
            if (activePlotterEvent.isSuccess()) {
                navigateTo(NavGraphDirections.actionPlotterDetail(activePlotterEvent.getPlotterId())
                        .setFromMap(true)
                );
            } else {
                ToastHelper.INSTANCE.showErrorToast(
                        getApplicationContext(),
                        activePlotterEvent.getErrorMessage(),
                        R.drawable.toast_error
                );
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(ExportGpxEvent event) {
            launchGpxFilePicker();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(AccountChangedEvent event) {
        }

        // The event parameter is named harbourConfig. When overlays are allowed, the net effect is
        // this: if a harbour details or services destination is current, it navigates to harbour
        // details for getLevel(); otherwise it shows the harbour overlay with the event's
        // location, level and enabled flag. For example, isVisible() true with no details screen
        // skips the first branch and still reaches onShowHarbour in the else branch.
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(LocationUpdate harbourConfig) {
            if (canShowOverlay()) {
                if (!harbourConfig.isVisible() && !isHarbourDetailsShown()) {
                    mapOverlayViewModel.onShowHarbour(
                            harbourConfig.getLocation(),
                            harbourConfig.getLevel(),
                            harbourConfig.isEnabled()
                    );
                    return;
                }

                if (isHarbourDetailsShown()) {
                    navigateTo(NavGraphDirections.actionHarbourDetails(harbourConfig.getLevel()));
                } else {
                    mapOverlayViewModel.onShowHarbour(
                            harbourConfig.getLocation(),
                            harbourConfig.getLevel(),
                            harbourConfig.isEnabled()
                    );
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(GeoSearchBarViewModel.GeoSearchEvent.SearchItemClicked event) {
            if (canShowOverlay()) {
                mapOverlayViewModel.onShowPlaceSearchResult(
                        event.getSelected().getLocation(),
                        event.getSelected().getName(),
                        event.getSelected().getId()
                );
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(HomeHarbourSelectedEvent even) {
            if (canShowOverlay()) {
                mapOverlayViewModel.onShowHomeHarbour(even.getHarbour());
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(GasStationClicked event) {
            if (canShowOverlay()) {
                mapOverlayViewModel.onShowGasStation(
                        event.getLocation(),
                        event.getName(),
                        event.getId()
                );
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(UserPoiHolder holder) {
            notifyMapPointChanged(Point.fromLngLat(
                    holder.getPoi().getLongitude(),
                    holder.getPoi().getLatitude()
            ));

            mapOverlayViewModel.onShowSavedPlace(
                    holder.getPoi().getLocation(),
                    holder.getPoi().getId(),
                    -1
            );
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(PlaceDeletedEvent event) {
            // Hides the dropped pin through the view model.
            mapOverlayViewModel.onHideDroppedPin();
        }

        // ThreadMode.ASYNC delivers this on an EventBus background thread, despite the method
        // name; the restart it triggers does not need the UI thread.
        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onEventMainThread(CppCrashEvent cppCrashEvent) {
            restartApp(cppCrashEvent.fatal);
        }
    };

    /**
     * Set at the top of initializeMap, so the one-time setup there runs only on the first
     * onStyleLoaded of this activity instance.
     */
    private boolean initialized = false;

    /**
     * Starts enabled and closes the launcher menu; showMapHome enables it and closeNavigationMenu
     * disables it.
     */
    private final OnBackPressedCallback overlayBackCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Logger.debug(MapActivity.class.getSimpleName(), "OnBackPressed from MapActivity");
            closeNavigationMenu(true);
        }
    };

    /**
     * Enabled whenever the launcher menu is closed. It sends the whole task to the background
     * instead of finishing the activity, so the map survives a back press at the root.
     */
    private final OnBackPressedCallback taskBackCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Logger.debug(MapActivity.class.getSimpleName(), "OnBackPressed from MapActivity");
            moveTaskToBack(true);
        }
    };

    /**
     * Starts disabled; onRouteDisplayStateChanged enables it only while the route display state is
     * NavigationState.ActiveState, and a back press then asks the navigation view model to stop
     * with reason BackPress.
     */
    private final OnBackPressedCallback navigationBackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            Logger.debug(MapActivity.class.getSimpleName(), "OnBackPressed from NavigationController callback");
            mapOverlayViewModel.getNavigationDetails()
                    .onStopNavigation(NavigationDetailsViewModel.StopNavigationReason.BackPress);
        }
    };

    /**
     * Enabled by showDroppedPin, showSharedLocation and map interactions, and disabled by
     * hideDroppedPin, so back closes a showing pin before anything lower in priority.
     */
    private final OnBackPressedCallback tooltipBackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            Logger.debug(MapActivity.class.getSimpleName(), "OnBackPressed when showing Location Tooltip");
            hideDroppedPin();
        }
    };

    /**
     * Enabled by applySheetState while the active track sheet is Expanded or Collapsed and
     * disabled while it is HalfExpanded; a back press is then handed to
     * mapOverlayViewModel.onBackPressed.
     */
    private final OnBackPressedCallback dashboardBackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            Logger.debug(MapActivity.class.getSimpleName(), "OnBackPressed when showing Start Dashboard");
            mapOverlayViewModel.onBackPressed();
        }
    };

    /**
     * Registered in a field initializer because AndroidX only allows registerForActivityResult
     * before the activity reaches STARTED; calling it later throws IllegalStateException.
     */
    ActivityResultLauncher<String[]> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onLocationPermissionResult);

    /**
     * Installed on signInManager in onCreate. Both failure callbacks dismiss the current progress
     * message first, then show a toast only when a throwable is given; a null throwable just
     * dismisses.
     */
    private AuthListener authCallback = new AuthListener() {

        @Override
        public void onFailure(Throwable throwable) {
            DialogHelper.dismissCurrent(getSupportFragmentManager());
            if (throwable != null) {
                ToastHelper.INSTANCE.showToast(
                        getApplicationContext(),
                        errorMessageMapper.getLimitErrorMessage(getApplicationContext(), throwable),
                        R.drawable.gpx_import_failed
                );
            }
        }

        @Override
        public void onLogoutStarted() {
            DialogHelper.showMessage(getString(R.string.menu_logging_out), getSupportFragmentManager());
        }

        @Override
        public void onSyncFailure(Throwable throwable) {
            DialogHelper.dismissCurrent(getSupportFragmentManager());
            if (throwable != null) {
                ToastHelper.INSTANCE.showToast(
                        getApplicationContext(),
                        errorMessageMapper.getCommonErrorMessage(getApplicationContext(), throwable),
                        R.drawable.gpx_import_failed
                );
            }
        }
    };

    /**
     * Declared to throw Exception so it matches RxJava's Consumer.accept signature when passed as
     * a method reference in observeOutdatedMaps.
     */
    private void onOutdatedMapsChecked(Boolean outdatedMapsAvailable) throws Exception {
        Logger.debug(MapActivity.class.getSimpleName(), "Checking for outdated maps: " + outdatedMapsAvailable);
        if (outdatedMapsAvailable) {
            showOutdatedMapsDialog();
        }
    }

    /**
     * Static so it can be passed as MapActivity::logOfflineMapsError; the throwable is received
     * but only a fixed message is logged.
     */
    private static void logOfflineMapsError(Throwable error) throws Exception {
        Logger.error(MapActivity.class.getSimpleName(), "Failed to check Offline Maps TileVersion");
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MapActivity.class);
    }

    @Override
    public void onMenuBackClicked() {
        closeNavigationMenu(true);
    }

    @Override
    public void onMenuCloseRequested() {
        closeNavigationMenu(true);
    }

    @Override
    public void openProfile() {
        showMapOverlays();
    }

    @Override
    public void navigateUp() {
        hideMapOverlays();
    }

    @Override
    public void showLocation(@NonNull Point point) {
        closeNavigationMenu(true);
        for (MapOverlayListener listener : listeners) listener.onMoveCamera(point);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so the top bar gives up its layout space while search is
        // disabled.
        binding.topBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClear() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    @Override
    public void onDismiss() {
        // Pops one destination off the nav host's back stack.
        getNavController().navigateUp();
    }

    @Override
    public void onRequiresAccount() {
        navigateToLogin();
    }

    @Override
    public void onWindToggled() {
        closeNavigationMenu(true);
    }

    @Override
    public void onShareLocationSignIn() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 0);
    }

    @Override
    public void onShareLocationAccount() {
        requestNotificationPermission();
    }

    @Override
    public void onHelpClick() {
        navigateTo(NavGraphDirections.actionTooltips());
    }

    /**
     * Each is*Shown method compares the NavController's current destination id with one fixed
     * destination, through isCurrentDestination.
     */
    public boolean isAnchorGuardShown() {
        return isCurrentDestination(R.id.anchorGuardFragment);
    }

    /**
     * True for either the harbour details or the harbour services destination; the LocationUpdate
     * handler and onMapInteraction treat both alike.
     */
    public boolean isHarbourDetailsShown() {
        return isCurrentDestination(R.id.harbourDetailsFragment)
                || isCurrentDestination(R.id.harbourServicesFragment);
    }

    public boolean isEditRouteShown() {
        return isCurrentDestination(R.id.editRouteFragment);
    }

    public boolean isPlotterDetailShown() {
        return isCurrentDestination(R.id.plotterDetailFragment);
    }

    public boolean isMeasureDistanceShown() {
        return isCurrentDestination(R.id.measureDistanceFragment);
    }

    public boolean isGalteTroShown() {
        return isCurrentDestination(R.id.galteTroFragment);
    }

    /**
     * Constant false, so this term of canShowOverlay currently never blocks overlays.
     */
    public boolean isNavigationLocked() {
        return false;
    }

    @Override
    public void onPostNotificationPermissionRequired() {
        requestPostNotificationPermission();
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older versions
     * this does nothing. Request code 3 is the one whose full grant pushes TRUE into
     * proStatusProcessor.
     */
    public void requestPostNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3);
        }
    }

    @Override
    public void onShareLocationPermissionRequested() {
        requestNotificationPermission();
    }

    /**
     * Same permission as requestPostNotificationPermission but with request code 4, whose result
     * branch does not change any state here.
     */
    public void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 4);
        }
    }

    /**
     * Returns false when the graph has no current destination yet; getNavController throws
     * IllegalStateException if the nav host fragment is not in the layout.
     */
    public boolean isCurrentDestination(int destinationId) {
        NavDestination destination = getNavController().getCurrentDestination();
        return destination != null && destination.getId() == destinationId;
    }

    @Override
    public void onLocationPermissionRequested() {
        checkLocationPermission();
    }

    public void onMenuButtonClicked() {
        // Logs the menu click event before opening the launcher, so the analytics event is sent
        // even though showMapHome only changes views.
        analytics.onAnalyticsEvent(new AnalyticsEvent.Click(MenuAction.INSTANCE, "startscreen", "icon"));
        showMapHome();
    }

    @Override
    public void navigateToLogin() {
        // Starts LoginActivity for a result with request code 9594; onActivityResult has no branch
        // for that code and only passes it to super.
        startActivityForResult(LoginActivity.Companion.createIntent(this, false), 9594);
    }

    @Override
    public int getBottomInset() {
        return 0;
    }

    /**
     * beginDelayedTransition captures the current view state, so it must run before the visibility
     * changes below for them to fade out. binding.mapControls can be null in some layouts, which
     * is why setupActiveTrackSheet falls back to the anchored container's controls; here the null
     * case is skipped. setActiveTrackVisible(false) also hides any dropped pin.
     */
    @Override
    public void hideMapOverlays() {
        Transition t = TransitionInflater.from(this).inflateTransition(R.transition.fade_out);
        TransitionManager.beginDelayedTransition(binding.rootLayout, t);

        setActiveTrackVisible(false);
        binding.topBar.setVisibility(View.GONE);
        MapControlsBinding2 mapControls = binding.mapControls;
        if (mapControls != null)
            mapControls.getRoot().setVisibility(View.GONE);
        binding.activeTrackBottomSheet.setVisibility(View.GONE);

        binding.bottomsheetAnchoredViewsContainer.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showMapOverlays() {
        Transition t = TransitionInflater.from(this).inflateTransition(R.transition.fade_in);
        TransitionManager.beginDelayedTransition(binding.rootLayout, t);

        setActiveTrackVisible(true);
        binding.topBar.setVisibility(View.VISIBLE);
        MapControlsBinding2 mapControls = binding.mapControls;
        if (mapControls != null)
            mapControls.getRoot().setVisibility(View.VISIBLE);
        binding.activeTrackBottomSheet.setVisibility(View.VISIBLE);

        binding.bottomsheetAnchoredViewsContainer.getRoot().setVisibility(View.VISIBLE);
    }

    public AppComponent getAppComponent() {
        return NauticalCoreApplication.getInstance().getNauticalComponent();
    }

    /**
     * Results with code 29319 and data are imported through GpxImporter with gpxImportListener;
     * results with code 210 go to importGpxFile. Cancelled results and results without data are
     * ignored for both codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == 29319) {
            if (resultCode == RESULT_OK && resultData != null) {
                GpxImporter.importGpx(this, resultData.getData(), getAppComponent(), gpxImportListener);
            }
        } else if (requestCode == 210 && resultCode == RESULT_OK && resultData != null) {
            importGpxFile(resultData.getData());
        }
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set if anything started
     * during super.onCreate reaches them. The setup helpers that follow read mapOverlayViewModel
     * and preferences, so those two are created first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((NauticalCoreApplication) getApplication()).getNauticalComponent().inject(this);
        super.onCreate(savedInstanceState);

        binding = MapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Customer info and offerings are fetched only when not already present; the subscriptions
        // join disposables and end in onDestroy.
        if (revCatUseCase.getCustomerInfo() == null) {
            disposables.add(revCatUseCase.fetchCustomerInfo().subscribe());
        }

        if (revCatUseCase.getOfferings() == null) {
            disposables.add(revCatUseCase.fetchOfferings().subscribe());
        }

        mapOverlayViewModel = mapOverlayViewModelFactory.create(MapOverlayViewModel.class);

        preferences = new KotlinNauticalPreferences(this);
        preferences.setAppOpened(true);
        // Turns on analytics collection on every launch, independent of
        // preferences.isAnalyticsEnabled, which only gates the app-start event in
        // logProStatusEvent.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        // A fresh random session id is stored each time onCreate runs, including when the activity
        // is recreated.
        preferences.setSessionId(UUID.randomUUID().toString());
        mapViewHelper = new MapScreenDelegate(this);
        addDelegate(mapViewHelper);

        // isTablet reads a boolean resource, so phones are locked to portrait while tablets keep
        // any orientation.
        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        observeGetStarted();
        subscribeActivePlotter();
        setupActiveTrackSheet();
        setupDroppedPinSheet();
        setupNavigationCard();
        observeWindOverlay();
        initReviewViewModel();
        // Launches the fine-location permission request on every onCreate; the result goes to
        // onLocationPermissionResult.
        requestLocationPermission();
        subscribePlotterStart();

        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMenuButtonClicked();
            }
        });
        binding.startScreenButton.setOnClickListener(this::onStartScreenIconClicked);
        binding.profileButton.setOnClickListener(this::onProfileIconClicked);

        // Only a fresh start clears the navigation, route and measure flags; recreation with saved
        // state keeps them.
        if (savedInstanceState == null) {
            resetNavigationPrefs();
        }

        logProStatusEvent();
        signInManager.attach(this);
        signInManager.setAuthListener(authCallback);

        // The observer is bound to this activity's lifecycle, so Pro status changes are logged
        // only while it is at least started.
        revCatUseCase.observeEntitlement(EntitlementType.Pro.instance.getName()).observe(this, this::onProStatusChanged);

        // Clears the stored Pro flag when the entitlement is absent; nothing here sets it back to
        // true.
        if (!revCatUseCase.hasEntitlement(EntitlementType.Pro.instance.getName()))
            preferences.setProActive(false);

        // OnBackPressedDispatcher calls the most recently added enabled callback first, so
        // priority is dashboard, then overlay, tooltip, navigation and task. At launch only task
        // and overlay are enabled, so the first back press closes the launcher menu until
        // closeNavigationMenu switches to the task callback.
        getOnBackPressedDispatcher().addCallback(this, taskBackCallback);
        getOnBackPressedDispatcher().addCallback(this, navigationBackCallback);
        getOnBackPressedDispatcher().addCallback(this, tooltipBackCallback);
        getOnBackPressedDispatcher().addCallback(this, overlayBackCallback);
        getOnBackPressedDispatcher().addCallback(this, dashboardBackCallback);
    }

    /**
     * The event name depends on whether the Pro entitlement is present; it is sent only when the
     * user's analytics preference is on.
     */
    private void logProStatusEvent() {
        String event = AppStartEventKt.appStartEventName(revCatUseCase.hasEntitlement(EntitlementType.Pro.instance.getName()));
        if (preferences.isAnalyticsEnabled()) {
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(event, null);
        }
    }

    private void onStartScreenIconClicked(View view) {
        openStartScreen();
    }

    private void onProfileIconClicked(View view) {
        onProfileClicked();
    }

    /**
     * Dialogs still showing are dismissed so their windows do not outlive the activity. The two
     * subscriptions kept outside disposables are disposed on their own, and the auth manager is
     * detached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();

        if (stopNavigationDialog != null) {
            stopNavigationDialog.dismiss();
            stopNavigationDialog = null;
        }

        if (stopDialog != null) {
            stopDialog.dismiss();
            stopDialog = null;
        }

        if (mapSubscription != null) {
            mapSubscription.dispose();
        }

        if (plotterSubscription != null) {
            plotterSubscription.dispose();
        }

        if (shareLocationDialog != null) {
            shareLocationDialog.dismiss();
            shareLocationDialog = null;
        }

        if (signInManager != null) {
            signInManager.detach(this);
        }
        if (expiredMapsDialog != null) {
            expiredMapsDialog.dismiss();
            expiredMapsDialog = null;
        }

        boatInfoUpdater.stop();
    }

    /**
     * startFlow runs once per onCreate; the matching onActivityStarted and onActivityStopped calls
     * come from onStart and onStop.
     */
    private void initReviewViewModel() {
        reviewViewModel = reviewViewModelFactory.create(ReviewViewModel.class);
        reviewViewModel.startFlow();
    }

    /**
     * The new intent is passed straight to handleIntentAction rather than read through getIntent.
     * A pending deep link is consumed here too, so links that arrive while the activity exists are
     * handled without waiting for a style load.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentAction(intent, intent.getAction());

        PendingDeepLink deepLink = intentHelper.consume();
        if (deepLink != null) {
            handleDeepLink(deepLink.getModel());
        }
    }

    /**
     * Stops location updates and removes the core event subscriber while paused; onResume
     * re-creates both.
     */
    @Override
    protected void onPause() {
        super.onPause();
        KeyboardHelper.hide(this);
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
        CoreApplication.getEventBus().unregister(coreEventListener);
    }

    /**
     * Code 0 (background or foreground location requests) refreshes the share-location state
     * whatever the result; code 3 pushes TRUE into proStatusProcessor only when every permission
     * was granted; code 4 changes no state.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            shareLocationRepository.refreshShareLocationActive();
        } else if (requestCode == 3) {
            if (ContextPermissionsKt.allGranted(grantResults)) {
                proStatusProcessor.onNext(Boolean.TRUE);
            }
        } else if (requestCode == 4) {
            ContextPermissionsKt.allGranted(grantResults);
        }
    }

    /**
     * Launcher visibility is restored only when the saved flag shows the state was saved while the
     * activity was not finishing, as during a configuration change.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.getBoolean("com.core.nautical.activity.MapActivity.IsFromMapRotation", false)) {
            binding.launcherContainer.setVisibility(savedInstanceState.getBoolean(
                    "com.core.nautical.activity.MapActivity.LauncherVisibleState", false) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each resume creates a new location subscription (observed on the main thread) and refreshes
     * share-location and customer info. It then checks Play services and pushes the current
     * notification-permission state into proStatusProcessor.
     */
    @Override
    protected void onResume() {
        super.onResume();

        subscribeCustomerInfo();
        shareLocationRepository.refreshShareLocationActive();
        locationDisposable = locationProvider.getLocationUpdatesFlowable(TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationUpdate, MapActivity::logLocationError);
        if (!CoreApplication.getEventBus().isRegistered(this)) {
            CoreApplication.getEventBus().register(coreEventListener);
        }
        checkGooglePlayServices();
        proStatusProcessor.onNext(ContextPermissionsKt.hasNotificationPermission(this));
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    /**
     * Records whether the launcher is visible, and whether the activity was still running when
     * state was saved, for onRestoreInstanceState to read back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        DialogHelper.dismissCurrent(getSupportFragmentManager());
        super.onSaveInstanceState(outState);
        outState.putBoolean("com.core.nautical.activity.MapActivity.LauncherVisibleState", isLauncherVisible());
        outState.putBoolean("com.core.nautical.activity.MapActivity.IsFromMapRotation", !isFinishing());
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber is
     * registered twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!CoreApplication.getEventBus().isRegistered(mainEventListener)) {
            CoreApplication.getEventBus().register(mainEventListener);
        }
        setUserOnline(true);
        reviewViewModel.onActivityStarted();
    }

    /**
     * The current progress message is dismissed only when the activity is not finishing. After
     * pausing the auth manager, a sync runs, and both of its outcomes mark the Firebase user
     * offline. The location sharing service is stopped on every stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isFinishing()) {
            DialogHelper.dismissCurrent(getSupportFragmentManager());
        }

        if (CoreApplication.getEventBus().isRegistered(mainEventListener)) {
            CoreApplication.getEventBus().unregister(mainEventListener);
        }

        reviewViewModel.onActivityStopped();
        signInManager.pause();
        signInManager.sync(new SyncPresenter.SyncView() {
            @Override
            public void onSyncFailed(Throwable e) {
                setUserOnline(false);
            }

            @Override
            public void onSyncFinished() {
                setUserOnline(false);
            }
        });
        stopLocationSharingService();
    }

    @Override
    public void onMapReady() {
        notifyMapReady();
    }

    @Override
    public void removeMapOverlayListener(@NonNull MapOverlayListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addMapOverlayListener(@NonNull MapOverlayListener listener) {
        listeners.add(listener);
    }

    /**
     * Each notify* helper walks the listeners by index and calls each one in the order it was
     * added.
     */
    private void notifyMapReady() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onMapReady();
        }
    }

    @Override
    public void onMapRotationChanged(double angle) {
        mapOverlayViewModel.getActiveTrackDetails().getCompassButtonViewModel().onRotationChanged(angle);
    }

    /**
     * Forwards compass button events from the view model to every map listener, so the map side
     * can react to a compass tap.
     */
    private void notifyCompassEvent(CompassButtonViewModel.CompassButtonEvent compassButtonEvent) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCompassButtonEvent(compassButtonEvent);
        }
    }

    @Override
    public void onMapRotationGestureStarted() {
        mapOverlayViewModel.getActiveTrackDetails().getCompassButtonViewModel().onMapRotationGestureStarted();
    }

    @Override
    public void onMapMoveFinished() {

    }

    @Override
    public void onMapMoveStarted() {
    }

    @Override
    public void onNavigationModeChanged(boolean enabled) {
    }

    /**
     * Opens the launcher layer first, then navigates while popping everything up to and including
     * the graph's start destination. The back stack therefore holds just the new destination
     * instead of growing with each call.
     */
    private void navigateTo(@NonNull NavDirections directions) {
        showMapHome();
        getNavController().navigate(directions, new NavOptions.Builder()
                .setPopUpTo(getNavController().getGraph().getStartDestinationId(), true)
                .build());
    }

    /**
     * Enables the overlay back callback and disables the task one, so back now closes the
     * launcher. bringToFront moves the launcher to the top of its parent's child order so it draws
     * above the map views.
     */
    public void showMapHome() {
        overlayBackCallback.setEnabled(true);
        taskBackCallback.setEnabled(false);

        Transition t = TransitionInflater.from(this).inflateTransition(R.transition.fade_in_with_delay);
        TransitionManager.beginDelayedTransition(binding.rootLayout, t);

        binding.launcherContainer.setVisibility(View.VISIBLE);
        binding.launcherContainer.bringToFront();
    }

    /**
     * Reverses showMapHome. With animate true, the launcher is sent behind its siblings only once
     * the fade ends or is cancelled, and the WeakReference keeps the transition listener from
     * holding the view. For example, if harbour details is current and animate is true, the
     * launcher is hidden, the graph is re-entered at its start destination, and the reorder waits
     * for the fade.
     */
    @Override
    public void closeNavigationMenu(boolean animate) {
        overlayBackCallback.setEnabled(false);
        taskBackCallback.setEnabled(true);
        if (animate) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.fade_out);
            WeakReference<View> launcherReference = new WeakReference<>(binding.launcherContainer);
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(@NonNull Transition transition) {
                }

                @Override
                public void onTransitionPause(@NonNull Transition transition) {
                }

                @Override
                public void onTransitionResume(@NonNull Transition transition) {
                }

                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    View launcher = launcherReference.get();
                    if (launcher != null) {
                        MapActivity.sendViewToBack(launcher);
                    }
                }

                @Override
                public void onTransitionCancel(@NonNull Transition transition) {
                    View launcher = launcherReference.get();
                    if (launcher != null) {
                        MapActivity.sendViewToBack(launcher);
                    }
                }
            });
            TransitionManager.beginDelayedTransition(binding.rootLayout, transition);
        }
        binding.launcherContainer.setVisibility(View.GONE);
        NavDestination destination = getNavController().getCurrentDestination();
        // Leaving any destination other than the start destination navigates to the graph root
        // while popping the start destination, which clears the back stack down to a fresh start.
        if (destination != null && destination.getId() != getNavController().getGraph().getStartDestinationId()) {
            getNavController().navigate(R.id.navigation_graph, null, new NavOptions.Builder()
                    .setPopUpTo(getNavController().getGraph().getStartDestinationId(), true)
                    .build());
            // Without an animation no listener will reorder the launcher, so it is sent back right
            // away.
            if (!animate) {
                sendViewToBack(binding.launcherContainer);
            }
        } else {
            sendViewToBack(binding.launcherContainer);
        }
    }

    /**
     * Removing the child and re-adding it at index 0 makes it draw beneath its siblings. A view
     * with no parent is left untouched.
     */
    public static void sendViewToBack(final View child) {
        final ViewGroup parent = (ViewGroup) child.getParent();
        if (null != parent) {
            parent.removeView(child);
            parent.addView(child, 0);
        }
    }

    /**
     * Static so the negative button of the stop-navigation dialog can use it as a lambda target.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onStyleLoaded() {
        if (!initialized) {
            initializeMap();
        }
    }

    /**
     * The flag is set first so the setup below cannot run twice. A pending deep link is consumed
     * before the launch intent's action is handled. The review prompt is requested only when no
     * deep link was pending, so a session opened from a link is not interrupted by it.
     */
    private void initializeMap() {
        initialized = true;
        showGetStartedFlow2();
        observeLocationSharingPreference();
        observeOutdatedMaps();

        Intent intent = getIntent();
        PendingDeepLink deepLinkHolder = intentHelper.consume();
        if (deepLinkHolder != null) {
            handleDeepLink(deepLinkHolder.getModel());
        }

        if (intent != null)
            handleIntentAction(intent, intent.getAction());

        if (deepLinkHolder == null) {
            observeReviewEvents();
        }
    }

    /**
     * The wind card sits inside the bottom-sheet-anchored container, and its guideline follows the
     * active track sheet's state. Dragging that sheet is passed to the wind view model as a
     * debounced flag, and every wind LiveData is bound to one field of the card.
     */
    private void observeWindOverlay() {

        WindForecastBinding windForecast = binding.bottomsheetAnchoredViewsContainer.windForecast;
        windOverlayViewModel = windOverlayViewModelFactory.create(WindOverlayViewModel.class);

        mapOverlayViewModel.getActiveTrackState().observe(this, sheetState -> applyWindSheetState(windForecast, sheetState));

        mapOverlayViewModel.getActiveTrackDetails().isDraggingActiveTrackSheetDebounced().observe(this, this::setWindForecastVisible);
        windOverlayViewModel.getWindState().observe(this, windState -> handleWindForecastState(windForecast, windState));
        windOverlayViewModel.getWeatherSymbol().observe(this, weatherSymbol -> bindWindArrowIcon(windForecast, weatherSymbol));
        windOverlayViewModel.getBeaufortSymbol().observe(this, beaufort -> bindWindArrow(windForecast, beaufort));
        windOverlayViewModel.getWindDirection().observe(this, windDirection -> bindWindDirectionText(windForecast, windDirection));
        windOverlayViewModel.getWindSpeed().observe(this, windSpeed -> bindWindSpeedText(windForecast, windSpeed));
        windOverlayViewModel.getWindGust().observe(this, windGust -> bindWindGustText(windForecast, windGust));
        windOverlayViewModel.getSliderPosition().observe(this, sliderPosition -> bindWindSlider(windForecast, sliderPosition));
        windOverlayViewModel.getPlayPauseState().observe(this, playPauseState -> bindWindForecastIcon(windForecast, playPauseState));

        windForecast.playPauseButton.setOnClickListener(this::onWindRefreshClicked);

        // Only the start of a touch is reported; lifting the finger does nothing here, and value
        // changes arrive separately through the change listener.
        windForecast.timeSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider o) {
                notifyTouch((Slider) o);
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider o) {
                skipTouch((Slider) o);
            }

            public void notifyTouch(@NonNull Slider slider) {
                windOverlayViewModel.onSliderTouched();
            }

            public void skipTouch(@NonNull Slider slider) {
            }

        });
        // The fromUser flag lets the view model tell drags apart from the programmatic setValue in
        // bindWindSlider, which also fires this listener with fromUser false.
        windForecast.timeSlider.addOnChangeListener(this::onWindSliderChanged);

        windForecast.closeButton.setOnClickListener(this::onWindToggleClicked);
    }

    /**
     * Sets the wind card's bottom guideline to the sheet's peek height for HalfExpanded or
     * Collapsed; for any other state the guideline is left where it was.
     */
    private void applyWindSheetState(WindForecastBinding windForecast, MapOverlayViewModel.SheetState sheetState) {
        if (sheetState instanceof MapOverlayViewModel.SheetState.HalfExpanded) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) windForecast.bottomGuideline.getLayoutParams();
            layoutParams.guideEnd = getResources().getDimensionPixelSize(R.dimen.bottomsheet_half_expanded_state_peek);
            windForecast.bottomGuideline.setLayoutParams(layoutParams);
        } else if (sheetState instanceof MapOverlayViewModel.SheetState.Collapsed) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) windForecast.bottomGuideline.getLayoutParams();
            layoutParams.guideEnd = getResources().getDimensionPixelSize(R.dimen.bottomsheet_collapsed_state_peek);
            windForecast.bottomGuideline.setLayoutParams(layoutParams);
        }
    }

    private void setWindForecastVisible(Boolean visible) {
        windOverlayViewModel.setSheetDragging(visible);
    }

    /**
     * DisplayingWind shows the forecast content and hides the zoomed-out message, Unavailable does
     * the reverse, and Idle hides the whole card without a transition. The Fade targets only the
     * content and the message, so the root's own visibility change is not animated.
     */
    private void handleWindForecastState(WindForecastBinding windForecast, WindOverlayViewModel.WindState windState) {
        if (windState instanceof WindOverlayViewModel.WindState.DisplayingWind) {
            WindOverlayViewModel.WindDisplay windDisplay = ((WindOverlayViewModel.WindState.DisplayingWind) windState).getDisplay();
            Logger.debug(TAG, "Received new forecast, timestamp: " + windDisplay.getForecast().getTimestamp().getValue());
            TransitionManager.beginDelayedTransition(
                    binding.bottomsheetAnchoredViewsContainer.getRoot(),
                    new Fade()
                            .addTarget(windForecast.forecastContent)
                            .addTarget(windForecast.zoomedOutMessage)
            );

            windForecast.getRoot().setVisibility(View.VISIBLE);
            windForecast.forecastContent.setVisibility(View.VISIBLE);
            windForecast.zoomedOutMessage.setVisibility(View.GONE);
        } else if (windState instanceof WindOverlayViewModel.WindState.Unavailable) {
            Logger.debug(TAG, "Map is too zoomed out for Wind forecasts.");
            TransitionManager.beginDelayedTransition(
                    binding.bottomsheetAnchoredViewsContainer.getRoot(),
                    new Fade()
                            .addTarget(windForecast.forecastContent)
                            .addTarget(windForecast.zoomedOutMessage)
            );

            windForecast.getRoot().setVisibility(View.VISIBLE);
            windForecast.forecastContent.setVisibility(View.GONE);
            windForecast.zoomedOutMessage.setVisibility(View.VISIBLE);
        } else if (windState instanceof WindOverlayViewModel.WindState.Idle) {
            Logger.debug(TAG, "Hiding Wind forecasts.");
            windForecast.getRoot().setVisibility(View.GONE);
        }
    }

    private void onWindRefreshClicked(View ignored) {
        windOverlayViewModel.onPlayPauseClicked();
    }

    private void onWindSliderChanged(Slider ignored, float hour, boolean fromUser) {
        windOverlayViewModel.onSliderValueChanged(hour, fromUser);
    }

    private void onWindToggleClicked(View ignored) {
        windOverlayViewModel.onCloseClicked();
    }

    private static void bindWindArrowIcon(WindForecastBinding windForecast, WindOverlayViewModel.WeatherSymbol weatherSymbol) {
        // A null symbol leaves the current image in place.
        if (weatherSymbol != null) {
            windForecast.weatherSymbol.setImageResource(weatherSymbol.getDrawableRes());
        }
    }

    /**
     * Sets the Beaufort image, then rotates it by getIconRes() minus 45 degrees; for example, a
     * value of 180 gives a rotation of 135. A null symbol leaves the arrow unchanged.
     */
    private static void bindWindArrow(WindForecastBinding windForecast, WindOverlayViewModel.BeaufortSymbol beaufortSymbol) {
        if (beaufortSymbol != null) {
            windForecast.windArrow.setImageResource(beaufortSymbol.getRes());
            windForecast.windArrow.setRotation(beaufortSymbol.getIconRes() + -45.0F);
        }
    }

    /**
     * As with speed and gust below, null keeps the previous text instead of clearing it.
     */
    private static void bindWindDirectionText(WindForecastBinding windForecast, String direction) {
        if (direction != null) {
            windForecast.windDirection.setText(direction);
        }

    }

    private static void bindWindSpeedText(WindForecastBinding windForecast, String speed) {
        if (speed != null) {
            windForecast.windSpeed.setText(speed);
        }

    }

    private static void bindWindGustText(WindForecastBinding windForecast, String gust) {
        if (gust != null) {
            windForecast.windGust.setText(gust);
        }

    }

    /**
     * Slider.setValue throws IllegalStateException when the value lies outside the slider's range
     * or off its step size, so the view model must emit positions that fit the slider.
     */
    private static void bindWindSlider(WindForecastBinding windForecast, Float sliderPosition) {
        windForecast.timeSlider.setValue(sliderPosition);
    }

    private static void bindWindForecastIcon(WindForecastBinding windForecast, WindOverlayViewModel.PlayPauseState playPauseState) {
        windForecast.playPauseButton.setImageResource(playPauseState.getDrawableRes());
    }

    /**
     * Each of the pro-pill handlers below logs a Click event whose labels name the pill that was
     * tapped, then opens the Pro paywall for the Dashboard feature.
     */
    private void onDashboardProClicked(View ignored) {
        analytics.onAnalyticsEvent(new AnalyticsEvent.Click("get_pro", "dashboard", "Get Pro", "button"));
        showProSubscription(EntitlementFeatureItemType.Dashboard.instance);
    }

    private void onSpeedPillClicked(View ignored) {
        analytics.onAnalyticsEvent(new AnalyticsEvent.Click("get_pro", "startscreen", "Speed KTS", "pill"));
        showProSubscription(EntitlementFeatureItemType.Dashboard.instance);
    }

    private void onCogPillClicked(View ignored) {
        analytics.onAnalyticsEvent(new AnalyticsEvent.Click("get_pro", "startscreen", "COG", "pill"));
        showProSubscription(EntitlementFeatureItemType.Dashboard.instance);
    }

    private void onSpeedKtsClicked(View ignored) {
        analytics.onAnalyticsEvent(new AnalyticsEvent.Click("get_pro", "startscreen", "Speed KTS", "pill"));
        showProSubscription(EntitlementFeatureItemType.Dashboard.instance);
    }

    private void onCogPillClickedAlt(View ignored) {
        analytics.onAnalyticsEvent(new AnalyticsEvent.Click("get_pro", "startscreen", "COG", "pill"));
        showProSubscription(EntitlementFeatureItemType.Dashboard.instance);
    }

    /**
     * Two observers are attached to getCurrentPin: one notifies the map listeners and may close
     * harbour details, the other binds the pin views. getShowProBadge is likewise observed twice,
     * once for each create-route button. Click handlers forward to the dropped pin view model,
     * whose events come back through handleDroppedPinEvent.
     */
    private void setupDroppedPinSheet() {
        MapOverlayViewModel model = mapOverlayViewModel;
        DroppedPinDetailsViewModel droppedPinDetails = model.getDroppedPinDetails();
        DroppedPinBinding2 droppedPin = binding.droppedPin;

        model.getDroppedPinState().observe(this, this::changeDroppedPinSheetState);

        droppedPinDetails.getCurrentPin().observe(this, this::onDroppedPinConfigChanged);

        droppedPin.closeButton.setOnClickListener(v -> onHideDroppedPinClicked(model, v));
        droppedPin.setSpeedButton.setOnClickListener(v -> onSetSpeedClicked(droppedPinDetails, v));
        droppedPin.measureFromButton.setOnClickListener(v -> onMeasureFromClicked(droppedPinDetails, v));
        droppedPin.shareButton.setOnClickListener(v -> onDroppedPinShareClicked(droppedPinDetails, v));

        droppedPinDetails.getPinDescription().observe(this, description -> bindDroppedPinDescription(droppedPin, description));

        droppedPinDetails.getPinSetSpeedVisible().observe(this, visible -> bindPinSetSpeedVisibility(droppedPin, visible));

        droppedPinDetails.getPinDistTimeContainerVisible().observe(this, visible -> bindPinDistTimeVisibility(droppedPin, visible));

        droppedPin.savePlaceButton.setOnClickListener(v -> onSavePlaceClicked(droppedPinDetails, v));

        droppedPin.createRouteButton.setText(droppedPinDetails.getRes().getCreateRouteText());
        droppedPin.createRouteButton.setOnClickListener(this::onCreateRouteClicked2);

        droppedPinDetails.getShowProBadge().observe(this, visible -> bindProBadge(droppedPin, visible));

        droppedPinDetails.getPositionText().observe(this, positionText -> bindPositionText(droppedPin, droppedPinDetails, positionText));

        droppedPin.harbour.weatherButton.setOnClickListener(v -> onWeatherClicked(droppedPinDetails, v));

        droppedPin.harbour.createRouteButton.setText(droppedPinDetails.getRes().getCreateRouteText());
        droppedPin.harbour.createRouteButton.setOnClickListener(this::onCreateRouteFromMenuClicked);

        droppedPinDetails.getShowProBadge().observe(this, visible -> bindProBadgeCompact(droppedPin, visible));

        droppedPin.harbour.detailsButton.setOnClickListener(v -> onHarbourDetailsClicked(droppedPinDetails, v));
        droppedPin.harbour.servicesButton.setOnClickListener(v -> onHarbourServicesClicked(droppedPinDetails, v));

        droppedPin.weatherButton.setOnClickListener(v -> onDroppedPinWeatherClicked(droppedPinDetails, v));

        droppedPin.gasStation.updateFuelPriceButton.setOnClickListener(v -> onUpdateFuelPriceClicked(droppedPinDetails, v));

        droppedPinDetails.getCurrentPin().observe(this, pinConfig -> bindDroppedPinView(droppedPin, pinConfig));

        droppedPinDetails.events().observe(this, this::handleDroppedPinEvent);
    }

    /**
     * A null description hides the view, and setText(null) leaves it empty.
     */
    private static void bindDroppedPinDescription(DroppedPinBinding2 droppedPin, String description) {
        droppedPin.description.setVisibility(description != null ? View.VISIBLE : View.GONE);
        droppedPin.description.setText(description);
    }

    private static void onHideDroppedPinClicked(MapOverlayViewModel model, View ignored) {
        model.onHideDroppedPin();
    }

    private static void onSetSpeedClicked(DroppedPinDetailsViewModel model, View ignored) {
        model.onSetSpeedClicked();
    }

    private static void onUpdateFuelPriceClicked(DroppedPinDetailsViewModel model, View ignored) {
        model.onUpdateFuelPriceClicked();
    }

    private static void onMeasureFromClicked(DroppedPinDetailsViewModel model, View ignored) {
        model.onMeasureFromClicked();
    }

    private static void onDroppedPinShareClicked(DroppedPinDetailsViewModel model, View ignored) {
        model.onShareClicked();
    }

    private static void bindPinSetSpeedVisibility(DroppedPinBinding2 droppedPin, Boolean visible) {
        droppedPin.setSpeedButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static void bindPinDistTimeVisibility(DroppedPinBinding2 droppedPin, Boolean visible) {
        droppedPin.distanceTimeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static void onSavePlaceClicked(DroppedPinDetailsViewModel model, View view) {
        model.onSavePlaceClicked();
    }

    private void onCreateRouteClicked2(View view) {
        onCreateRouteFromDroppedPin();
    }

    /**
     * Passes the outlined Pro badge as the end icon when visible, otherwise 0.
     */
    private static void bindProBadge(DroppedPinBinding2 droppedPin, Boolean visible) {
        ViewExtensionsKt.setEndIcon(droppedPin.createRouteButton, visible ? R.drawable.pro_badge_icon_outlined : 0);
    }

    private static void bindProBadgeCompact(DroppedPinBinding2 droppedPin, Boolean visible) {
        ViewExtensionsKt.setEndIcon(droppedPin.harbour.createRouteButton, visible ? R.drawable.pro_badge_icon_outlined : 0);
    }

    /**
     * The click listener is replaced on each update; it copies model.getLocationStr() read at
     * click time, not the positionText shown.
     */
    private void bindPositionText(DroppedPinBinding2 droppedPin, DroppedPinDetailsViewModel model, String positionText) {
        droppedPin.position.setText(positionText);
        droppedPin.position.setOnClickListener(v -> onCopyLocationClicked(model, v));
    }

    private void onCopyLocationClicked(DroppedPinDetailsViewModel model, View ignored) {
        copyToClipboard(model.getLocationStr());
    }

    private static void onWeatherClicked(DroppedPinDetailsViewModel model, View view) {
        model.onWeatherClicked();
    }

    private void onCreateRouteFromMenuClicked(View view) {
        onCreateRouteFromDroppedPin();
    }

    private void onCreateRouteFromDroppedPin() {
        mapOverlayViewModel.getDroppedPinDetails().onCreateRouteClicked();
    }

    private static void onHarbourDetailsClicked(DroppedPinDetailsViewModel model, View ignored) {
        model.onHarbourDetailsClicked();
    }

    private static void onHarbourServicesClicked(DroppedPinDetailsViewModel model, View ignored) {
        model.onHarbourServicesClicked();
    }

    private static void onDroppedPinWeatherClicked(DroppedPinDetailsViewModel model, View ignored) {
        model.onWeatherClicked();
    }

    /**
     * A non-null config is bound through bindAs together with mapOverlayViewModel; null unbinds
     * the views.
     */
    private void bindDroppedPinView(DroppedPinBinding2 droppedPin, DroppedPinDetailsViewModel.DroppedPinConfig config) {
        if (config != null) {
            DroppedPinViewsKt.bindAs(droppedPin, config.getConfig(), mapOverlayViewModel);
        } else {
            DroppedPinViewsKt.unbindAs(droppedPin);
        }
    }

    /**
     * Listeners are told about every change, including null. A new pin arriving while harbour
     * details is current closes the launcher and resets navigation to the start destination.
     */
    private void onDroppedPinConfigChanged(DroppedPinDetailsViewModel.DroppedPinConfig config) {
        notifyDroppedPinConfig(config);
        if (config != null && isHarbourDetailsShown()) {
            closeDrawerAndNavigate();
        }
    }

    private void closeDrawerAndNavigate() {
        closeNavigationMenu(true);
    }

    private void addDelegate(androidx.lifecycle.LifecycleObserver delegate) {
        getLifecycle().addObserver(delegate);
    }

    private void changeDroppedPinSheetState(MapOverlayViewModel.SheetState sheetState) {
        // Moves the dropped pin sheet's BottomSheetBehavior to match the view model's SheetState
        // through the changeState extension.
        MapOverlayViewModelKtKt.changeState(BottomSheetBehavior.from(binding.droppedPinBottomSheet), sheetState);
    }

    /**
     * Routes each dropped pin event to a screen or action. CreateRoute and CreateRouteFromHome
     * hide the pin before navigating; the home variant passes true to actionCreateRoute and also
     * sets fromDroppedPin. MeasureFrom goes through showDroppedPinAt, which hides the pin and
     * sends onMeasureFrom to the listeners before the measure screen opens.
     */
    private void handleDroppedPinEvent(DroppedPinDetailsViewModel.DroppedPinEvent droppedPinEvent) {
        if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.ShowWeather) {
            Location location = ((DroppedPinDetailsViewModel.DroppedPinEvent.ShowWeather) droppedPinEvent).getLocation();

            navigateTo(MenuFragmentDirections.actionWeather()
                    .setFromMap(true)
                    .setLocation(location));
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.CreateRoute) {
            hideDroppedPin();

            DroppedPinDetailsViewModel.DroppedPinEvent.CreateRoute event = (DroppedPinDetailsViewModel.DroppedPinEvent.CreateRoute) droppedPinEvent;

            Location location = event.getLocation();

            navigateTo(NavGraphDirections.actionCreateRoute(false).setLocation(location));
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.MeasureFrom) {
            DroppedPinDetailsViewModel.DroppedPinEvent.MeasureFrom event = (DroppedPinDetailsViewModel.DroppedPinEvent.MeasureFrom) droppedPinEvent;
            Location location = event.getLocation();

            showDroppedPinAt(location);

            navigateTo(NavGraphDirections.actionMeasureDistance());
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.ShowSetSpeed) {
            navigateTo(NavGraphDirections.actionSetSpeed().setFromMap(true));
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.SavePlace) {
            DroppedPinDetailsViewModel.DroppedPinEvent.SavePlace event = (DroppedPinDetailsViewModel.DroppedPinEvent.SavePlace) droppedPinEvent;

            navigateTo(NavGraphDirections.actionSavePlace(
                    event.getLocation(),
                    event.getExistingId()
            ));
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.ShowHarbourDetails) {
            DroppedPinDetailsViewModel.DroppedPinEvent.ShowHarbourDetails event = (DroppedPinDetailsViewModel.DroppedPinEvent.ShowHarbourDetails) droppedPinEvent;

            navigateTo(NavGraphDirections.actionHarbourDetails(event.getId()));
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.RequiresLogin) {
            navigateToLogin();
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.RequiresPro) {
            DroppedPinDetailsViewModel.DroppedPinEvent.RequiresPro event = (DroppedPinDetailsViewModel.DroppedPinEvent.RequiresPro) droppedPinEvent;
            showProSubscription(event.getFeatureType());
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.ShareLocation) {
            shareText(
                    ((DroppedPinDetailsViewModel.DroppedPinEvent.ShareLocation) droppedPinEvent).getShortLink()
            );
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.UpdateFuelPrice) {
            DroppedPinDetailsViewModel.DroppedPinEvent.UpdateFuelPrice event = (DroppedPinDetailsViewModel.DroppedPinEvent.UpdateFuelPrice) droppedPinEvent;

            navigateTo(MenuFragmentDirections.actionUpdateFuelPrice(event.getId()));
        } else if (
                droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.EditHomeHarbour
        ) {
            navigateTo(NavGraphDirections.actionHomeHarbour().setEditMode(true));
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.CreateRouteFromHome) {
            hideDroppedPin();

            DroppedPinDetailsViewModel.DroppedPinEvent.CreateRouteFromHome event = (DroppedPinDetailsViewModel.DroppedPinEvent.CreateRouteFromHome) droppedPinEvent;

            Location location = event.getLocation();

            navigateTo(NavGraphDirections.actionCreateRoute(true)
                    .setLocation(location)
                    .setFromDroppedPin(true));
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.CollapseDroppedPin) {
            hideDroppedPin();
        } else if (droppedPinEvent instanceof DroppedPinDetailsViewModel.DroppedPinEvent.CallEmergencyManOverboard) {
            dialEmergency();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. If no app handles the intent, the exception is printed and nothing else happens.
     */
    private void dialEmergency() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:112"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Binds the route navigation card: its visibility, the waypoint arrows, bearing and offset
     * texts, and the arrow icon. The route display state also toggles navigationBackCallback, and
     * the route-completed popup follows its own LiveData.
     */
    private void setupNavigationCard() {
        MapOverlayViewModel model = mapOverlayViewModel;
        NavigationDetailsViewModel navigationDetails = model.getNavigationDetails();
        BearingBinding navigationBinding = binding.bottomsheetAnchoredViewsContainer.navigationCard;

        navigationDetails.getHasActiveNavigation().observe(this, this::bindNavigationCardVisibility);
        navigationBinding.bearingDegrees.setOnClickListener(v -> onActiveNavigationClicked(navigationDetails, v));

        navigationDetails.getHasPreviousWaypoint().observe(this, visible -> bindPreviousWaypointVisibility(navigationBinding, visible));
        navigationDetails.getHasNextWaypoint().observe(this, visible -> bindNextWaypointVisibility(navigationBinding, visible));
        navigationBinding.previousWaypoint.setOnClickListener(v -> onPreviousWaypointClicked(navigationDetails, v));
        navigationBinding.nextWaypoint.setOnClickListener(v -> onNextWaypointClicked(navigationDetails, v));
        navigationBinding.stopButton.setOnClickListener(v -> onStopNavigationClicked(navigationDetails, v));
        navigationDetails.getRouteDisplayState().observe(this, this::onRouteDisplayStateChanged);
        navigationDetails.getOffsetDegrees().observe(this, navigationBinding.offsetDegrees::setText);
        navigationDetails.getBearingDegrees().observe(this, navigationBinding.bearingDegrees::setText);
        navigationDetails.getOffsetDirectionArrow().observe(this, arrow -> bindBearingArrow(navigationBinding, arrow));
        navigationDetails.events().observe(this, this::handleNavigationEvent);
        model.getNavigationDetails()
                .getShowRouteCompletedPopup()
                .observe(this, this::animateRouteCompletedPopup);
        binding.routeCompletedPopup.closeButton.setOnClickListener(v -> onHideRouteCompletedPopupClicked(model, v));
    }

    /**
     * The confirm dialog is stored so onDestroy can dismiss it. ShowRouteCompletedPopup is passed
     * back to the view model, which then drives getShowRouteCompletedPopup and so
     * animateRouteCompletedPopup.
     */
    private void handleNavigationEvent(NavigationDetailsViewModel.NavigationEvent navigationEvent) {
        if (navigationEvent instanceof NavigationDetailsViewModel.NavigationEvent.ConfirmStopNavigation) {
            AlertDialog dialog = createStopNavigationDialog();
            dialog.show();
            stopNavigationDialog = dialog;
        } else if (navigationEvent instanceof NavigationDetailsViewModel.NavigationEvent.GoToRouteDetails) {
            navigateTo(NavGraphDirections.actionRouteDetails(
                    ((NavigationDetailsViewModel.NavigationEvent.GoToRouteDetails) navigationEvent).getRouteId()));
        } else if (navigationEvent instanceof NavigationDetailsViewModel.NavigationEvent.ShowRouteCompletedPopup) {
            mapOverlayViewModel.getNavigationDetails().onShowRouteCompletedPopup();
        }
    }

    private static void onHideRouteCompletedPopupClicked(
            MapOverlayViewModel mapOverlayViewModel,
            View ignored
    ) {
        mapOverlayViewModel.getNavigationDetails().onHideRouteCompletedPopup();
    }

    private void animateRouteCompletedPopup(Boolean isVisible) {
        // Visibility changes for the popup animate over 600 milliseconds.
        ViewExtensionsKt.animateVisibility(binding.routeCompletedPopup.getRoot(), isVisible, 600L);
    }

    private void bindNavigationCardVisibility(Boolean visible) {
        binding.bottomsheetAnchoredViewsContainer.navigationCard.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space, so the bearing text does not shift when
     * a waypoint appears or disappears.
     */
    private static void bindPreviousWaypointVisibility(
            BearingBinding navigationBinding,
            Boolean visible
    ) {
        navigationBinding.previousWaypoint.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private static void bindNextWaypointVisibility(
            BearingBinding navigationBinding,
            Boolean visible
    ) {
        navigationBinding.nextWaypoint.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private static void onActiveNavigationClicked(
            NavigationDetailsViewModel navigationDetails,
            View ignored
    ) {
        navigationDetails.onClickedActiveNavigation();
    }

    private static void onPreviousWaypointClicked(
            NavigationDetailsViewModel navigationDetails,
            View ignored
    ) {
        navigationDetails.onPreviousWaypoint();
    }

    private static void onNextWaypointClicked(
            NavigationDetailsViewModel navigationDetails,
            View ignored
    ) {
        navigationDetails.onNextWaypoint();
    }

    private static void onStopNavigationClicked(
            NavigationDetailsViewModel navigationDetails,
            View ignored
    ) {
        navigationDetails.onStopNavigation(NavigationDetailsViewModel.StopNavigationReason.NavBarClose);
    }

    private static void bindBearingArrow(BearingBinding navigationBinding, BearingArrow bearingArrow) {
        if (bearingArrow != null) {
            navigationBinding.offsetArrow.setImageResource(bearingArrow.getDrawableRes());
        }
    }

    /**
     * The positive button dismisses the dialog and confirms the stop; the negative button only
     * dismisses it.
     */
    private AlertDialog createStopNavigationDialog() {
        return new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.stop_navigation_confirm_title))
                .setMessage(getString(R.string.stop_navigation_confirm_desc))
                .setPositiveButton(R.string.dialog_ok, (DialogInterface dialog, int which) -> onStopNavigationConfirmed2(dialog, which))
                .setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> dismissDialog(dialog, which))
                .create();
    }

    private void onStopNavigationConfirmed2(
            DialogInterface dialogInterface,
            int which
    ) {
        dialogInterface.dismiss();
        mapOverlayViewModel.getNavigationDetails().onStopNavigationConfirmed();
    }

    private void onRouteDisplayStateChanged(NavigationState navigationState) {
        // Back stops route navigation only while the state is ActiveState; any other state gives
        // back to the lower-priority callbacks.
        navigationBackCallback.setEnabled(navigationState instanceof NavigationState.ActiveState);
    }

    /**
     * The cast requires the layout to declare CustomDraggableBottomSheetBehaviour on
     * activeTrackBottomSheet; any other behaviour throws ClassCastException. The sheet starts half
     * expanded and dragged by the stats view, and slide offsets and state changes go to the view
     * model. Its SheetState comes back through applySheetState and applyActiveTrackSheetState, and
     * the rest of this method binds the stats, start buttons, map controls and compass.
     */
    private void setupActiveTrackSheet() {
        MapOverlayViewModel model = mapOverlayViewModel;
        ActiveTrackDetailsViewModel activeTrackDetails = model.getActiveTrackDetails();
        BottomSheetBinding activeTrackBinding = binding.activeTrackSheet;
        MapControlsBinding2 mapControlsBinding = binding.mapControls != null
                ? binding.mapControls : binding.bottomsheetAnchoredViewsContainer.mapControls;
        CustomDraggableBottomSheetBehaviour bottomSheetBehaviour = (CustomDraggableBottomSheetBehaviour) BottomSheetBehavior.from(binding.activeTrackBottomSheet);

        bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        bottomSheetBehaviour.setDraggableView(binding.activeTrackSheet.trackStats.getRoot());
        bottomSheetBehaviour.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                model.onSlide(slideOffset);
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                model.onActiveTrackStateChanged(newState);
            }
        });

        // The ratio is the half-expanded peek in pixels divided by the screen height; for example,
        // a 300 px peek on a 2400 px screen gives 0.125. BottomSheetBehavior rejects ratios
        // outside the open range 0 to 1, so the peek must stay smaller than the screen.
        bottomSheetBehaviour.setHalfExpandedRatio(
                (float) getResources().getDimensionPixelSize(R.dimen.bottomsheet_half_expanded_state_peek) / getScreenHeight());

        // While the sheet is being dragged, the views anchored above it are hidden; see
        // animateTrackPanel.
        activeTrackDetails.isDraggingActiveTrackSheetDebounced().observe(this, this::animateTrackPanel);
        // The same state LiveData is observed twice here and once more by the wind card: this
        // observer drives the behaviour, and the one below swaps the sheet's content.
        model.getActiveTrackState().observe(this, sheetState -> applySheetState(bottomSheetBehaviour, sheetState));
        activeTrackBinding.expandedTrack.collapseHandle.setOnClickListener(v -> onActiveTrackHalfExpandClicked(model, v));
        activeTrackBinding.miniTrack.stats.getRoot()
                .setOnClickListener(v -> onMiniTrackHalfExpandClicked(model, v));
        model.getActiveTrackState().observe(this, sheetState -> applyActiveTrackSheetState(activeTrackBinding, sheetState));
        model.getMapLocationButtonState().observe(this, pair -> bindLocationButton(mapControlsBinding, pair));

        // The location button is tied to whichever map controls binding was chosen above, so it
        // works in both layout variants.
        mapControlsBinding.locationButton.setOnClickListener(v -> onLocationButtonClicked2(model, v));

        mapControlsBinding.resetButton.setOnClickListener(this::onBackToMapClicked);
        model.getMapButtonsState().observe(this, mapButtonType -> applyMapButtonType(mapControlsBinding, mapButtonType));
        activeTrackDetails.getCompassButtonViewModel().events().observe(this, this::notifyCompassEvent);
        binding.compassButton.setOnClickListener(v -> onCompassButtonClicked2(activeTrackDetails, v));
        activeTrackDetails.getCompassButtonViewModel().getButtonState().observe(this, this::applyCompassState);
        activeTrackDetails.getZoomButtonsVisible().observe(this, visible -> applyZoomButtonsVisibility(mapControlsBinding, visible));
        mapControlsBinding.zoomInButton.setOnClickListener(v -> onZoomInClicked(activeTrackDetails, v));
        mapControlsBinding.zoomOutButton.setOnClickListener(v -> onZoomOutClicked(activeTrackDetails, v));
        activeTrackDetails.getMapScaleButtonViewModel().getMapScale().observe(this, data -> applyMapScale(mapControlsBinding, data));
        activeTrackDetails.getMapScaleButtonViewModel().getInvertedColors().observe(this, mapControlsBinding.scaleBar::setInvertedColors);

        // Both start buttons call onClickedStart; the view model's start button state sets the
        // image of each one separately.
        ShapeableImageView trackStartButton = activeTrackBinding.trackStats.startButton;
        trackStartButton.setOnClickListener(v -> onStartActiveTrackClicked(activeTrackDetails, v));
        ShapeableImageView trackMiniStartButton = activeTrackBinding.expandedTrack.startButton;
        trackMiniStartButton.setOnClickListener(v -> onStartTrackClicked(activeTrackDetails, v));
        activeTrackDetails.getStartButtonTrackState().observe(this, startButtonState -> bindStartButtonState(trackStartButton, trackMiniStartButton, startButtonState));
        ShapeableImageView trackStartButtonBackground = activeTrackBinding.startButtonBackground;
        activeTrackDetails.getStartComponentBackground().observe(this, state -> bindStartBackground(trackStartButtonBackground, state));
        ShapeableImageView trackMiniStartButtonBackground = activeTrackBinding.miniTrack.startButtonBackground;
        activeTrackDetails.getMiniStartComponentBackground().observe(this, state -> bindMiniStartBackground(trackMiniStartButtonBackground, state));
        TextView trackTrackingLabel = activeTrackBinding.trackStats.trackingLabel;
        TextView trackMiniTrackingLabel = activeTrackBinding.expandedTrack.trackingLabel;
        activeTrackDetails.getStartTrackingText().observe(this, state -> bindTrackingLabel(trackTrackingLabel, trackMiniTrackingLabel, state));
        TextView trackSpeedValue = activeTrackBinding.trackStats.speedValue;
        TextView trackSpeedLabel = activeTrackBinding.trackStats.speedLabel;
        ShapeableImageView trackProSpeedIcon = activeTrackBinding.trackStats.speedProIcon;
        TextView trackMiniSpeedV2 = activeTrackBinding.expandedTrack.speedValue;
        TextView trackMiniSpeedLabelV2 = activeTrackBinding.expandedTrack.speedLabel;
        TextView trackSpeedValueMini = activeTrackBinding.miniTrack.stats.speedValue;
        TextView trackSpeedLabelMini = activeTrackBinding.miniTrack.stats.speedLabel;
        ShapeableImageView trackProSpeedIconMini = activeTrackBinding.miniTrack.stats.speedProIcon;
        // Static labels are set once from the view model's resources; only the values are
        // observed.
        trackSpeedLabel.setText(activeTrackDetails.getRes().getSpeed());
        trackMiniSpeedLabelV2.setText(activeTrackDetails.getRes().getDashSpeed());
        trackSpeedLabelMini.setText(activeTrackDetails.getRes().getSpeed());
        activeTrackDetails.getSpeedText().observe(this, speedText -> bindSpeedText(trackSpeedValue, trackMiniSpeedV2, trackSpeedValueMini, speedText));
        TextView trackCogLabel = activeTrackBinding.trackStats.cogLabel;
        TextView trackCogValue = activeTrackBinding.trackStats.cogValue;
        ShapeableImageView trackProCogIcon = activeTrackBinding.trackStats.cogProIcon;
        TextView trackMiniCogValueV2 = activeTrackBinding.expandedTrack.cogValue;
        TextView trackMiniCogLabelV2 = activeTrackBinding.expandedTrack.cogLabel;
        TextView trackCogLabelMini = activeTrackBinding.miniTrack.stats.cogLabel;
        TextView trackCogValueMini = activeTrackBinding.miniTrack.stats.cogValue;
        ShapeableImageView trackProCogIconMini = activeTrackBinding.miniTrack.stats.cogProIcon;
        trackCogLabel.setText(activeTrackDetails.getRes().getDashCog());
        trackMiniCogLabelV2.setText(activeTrackDetails.getRes().getDashCog());
        trackCogLabelMini.setText(activeTrackDetails.getRes().getDashCog());
        activeTrackDetails.getCogText().observe(this, cogText -> bindCogText(trackCogValue, trackMiniCogValueV2, trackCogValueMini, cogText));
        activeTrackDetails.getTextColor().observe(this, state -> bindTextColor(
                trackCogLabel,
                trackSpeedLabel,
                trackCogLabelMini,
                trackSpeedLabelMini,
                state
        ));
        TextView activeTrackTimeLabel = activeTrackBinding.trackStats.timeLabel;
        activeTrackTimeLabel.setText(activeTrackDetails.getRes().getTime());
        TextView activeTrackTimeLabelValue = activeTrackBinding.trackStats.timeValue;
        TextView miniTrackActiveNavigationTimeCollapsedLabel = activeTrackBinding.expandedTrack.timeLabel;
        activeTrackDetails.getExpandedTimeLabel().observe(this, text -> bindExpandedTimeLabel(miniTrackActiveNavigationTimeCollapsedLabel, text));
        TextView miniTrackActiveNavigationTimeCollapsed = activeTrackBinding.expandedTrack.timeValue;
        activeTrackDetails.getTimeOrRouteDistanceText().observe(
                this,
                timeText -> bindTimeOrDistance(activeTrackTimeLabelValue, miniTrackActiveNavigationTimeCollapsed, timeText)
        );
        TextView activeTrackTripLabel = activeTrackBinding.trackStats.tripLabel;
        activeTrackTripLabel.setText(activeTrackDetails.getRes().getTrip());
        TextView activeTrackTripValue = activeTrackBinding.trackStats.tripValue;

        TextView miniTrackTripValueExpanded = activeTrackBinding.expandedTrack.tripValue;
        TextView miniTrackTripLabelExpanded = activeTrackBinding.expandedTrack.tripLabel;
        miniTrackTripLabelExpanded.setText(activeTrackDetails.getRes().getDashTrip());
        activeTrackDetails.getTripString().observe(this, tripText -> bindTripText(activeTrackTripValue, tripText));
        activeTrackDetails.getExtendedTripString().observe(this, tripText -> bindTripLabel(miniTrackTripValueExpanded, tripText));
        LinearProgressIndicator trackProgressIndicator = activeTrackBinding.trackStats.progress;
        LinearProgressIndicator trackMiniProgress = activeTrackBinding.expandedTrack.progress;
        activeTrackDetails.getProgressState().observe(this, progressState -> bindProgress(trackProgressIndicator, trackMiniProgress, progressState));
        activeTrackBinding.trackStats.speedProIcon.setOnClickListener(this::onSpeedPillClicked);
        activeTrackBinding.trackStats.cogProIcon.setOnClickListener(this::onCogPillClicked);
        activeTrackBinding.miniTrack.stats.speedProIcon.setOnClickListener(this::onSpeedKtsClicked);
        activeTrackBinding.miniTrack.stats.cogProIcon.setOnClickListener(this::onCogPillClickedAlt);
        activeTrackBinding.expandedTrack.getProButton.setOnClickListener(this::onDashboardProClicked);
        activeTrackBinding.expandedTrack.coordinates.setOnClickListener(v -> onCopyCoordinatesClicked(activeTrackDetails, activeTrackBinding, v));
        activeTrackBinding.expandedTrack.shareButton.setOnClickListener(v -> onShareTrackClicked(activeTrackDetails, v));
        LiveData<Boolean> userHasPremium = activeTrackDetails.getHasPremium();

        // HasPremiumObserver receives the free and Pro variants of the speed and COG views plus
        // the whole sheet binding, so premium changes can swap them all at once.
        userHasPremium.observe(
                this,
                new HasPremiumObserver(
                        trackSpeedValue,
                        trackProSpeedIcon,
                        trackCogValue,
                        trackProCogIcon,
                        trackSpeedValueMini,
                        trackProSpeedIconMini,
                        trackCogValueMini,
                        trackProCogIconMini,
                        trackMiniSpeedLabelV2,
                        trackMiniSpeedV2,
                        trackMiniCogLabelV2,
                        trackMiniCogValueV2,
                        activeTrackBinding
                )
        );

        activeTrackDetails.isTripVisible().observe(this, visible -> applyTripVisibility(activeTrackTripValue, activeTrackTripLabel, visible));
        activeTrackDetails.isExpandedTripVisible().observe(this, visible -> applyExpandedTripVisibility(miniTrackTripValueExpanded, miniTrackTripLabelExpanded, visible));
        activeTrackDetails.isTimeLabelVisible().observe(this, visible -> applyTimeLabelVisibility(activeTrackTimeLabel, visible));
        activeTrackDetails.isTimeDurationVisible().observe(this, visible -> applyTimeDurationVisibility(activeTrackTimeLabelValue, miniTrackActiveNavigationTimeCollapsed, miniTrackActiveNavigationTimeCollapsedLabel, visible));
        activeTrackDetails.getLatlngString().observe(this, activeTrackBinding.expandedTrack.coordinates::setText);
        activeTrackDetails.getPrimaryTextColor().observe(this, textColor -> applyPrimaryTextColor(
                trackSpeedValue,
                trackCogValue,
                activeTrackTimeLabelValue,
                activeTrackTripValue,
                trackSpeedValueMini,
                trackCogValueMini,
                textColor
        ));
        activeTrackDetails.events().observe(this, this::handleActiveTrackEvent);
    }

    /**
     * Each state sets which child is draggable, whether back is routed to the dashboard, whether
     * the sheet may hide, and the peek height (animated). HalfExpanded is the only hideable state
     * and the only one that disables dashboardBackCallback.
     */
    private void applySheetState(CustomDraggableBottomSheetBehaviour behaviour, MapOverlayViewModel.SheetState sheetState) {
        if (sheetState instanceof MapOverlayViewModel.SheetState.Expanded) {
            behaviour.setDraggableView(binding.activeTrackSheet.expandedContent);
            dashboardBackCallback.setEnabled(true);
            behaviour.setHideable(false);
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (sheetState instanceof MapOverlayViewModel.SheetState.HalfExpanded) {
            behaviour.setDraggableView(binding.activeTrackSheet.trackStats.getRoot());
            dashboardBackCallback.setEnabled(false);
            behaviour.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.bottomsheet_half_expanded_state_peek), true);
            behaviour.setHideable(true);
            behaviour.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        } else if (sheetState instanceof MapOverlayViewModel.SheetState.Collapsed) {
            behaviour.setDraggableView(binding.activeTrackSheet.collapsedContent);
            dashboardBackCallback.setEnabled(true);
            behaviour.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.bottomsheet_collapsed_state_peek), true);
            behaviour.setHideable(false);
            behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Exactly one of the three content views is made visible. Collapsed swaps without a
     * transition, and the final else covers HalfExpanded and any other state. Both non-expanded
     * branches move the anchored container's bottom guideline to the matching peek height, while
     * Expanded leaves it alone.
     */
    private void applyActiveTrackSheetState(BottomSheetBinding activeTrackBinding, MapOverlayViewModel.SheetState sheetState) {
        if (sheetState instanceof MapOverlayViewModel.SheetState.Expanded) {
            TransitionManager.beginDelayedTransition(activeTrackBinding.getRoot(),
                    TransitionInflater.from(this).inflateTransition(R.transition.fade_in_out));
            activeTrackBinding.halfExpandedContent.setVisibility(View.INVISIBLE);
            activeTrackBinding.collapsedContent.setVisibility(View.INVISIBLE);
            activeTrackBinding.expandedContent.setVisibility(View.VISIBLE);
        } else if (sheetState instanceof MapOverlayViewModel.SheetState.Collapsed) {
            activeTrackBinding.expandedContent.setVisibility(View.INVISIBLE);
            activeTrackBinding.halfExpandedContent.setVisibility(View.INVISIBLE);
            activeTrackBinding.collapsedContent.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.bottomsheetAnchoredViewsContainer.bottomGuideline.getLayoutParams();
            layoutParams.guideEnd = getResources().getDimensionPixelSize(R.dimen.bottomsheet_collapsed_state_peek);
            binding.bottomsheetAnchoredViewsContainer.bottomGuideline.setLayoutParams(layoutParams);
        } else {
            TransitionManager.beginDelayedTransition(activeTrackBinding.getRoot(),
                    TransitionInflater.from(this).inflateTransition(R.transition.fade_in_out));
            activeTrackBinding.expandedContent.setVisibility(View.INVISIBLE);
            activeTrackBinding.collapsedContent.setVisibility(View.INVISIBLE);
            activeTrackBinding.halfExpandedContent.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.bottomsheetAnchoredViewsContainer.bottomGuideline.getLayoutParams();
            layoutParams.guideEnd = getResources().getDimensionPixelSize(R.dimen.bottomsheet_half_expanded_state_peek);
            binding.bottomsheetAnchoredViewsContainer.bottomGuideline.setLayoutParams(layoutParams);
        }
    }

    private static void onShareTrackClicked(ActiveTrackDetailsViewModel model, View ignored) {
        model.onShareClicked();
    }

    /**
     * Copies the text currently shown, which is whatever getLatlngString last set.
     */
    private void onCopyCoordinatesClicked(ActiveTrackDetailsViewModel model, BottomSheetBinding activeTrackBinding, View v) {
        model.copyToClipboard(this, activeTrackBinding.expandedTrack.coordinates.getText().toString());
    }

    /**
     * Every listener sees the event first; the activity then handles only the types below.
     * ZoomToCurrentLocation has nothing further to do here.
     */
    private void handleActiveTrackEvent(ActiveTrackDetailsViewModel.ActiveTrackEvent activeTrackEvent) {
        notifyActiveTrackEvent(activeTrackEvent);
        if (activeTrackEvent instanceof ActiveTrackDetailsViewModel.ActiveTrackEvent.ZoomToCurrentLocation) {
            onZoomToCurrentLocation((ActiveTrackDetailsViewModel.ActiveTrackEvent.ZoomToCurrentLocation) activeTrackEvent);
        } else if (activeTrackEvent instanceof ActiveTrackDetailsViewModel.ActiveTrackEvent.CheckPostNotificationPermission) {
            requestPostNotificationPermission();
        } else if (activeTrackEvent instanceof ActiveTrackDetailsViewModel.ActiveTrackEvent.CheckLocationPermission) {
            checkLocationPermission();
        } else if (activeTrackEvent instanceof ActiveTrackDetailsViewModel.ActiveTrackEvent.PlotterStopped) {
            postPlotterStopped();
        } else if (activeTrackEvent instanceof ActiveTrackDetailsViewModel.ActiveTrackEvent.ShowStopDialog) {
            showStopDialog((ActiveTrackDetailsViewModel.ActiveTrackEvent.ShowStopDialog) activeTrackEvent);
        } else if (activeTrackEvent instanceof ActiveTrackDetailsViewModel.ActiveTrackEvent.ShareLocation) {
            shareText(((ActiveTrackDetailsViewModel.ActiveTrackEvent.ShareLocation) activeTrackEvent).getShortLink());
        }
    }

    private void onZoomToCurrentLocation(ActiveTrackDetailsViewModel.ActiveTrackEvent.ZoomToCurrentLocation ignored) {
    }

    /**
     * Hiding the active track also hides the dropped pin; showing it does not restore the pin.
     */
    public void setActiveTrackVisible(boolean visible) {
        if (visible) {
            mapOverlayViewModel.onActiveTrackShow();
        } else {
            mapOverlayViewModel.onActiveTrackHide();
            mapOverlayViewModel.onHideDroppedPin();
        }
    }

    /**
     * The sheet is set to expanded before showing, so the whole option list is visible at once,
     * and the background dim is kept light at 0.2.
     */
    private void showStopDialog(ActiveTrackDetailsViewModel.ActiveTrackEvent.ShowStopDialog event) {
        stopDialog = new BottomSheetDialog(this);

        StopDialogBinding dialogBinding = StopDialogBinding.inflate(getLayoutInflater());

        StopDialogViewsKt.setupWith(
                dialogBinding,
                event,
                this::onStopDialogOptionSelected,
                this::onStopDialogCancelled
        );

        stopDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        stopDialog.setContentView(dialogBinding.getRoot());
        stopDialog.getWindow().setDimAmount(0.2f);
        stopDialog.show();
    }

    /**
     * Returns Unit.INSTANCE because setupWith takes Kotlin function types, which Java
     * implementations must satisfy by returning Unit.
     */
    private Unit onStopDialogOptionSelected(ActiveTrackDetailsViewModel.StopDialogOption stopDialogOption) {
        mapOverlayViewModel.getActiveTrackDetails().onStopDialogOptionClicked(stopDialogOption);
        stopDialog.dismiss();
        return Unit.INSTANCE;
    }

    private Unit onStopDialogCancelled() {
        stopDialog.dismiss();
        return Unit.INSTANCE;
    }

    private static void bindTimeOrDistance(
            TextView activeTrackTimeLabelValue,
            TextView miniTrackActiveNavigationTimeCollapsed,
            String timeText
    ) {
        activeTrackTimeLabelValue.setText(timeText);
        miniTrackActiveNavigationTimeCollapsed.setText(timeText);
    }

    private static void bindExpandedTimeLabel(
            final TextView miniTrackActiveNavigationTimeCollapsedLabel,
            String label
    ) {
        miniTrackActiveNavigationTimeCollapsedLabel.setText(label);
    }

    private static void bindTrackingLabel(
            TextView startTrackingLabel,
            TextView miniStartTrackingLabel,
            ActiveTrackDetailsViewModel.TrackingLabelState state
    ) {
        startTrackingLabel.setText(state.getCollapsed());
        miniStartTrackingLabel.setText(state.getExpanded());
    }

    private void bindMiniStartBackground(
            ShapeableImageView trackStartButtonBackground,
            ActiveTrackDetailsViewModel.BackgroundState state
    ) {
        trackStartButtonBackground.setBackground(ContextCompat.getDrawable(this, state.getDrawableRes()));
    }

    /**
     * The drawable resource must be a transition drawable, or the cast throws ClassCastException.
     * startTransition(500) cross-fades from its first layer to its second over 500 milliseconds.
     */
    private void bindStartBackground(
            ShapeableImageView trackStartButtonBackground,
            ActiveTrackDetailsViewModel.BackgroundState state
    ) {
        TransitionDrawable transitionDrawable = (TransitionDrawable) ContextCompat.getDrawable(this, state.getDrawableRes());
        transitionDrawable.startTransition(500);
        trackStartButtonBackground.setBackground(transitionDrawable);
    }

    private static void bindStartButtonState(
            ShapeableImageView trackStartButton,
            ShapeableImageView trackMiniStartButton,
            ActiveTrackDetailsViewModel.StartButtonState startButtonState
    ) {
        trackStartButton.setImageResource(startButtonState.getDrawableRes());
        trackMiniStartButton.setImageResource(startButtonState.getExpandedDrawableRes());
    }

    /**
     * state.getTextColorRes() is a color resource id, resolved with ContextCompat.getColor for
     * each of the four labels.
     */
    private void bindTextColor(
            TextView cogTrackLabel,
            TextView speedTrackLabel,
            TextView cogTrackLabelMini,
            TextView speedTrackLabelMini,
            ActiveTrackDetailsViewModel.TextState state
    ) {
        cogTrackLabel.setTextColor(ContextCompat.getColor(this, state.getTextColorRes()));
        speedTrackLabel.setTextColor(ContextCompat.getColor(this, state.getTextColorRes()));
        cogTrackLabelMini.setTextColor(ContextCompat.getColor(this, state.getTextColorRes()));
        speedTrackLabelMini.setTextColor(ContextCompat.getColor(this, state.getTextColorRes()));
    }

    private static void bindTripLabel(
            TextView miniTrackTripValueExpanded,
            String tripText
    ) {
        miniTrackTripValueExpanded.setText(tripText);
    }

    private static void bindTripText(
            TextView activeTrackTripValue,
            String tripText
    ) {
        activeTrackTripValue.setText(tripText);
    }

    /**
     * INVISIBLE keeps both progress bars' space, so the stats below them do not move when progress
     * appears or disappears.
     */
    private static void bindProgress(
            LinearProgressIndicator trackProgressIndicator,
            LinearProgressIndicator trackMiniProgress,
            ActiveTrackDetailsViewModel.ProgressState progressState
    ) {
        trackProgressIndicator.setVisibility(progressState.isVisible() ? View.VISIBLE : View.INVISIBLE);
        trackProgressIndicator.setProgress(progressState.getProgressPercent());
        trackMiniProgress.setVisibility(progressState.isVisible() ? View.VISIBLE : View.INVISIBLE);
        trackMiniProgress.setProgress(progressState.getProgressPercent());
    }

    private static void bindSpeedText(
            TextView trackSpeedValue,
            TextView trackMiniSpeedV2,
            TextView trackSpeedValueMini,
            String speedText
    ) {
        trackSpeedValue.setText(speedText);
        trackMiniSpeedV2.setText(speedText);
        trackSpeedValueMini.setText(speedText);
    }

    private static void bindCogText(
            TextView trackCogValue,
            TextView trackMiniCogValueV2,
            TextView trackCogValueMini,
            String cogText
    ) {
        trackCogValue.setText(cogText);
        trackMiniCogValueV2.setText(cogText);
        trackCogValueMini.setText(cogText);
    }

    private static void applyMapScale(MapControlsBinding2 mapControlsBinding, MapScaleViewModel.MapScaleData data) {
        mapControlsBinding.scaleBar.setMetersPerPixel(data.getMetersPerPixel());
    }

    /**
     * The raw Pair must hold a MapButtonType first and a LocationQuality second; any other content
     * throws ClassCastException on the casts.
     */
    private static void bindLocationButton(MapControlsBinding2 mapControlsBinding, Pair pair) {
        mapControlsBinding.locationButton.setState((MapButtonType) pair.getFirst(), (MapLocationButtonViewModel.LocationQuality) pair.getSecond());
    }

    /**
     * textColor is a color resource id, not a color value, so each view resolves it through
     * ContextCompat.getColor.
     */
    private void applyPrimaryTextColor(
            TextView activeTrackSpeedValue,
            TextView activeTrackCogValue,
            TextView activeTrackTimeLabelValue,
            TextView activeTrackTripValue,
            TextView miniTrackSpeedValue,
            TextView miniTrackCogValue,
            Integer textColor
    ) {
        activeTrackSpeedValue.setTextColor(ContextCompat.getColor(this, textColor));
        activeTrackCogValue.setTextColor(ContextCompat.getColor(this, textColor));
        activeTrackTimeLabelValue.setTextColor(ContextCompat.getColor(this, textColor));
        activeTrackTripValue.setTextColor(ContextCompat.getColor(this, textColor));
        miniTrackSpeedValue.setTextColor(ContextCompat.getColor(this, textColor));
        miniTrackCogValue.setTextColor(ContextCompat.getColor(this, textColor));
    }

    private static void applyZoomButtonsVisibility(MapControlsBinding2 mapControlsBinding, Boolean visible) {
        mapControlsBinding.zoomInButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        mapControlsBinding.zoomOutButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static void onLocationButtonClicked2(
            final MapOverlayViewModel mapOverlayViewModel,
            View v
    ) {
        mapOverlayViewModel.getActiveTrackDetails().onLocationButtonClicked();
    }

    private static void onZoomInClicked(ActiveTrackDetailsViewModel activeTrackDetails, View v) {
        activeTrackDetails.onZoomInButtonClicked();
    }

    private static void onZoomOutClicked(ActiveTrackDetailsViewModel activeTrackDetails, View v) {
        activeTrackDetails.onZoomOutButtonClicked();
    }

    private static void onCompassButtonClicked2(
            final ActiveTrackDetailsViewModel activeTrackDetails,
            View v
    ) {
        activeTrackDetails.getCompassButtonViewModel().onCompassButtonClicked();
    }

    /**
     * The needle keeps its last rotation when the state carries no angle.
     */
    private void applyCompassState(
            CompassButtonViewModel.CompassButtonState compassButtonState
    ) {
        binding.compassCorner.setVisibility(compassButtonState.getCornerImageVisible() ? View.VISIBLE : View.GONE);
        if (compassButtonState.getAngle() != null) {
            binding.compassNeedle.setRotation(compassButtonState.getAngle().floatValue());
        }
    }

    /**
     * The three top buttons and both zoom buttons take the same style type.
     */
    private void applyMapButtonType(MapControlsBinding2 mapControlsBinding, MapButtonType mapButtonType) {
        binding.profileButton.setButtonType(mapButtonType);
        binding.startScreenButton.setButtonType(mapButtonType);
        binding.menuButton.setButtonType(mapButtonType);

        mapControlsBinding.zoomInButton.setButtonType(mapButtonType);
        mapControlsBinding.zoomOutButton.setButtonType(mapButtonType);
    }

    private void onBackToMapClicked(View v) {
        notifyListenersReset();
    }

    /**
     * Each listener gets onReset, followed by onNavigationModeChanged(false), which has an empty
     * body in this class.
     */
    private void notifyListenersReset() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onReset();
            onNavigationModeChanged(false);
        }
    }

    private static void onStartTrackClicked(ActiveTrackDetailsViewModel activeTrackDetails, View v) {
        activeTrackDetails.onClickedStart();
    }

    private static void onStartActiveTrackClicked(ActiveTrackDetailsViewModel activeTrackDetails, View v) {
        activeTrackDetails.onClickedStart();
    }

    private static void onMiniTrackHalfExpandClicked(
            MapOverlayViewModel mapOverlayViewModel,
            View v
    ) {
        mapOverlayViewModel.onActiveTrackHalfExpand();
    }

    private static void onActiveTrackHalfExpandClicked(
            MapOverlayViewModel model,
            View v
    ) {
        model.onActiveTrackHalfExpand();
    }

    @Override
    @NonNull
    public ActiveTrackDetailsViewModel getActiveTrackDetailsViewModel() {
        return mapOverlayViewModel.getActiveTrackDetails();
    }

    @Override
    @NonNull
    public GetStartedViewModel getGetStartedViewModel() {
        return mapOverlayViewModel.getGetStartedViewModel();
    }

    @NonNull
    public MapScaleViewModel getMapScaleViewModel() {
        // Reached through the active track view model; onCameraMoved uses the same instance to
        // refresh the scale.
        return mapOverlayViewModel.getActiveTrackDetails().getMapScaleButtonViewModel();
    }

    @Override
    @NonNull
    public MapLocationButtonViewModel getMapLocationButtonViewModel() {
        return mapOverlayViewModel.getActiveTrackDetails().getMapLocationButtonViewModel();
    }

    /**
     * Despite the name, this hides the current pin and then sends onMeasureFrom with the location
     * to every listener; it does not show a pin itself.
     */
    public void showDroppedPinAt(@NonNull Location location) {
        hideDroppedPin();
        notifyLocationChanged(location);
    }

    @Override
    public void showSavedPlace(@NonNull DroppedPinDetailsViewModel.Pin.SavedPlace savedPlace) {
        mapOverlayViewModel.getDroppedPinDetails().showPin(savedPlace);
    }

    @Override
    public void onCameraMoved(@NonNull Point point, double zoom) {
        getMapScaleViewModel().onMapScaleChanged();
    }

    /**
     * Ignored while canShowOverlay is false. Any interaction closes harbour details. A map tap
     * while a pin is shown only hides that pin and returns, so a tap dismisses rather than drops a
     * new pin. Branches match on the subclass's simple name string, so renaming an Interaction
     * subclass silently disables its branch. For example, a tap with no pin showing gives
     * OnMapClick and drops a pin at the tapped point.
     */
    @Override
    public void onMapInteraction(@NonNull Commands.Interaction interaction) {
        if (canShowOverlay()) {
            if (isHarbourDetailsShown()) {
                closeDrawerAndNavigate();
            }
            if (hasDroppedPin() && interaction instanceof Commands.Interaction.OnMapClick) {
                hideDroppedPin();
                return;
            }
            // Enabled before dispatch; the AIS-item and cluster branches then call hideDroppedPin,
            // which disables it again.
            tooltipBackCallback.setEnabled(true);
            // Interactions are dispatched by their class name
            String simpleName = interaction.getClass().getSimpleName();
            if (simpleName.equals("OnAISItemClicked")) {
                hideDroppedPin();
            } else if (simpleName.equals("OnManOverboardPinClick")) {
                Commands.Interaction.OnManOverboardPinClick click = (Commands.Interaction.OnManOverboardPinClick) interaction;
                mapOverlayViewModel.onShowManOverboard(click.getPoint());
            } else if (simpleName.equals("OnAISCalloutClicked")) {
                navigateTo(NavGraphDirections.actionAisDetails(((Commands.Interaction.OnAISCalloutClicked) interaction).getData()));
            } else if (simpleName.equals("OnHarborClick")) {
                Commands.Interaction.OnHarborClick click = (Commands.Interaction.OnHarborClick) interaction;
                Location location = NauticalLocationProviderKt.toLegacyLocation(click.getPoint());
                // Harbour and gas station points are converted with toLegacyLocation, while saved
                // places and map taps use MapUtilsKt.toLocation.
                mapOverlayViewModel.onShowHarbour(location, click.getId(), click.getShowPin());
            } else if (simpleName.equals("OnSavedPlaceClicked")) {
                Commands.Interaction.OnSavedPlaceClicked clicked = (Commands.Interaction.OnSavedPlaceClicked) interaction;
                Location location = MapUtilsKt.toLocation(clicked.getPoint());
                mapOverlayViewModel.onShowSavedPlace(location, clicked.getId(), -1);
            } else if (simpleName.equals("OnMapClick")) {
                showDroppedPin(MapUtilsKt.toLocation(((Commands.Interaction.OnMapClick) interaction).getPoint()));
            } else if (simpleName.equals("OnClusterClick")) {
                hideDroppedPin();
            } else if (simpleName.equals("OnGasStationClick")) {
                Commands.Interaction.OnGasStationClick click = (Commands.Interaction.OnGasStationClick) interaction;
                Location location = NauticalLocationProviderKt.toLegacyLocation(click.getPoint());
                mapOverlayViewModel.onShowGasStation(location, click.getName(), click.getId());
            }
        }
    }

    /**
     * The parameter is true while the sheet is dragged. The anchored views vanish at once on drag
     * and fade back in when dragging stops.
     */
    private void animateTrackPanel(Boolean visible) {
        if (!visible) {
            TransitionManager.beginDelayedTransition(binding.bottomsheetAnchoredViewsContainer.getRoot(), new Fade());
            binding.bottomsheetAnchoredViewsContainer.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.bottomsheetAnchoredViewsContainer.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    private void onProStatusChanged(boolean isPro) {
        // Goes through logError, which writes a debug log and a Crashlytics breadcrumb rather than
        // reporting an error.
        logError("App Pro Status has changed to: " + isPro);
    }

    @Override
    public void onLoginStateChanged(boolean loggedIn) {
        if (loggedIn) {
            // Only a login marks the user online here; onStop marks the user offline after its
            // sync.
            setUserOnline(true);
        }
    }

    private boolean isTablet() {
        return getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * A null action is ignored. ANCHOR_GUARD.STOP reaches the service with startForegroundService,
     * so Android requires the service to call startForeground soon after it starts.
     * PLOTTER_NAME.STOP is handed to the active track view model.
     */
    private void handleIntentAction(Intent intent, String action) {
        if (action != null) {
            if (action.equals("com.core.nautical.anchorguard.AnchorGuardService.OPEN")) {
                openAnchorGuard();
            } else if (action.equals("ANCHOR_GUARD.STOP")) {
                ContextCompat.startForegroundService(
                        getApplicationContext(),
                        AnchorGuardService.Companion.stopIntent(getApplicationContext())
                );
            } else if (action.equals("PLOTTER_NAME.STOP")) {
                mapOverlayViewModel
                        .getActiveTrackDetails()
                        .onStopPlotterNotificationActionClicked();
            }
        }
    }

    /**
     * Map.getOrDefault needs API 24 or later. A missing fine-location entry counts as not granted.
     * For example, a user who grants only approximate location gets false here, and the
     * precise-location dialog opens.
     */
    private void onLocationPermissionResult(Map<String, Boolean> result) {
        Boolean fineAccessGranted = result.getOrDefault(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Boolean.FALSE
        );

        if (fineAccessGranted != null && !fineAccessGranted) {
            createPreciseLocationDialog().show();
        }
    }

    private void requestLocationPermission() {
        locationPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    private void handleDeepLink(DeepLinkModel page) {
        // Coordinate links are shown only when canShowOverlay allows it; screen links are not
        // gated. Unknown screen targets fall through to default and do nothing.
        if (page instanceof DeepLinkModel.CoordinateDeepLink && canShowOverlay()) {
            DeepLinkModel.CoordinateDeepLink data = (DeepLinkModel.CoordinateDeepLink) page;
            showSharedLocation(data);
        }

        if (page instanceof DeepLinkModel.ScreenDeepLink) {
            DeepLinkModel.ScreenTarget target = ((DeepLinkModel.ScreenDeepLink) page).getTarget();

            switch (target) {
                case HandleSubscriptions:
                    openSubscriptions();
                    break;
                case ProSubscription:
                    showProSubscription(EntitlementFeatureItemType.None.instance);
                    break;
                case HydrographicaSubscription:
                    showHydrographicaSubscription(EntitlementFeatureItemType.Hydro.None.instance);
                    break;
                case HamnguidenSubscription:
                    showHamnguidenSubscription(EntitlementFeatureItemType.Hamn.None.instance);
                    break;
                default:
                    break;
            }
        }
    }

    private void showSharedLocation(DeepLinkModel.CoordinateDeepLink data) {
        // Enables back so the shared location can be closed like a dropped pin.
        tooltipBackCallback.setEnabled(true);
        mapOverlayViewModel.onShowSharedLocation(data);
    }

    private void showGetStartedFlow2() {
        mapOverlayViewModel.getGetStartedViewModel().showGetStartedFlow();
    }

    private void notifyLocationChanged(Location location) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onMeasureFrom(location);
        }
    }

    private void notifyAisVessel(AISModelCompact vessel) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onShowAisVessel(vessel);
        }
    }

    /**
     * The feature type goes both into actionPaywall and into setFeatureType; fromMap is set for
     * the paywall destination.
     */
    private void showProSubscription(EntitlementFeatureItemType featureType) {
        navigateTo(
                NavGraphDirections.actionPaywall(
                                EntitlementType.Pro.instance.getName(),
                                featureType
                        )
                        .setFeatureType(featureType)
                        .setFromMap(true)
        );
    }

    /**
     * The dialog stays cancelable, so dismissing it with back or an outside tap leaves the warning
     * unaccepted; only the positive button stores acceptance.
     */
    private void showAisWarningDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(getString(R.string.startup_warning_title));
        builder.setMessage(getString(R.string.ais_warning_dialog));
        builder.setPositiveButton(
                getString(R.string.startup_warning_button),
                (dialog, which) -> {
                    preferences.setAisWarningAccepted(true);
                    dialog.dismiss();
                }
        );
        builder.show();
    }

    private void openSubscriptions() {
        navigateTo(NavGraphDirections.actionSubscriptions().setFromMap(true));
    }

    private void showHamnguidenSubscription(EntitlementFeatureItemType.Hamn.None featureType) {
        navigateTo(
                NavGraphDirections.actionPaywall(
                                EntitlementType.Hamnguiden.instance.getName(),
                                featureType
                        )
                        .setFeatureType(featureType)
                        .setFromMap(true)
        );
    }

    private void showHydrographicaSubscription(EntitlementFeatureItemType.Hydro featureType) {
        navigateTo(
                NavGraphDirections.actionPaywall(
                                EntitlementType.MapHydrographica.instance.getName(),
                                featureType
                        )
                        .setFeatureType(featureType)
                        .setFromMap(true)
        );
    }

    // Overlays are only shown while no full screen destination or onboarding covers the map
    private boolean canShowOverlay() {
        // Each is*Shown term asks the NavController for its current destination, so this throws
        // IllegalStateException if the nav host fragment is absent. preferences must already be
        // set by onCreate.
        return !isNavigationLocked()
                && !isAnchorGuardShown()
                && !isGalteTroShown()
                && !isEditRouteShown()
                && !isPlotterDetailShown()
                && !isMeasureDistanceShown()
                && !preferences.isOnboardingActive();
    }

    private boolean hasDroppedPin() {
        // Visibility comes from the view model, not from the sheet's views.
        return mapOverlayViewModel.isDroppedPinVisible();
    }

    private void updateUserLocation(Location location) {
        mapOverlayViewModel.onUserLocationUpdate(location);
    }

    private boolean isLauncherVisible() {
        return binding.launcherContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Looks the fragment up on every call instead of caching the controller.
     */
    private NavController getNavController() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);

        if (navHostFragment == null) {
            throw new IllegalStateException(
                    "Cannot find navHostFragment in " + MapActivity.class.getSimpleName()
            );
        }

        return navHostFragment.getNavController();
    }

    /**
     * Enables back for the pin before asking the view model to show it, so the first back press
     * afterwards hides it.
     */
    private void showDroppedPin(Location point) {
        tooltipBackCallback.setEnabled(true);
        mapOverlayViewModel.onShowDroppedPin(point);
    }

    /**
     * Disables the tooltip back callback together with hiding, so later back presses go to the
     * lower-priority callbacks.
     */
    private void hideDroppedPin() {
        tooltipBackCallback.setEnabled(false);
        mapOverlayViewModel.onHideDroppedPin();
    }

    /**
     * Returns the default display's height in pixels as reported by getMetrics;
     * setupActiveTrackSheet divides the half-expanded peek by it.
     */
    private int getScreenHeight() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    /**
     * From API 34, FOREGROUND_SERVICE_LOCATION is requested along with coarse and fine location.
     * When canRequestPermissions says the system dialog can be shown, the request goes out with
     * code 0; otherwise it falls back to the launcher, which asks for fine location only.
     */
    private void requestLocationPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.FOREGROUND_SERVICE_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        }

        if (ContextPermissionsKt.canRequestPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 0);
        } else {
            requestLocationPermission();
        }
    }

    @Override
    public void onManOverboard(@NonNull Point point) {
        // Like most overlay events, the man-overboard pin is shown only while canShowOverlay
        // allows it.
        if (canShowOverlay()) {
            mapOverlayViewModel.onShowManOverboard(point);
        }
    }

    /**
     * Request code 210 is the one onActivityResult sends on to importGpxFile.
     */
    private void launchGpxFilePicker() {
        startActivityForResult(VelbeRiaPresenter.createExportIntent(), 210);
    }

    /**
     * This hands the picked Uri to VelbeRiaPresenter.export. The progress message from
     * onExportStarted is dismissed on both success and failure.
     */
    private void importGpxFile(Uri uri) {
        // A new presenter is built on each call from the app component. Each ExportView callback
        // touches the fragment manager, so each one expects to be called on the main thread.
        new VelbeRiaPresenter(getAppComponent()).startExport(uri, new VelbeRiaPresenter.ExportView() {
            @Override
            public void onFileSaved(Uri uri) {
                DialogHelper.dismissCurrent(getSupportFragmentManager());
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                Context context = MapActivity.this;
                toastHelper.showToast(context, context.getString(R.string.gpx_success), R.drawable.gpx_import_success);
            }

            @Override
            public void showError(String errorMessage) {
                DialogHelper.dismissCurrent(getSupportFragmentManager());
                ToastHelper.INSTANCE.showToast(MapActivity.this, errorMessage, R.drawable.gpx_import_failed);
            }

            @Override
            public void showLoading() {
                DialogHelper.showMessage(getString(R.string.gpx_export_progress), getSupportFragmentManager());
            }
        });
    }

    /**
     * distinctUntilChanged drops a wrapper equal to the previous one, so the permission prompt
     * comes only when the active plotter id changes.
     */
    private void subscribeActivePlotter() {
        plotterSubscription = activePlotterUseCase.getActivePlotterIdFlowable()
                .distinctUntilChanged().subscribe(
                        this::onPlotterStarted,
                        Throwable::printStackTrace
                );
    }

    private void onPlotterStarted(ActivePlotterUseCase.PlotterIdWrapper plotterIdWrapper) throws Exception {
        // Prompts only when a plotter is active and notification permission is not held; a null id
        // means nothing is recorded.
        if (plotterIdWrapper.getPlotterId() != null && !ContextPermissionsKt.hasNotificationPermission(this)) {
            onPostNotificationPermissionRequired();
        }
    }

    /**
     * No distinctUntilChanged here, so every emission with a non-null id starts PlotterService
     * again.
     */
    private void subscribePlotterStart() {
        disposables.add(activePlotterUseCase.getActivePlotterIdFlowable().subscribe(
                this::startPlotterService,
                Throwable::printStackTrace
        ));
    }

    private void notifyMapPointChanged(Point point) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onMoveCamera(point);
        }
    }

    private void notifyDroppedPinConfig(DroppedPinDetailsViewModel.DroppedPinConfig config) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onDroppedPinChanged(config);
        }
    }

    private void notifyActiveTrackEvent(ActiveTrackDetailsViewModel.ActiveTrackEvent event) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onActiveTrackEvent(event);
        }
    }

    /**
     * Not cancelable, so the user must pick either opening location settings or continuing without
     * precise location.
     */
    private AlertDialog createPreciseLocationDialog() {
        return new MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.precise_location_dialog_message))
                .setPositiveButton(
                        R.string.precise_location_dialog_go_to_settings,
                        (dialog, which) -> onOpenLocationSettingsClicked(dialog, which)
                )
                .setNegativeButton(
                        R.string.precise_location_dialog_continue,
                        (dialog, which) -> onContinueClicked(dialog, which)
                )
                .create();
    }

    private static void onContinueClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onOpenLocationSettingsClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private void onLocationUpdate(com.mapbox.common.location.Location location) throws Exception {
        // Converts the Mapbox location to an android.location.Location before handing it to the
        // overlay view model.
        updateUserLocation(NauticalLocationProviderKt.toLocation(location));
    }

    private static void logLocationError(Throwable error) throws Exception {
        Logger.error(MapActivity.TAG, "Failed to get location from LocationProvider: " + error.getMessage());
    }

    /**
     * Asks only when the permission check fails; the false argument is passed to
     * hasLocationPermission as given.
     */
    private void checkLocationPermission() {
        if (!ContextPermissionsKt.hasLocationPermission(this, false)) {
            requestLocationPermissions();
        }
    }

    /**
     * Success results are ignored; only Result.Error is logged.
     */
    private void onCustomerInfoUpdated(Result result) throws Exception {
        if (result instanceof Result.Error) {
            logError("Failed to update customer info from MapActivity");
        }
    }

    private void subscribeCustomerInfo() {
        disposables.add(revCatUseCase.customerInfoUpdates().subscribe(this::onCustomerInfoUpdated, this::onCustomerInfoError));
    }

    private void onCustomerInfoError(Throwable throwable) throws Exception {
        logError("Failed to update customer info from MapActivity");
    }

    private void postPlotterStopped() {
        // Posted on the shared event bus so other subscribers learn that the plotter stopped.
        CoreApplication.getEventBus().post(new PlotterStoppedEvent());
    }

    /**
     * The plotter id is passed under a fixed extra key. ContextCompat.startForegroundService uses
     * startForegroundService from API 26 and startService before that.
     */
    private void startPlotterService(ActivePlotterUseCase.PlotterIdWrapper plotterIdWrapper) throws Exception {
        if (plotterIdWrapper.getPlotterId() != null) {
            Intent plotterIntent = new Intent(this, PlotterService.class);
            plotterIntent.putExtra("com.core.nautical.plotter.create.service.PlotterService.PLOTTER_ID_KEY", plotterIdWrapper.getPlotterId());
            ContextCompat.startForegroundService(this, plotterIntent);
        }
    }

    private void observeGetStarted() {
        mapOverlayViewModel.getGetStartedViewModel().events().observe(this, this::handleGetStartedEvent);
    }

    /**
     * Routes get-started events to screens. The three paywall events set both fromMap and
     * fromGetStarted, pairing each entitlement with its matching "None" feature type.
     * CloseGetStarted navigates to the get-started destination with showTooltips false.
     */
    private void handleGetStartedEvent(GetStartedViewModel.GetStartedEvent event) {
        if (event instanceof GetStartedViewModel.GetStartedEvent.AddBoatInfo) {
            navigateTo(NavGraphDirections.actionBoatInfo().setFromGetStarted(true));
        } else if (event instanceof GetStartedViewModel.GetStartedEvent.AddHarborInfo) {
            navigateTo(NavGraphDirections.actionHomeHarbour().setFromGetStarted(true));
        } else if (event instanceof GetStartedViewModel.GetStartedEvent.GetProSplash) {
            navigateTo(NavGraphDirections.actionPaywall(
                            EntitlementType.Pro.instance.getName(),
                            EntitlementFeatureItemType.None.instance
                    )
                    .setFromMap(true)
                    .setFromGetStarted(true)
            );
        } else if (event instanceof GetStartedViewModel.GetStartedEvent.GetHydrographicaSplash) {
            navigateTo(NavGraphDirections.actionPaywall(
                            EntitlementType.MapHydrographica.instance.getName(),
                            EntitlementFeatureItemType.Hydro.None.instance
                    )
                    .setFromMap(true)
                    .setFromGetStarted(true)
            );
        } else if (event instanceof GetStartedViewModel.GetStartedEvent.ShowTooltips) {
            navigateTo(NavGraphDirections.actionTooltips());
        } else if (event instanceof GetStartedViewModel.GetStartedEvent.ShowShareBoatInfoLocation) {
            showShareLocationDialog();
        } else if (event instanceof GetStartedViewModel.GetStartedEvent.GetHamnguidenSplash) {
            navigateTo(NavGraphDirections.actionPaywall(
                            EntitlementType.Hamnguiden.instance.getName(),
                            EntitlementFeatureItemType.Hamn.None.instance
                    )
                    .setFromMap(true)
                    .setFromGetStarted(true)
            );
        } else if (event instanceof GetStartedViewModel.GetStartedEvent.CloseGetStarted) {
            navigateTo(NavGraphDirections.actionGetStarted().setFromMap(true).setShowTooltips(false));
        }
    }

    private void showShareLocationDialog() {
        // Not cancelable, so one of the two buttons must be used; the dialog is kept in a field
        // for onDestroy.
        shareLocationDialog = new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.share_location_with_other_label)
                .setMessage(R.string.share_location_with_other_info)
                .setCancelable(false)
                .setPositiveButton(
                        R.string.share_location_with_other_okay,
                        (dialog, which) -> onShareLocationOkClicked(dialog, which)
                )
                .setNegativeButton(
                        R.string.share_location_with_other_hide_me,
                        (dialog, which) -> onHideLocationClicked(dialog, which)
                )
                .create();

        shareLocationDialog.show();
    }

    /**
     * Without notification permission, it only requests it with code 4; sharing is neither enabled
     * nor reported dismissed in that branch.
     */
    private void onShareLocationOkClicked(DialogInterface dialog, int which) {
        if (!ContextPermissionsKt.hasNotificationPermission(this)) {
            requestNotificationPermission();
        } else {
            new ShareLocationEnabler(preferences).enable();
            dialog.dismiss();
            mapOverlayViewModel.getGetStartedViewModel().shareLocationDismissed();
        }
    }

    private void onHideLocationClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        mapOverlayViewModel.getGetStartedViewModel().shareLocationDismissed();
    }

    /**
     * Bound to the activity lifecycle, so changes are handled only while it is at least started.
     */
    private void observeLocationSharingPreference() {
        preferences.getShareLocationPreference().getLiveData().observe(this, this::onShareLocationPreferenceChanged);
    }

    /**
     * If sharing is switched on without both location and notification permission, the preference
     * is written back to false; that write fires this observer again with false, which stops the
     * service.
     */
    private void onShareLocationPreferenceChanged(Boolean enabled) {
        if (enabled) {
            if (canShareLocation()) {
                startLocationSharingService();
            } else {
                preferences.getShareLocationPreference().set(Boolean.FALSE);
            }
        } else {
            stopLocationSharingService();
        }
    }

    private boolean canShareLocation() {
        return ContextPermissionsKt.hasLocationPermission(this, false) && ContextPermissionsKt.hasNotificationPermission(this);
    }

    /**
     * Runs the sharing service in the foreground, so it must call startForeground soon after
     * starting.
     */
    private void startLocationSharingService() {
        ContextCompat.startForegroundService(this, new Intent(this, AISPlusLocationSharingService.class));
    }

    /**
     * Also called from every onStop.
     */
    private void stopLocationSharingService() {
        stopService(new Intent(this, AISPlusLocationSharingService.class));
    }

    /**
     * The observer is attached before requestReview, so a Completed event that follows the request
     * has an observer to reach.
     */
    private void observeReviewEvents() {
        reviewViewModel.events().observe(this, this::onReviewEvent);
        reviewViewModel.requestReview();
    }

    /**
     * On Completed, the Play review flow runs in two steps: requestReviewFlow obtains a
     * ReviewInfo, and onReviewInfoReceived launches it.
     */
    private void onReviewEvent(ReviewViewModel.UiEvent event) {
        if (event instanceof ReviewViewModel.UiEvent.Completed) {
            ReviewManager reviewManager = ReviewManagerFactory.create(this);
            reviewManager.requestReviewFlow()
                    .addOnCompleteListener(task -> onReviewInfoReceived(reviewManager, task));
        }
    }

    /**
     * A failed request goes to onReviewError with its exception. Completion of launchReviewFlow
     * says only that the flow ended, not whether a review was left.
     */
    private void onReviewInfoReceived(ReviewManager reviewManager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(this::onReviewFlowComplete);
        } else {
            reviewViewModel.onReviewError(task.getException());
        }
    }

    private void onReviewFlowComplete(Task<Void> ignored) {
        reviewViewModel.onReviewFlowCompleted();
    }

    private void showOutdatedMapsDialog() {
        // Not cancelable; one button opens offline maps and the other just closes the dialog.
        expiredMapsDialog = new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.offline_map_expired_maps_dialog_title)
                .setMessage(R.string.offline_map_expired_maps_dialog_text)
                .setCancelable(false)
                .setPositiveButton(
                        R.string.offline_map_expired_maps_dialog_go_to_maps,
                        (dialog, which) -> onGoToMapsClicked(dialog, which)
                )
                .setNegativeButton(
                        R.string.offline_map_expired_maps_dialog_ok,
                        (dialog, which) -> onDismissExpiredMapsClicked(dialog, which)
                )
                .create();

        expiredMapsDialog.show();
    }

    private static void onDismissExpiredMapsClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onGoToMapsClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        openOfflineMaps();
    }

    private void openOfflineMaps() {
        navigateTo(MenuFragmentDirections.actionOfflineMaps());
    }

    /**
     * Clears navigation, route navigation and measure-distance flags on a fresh start.
     */
    private void resetNavigationPrefs() {
        preferences.setNavigationActive(false);
        preferences.setRouteNavigationActive(false);
        preferences.setMeasureDistanceActive(false);
    }

    /**
     * Keeps the Realtime Database path users/<uid>/ synced while online is true; for uid "abc" the
     * path is "users/abc/". Nothing happens when no Firebase user is signed in.
     */
    private void setUserOnline(boolean online) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            String uid = user.getUid();
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("users/" + uid + "/").keepSynced(online);
        }
    }

    /**
     * Writes a debug log and adds the message to Crashlytics' log, which is sent with the next
     * crash report.
     */
    private void logError(String errorMessage) {
        Logger.debug(TAG, errorMessage);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(errorMessage);
    }

    private void observeOutdatedMaps() {
        // The subscription joins disposables; outdated maps open the dialog, and errors are only
        // logged.
        Disposable disposable = outdatedOfflineMapsUseCase.checkOutdatedMaps()
                .subscribe(
                        this::onOutdatedMapsChecked,
                        MapActivity::logOfflineMapsError
                );

        disposables.add(disposable);
    }

    private void checkGooglePlayServices() {
        // Any nonzero status from isGooglePlayServicesAvailable opens the library's error dialog
        // with request code 9133 on every resume.
        int gotPlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(NauticalCoreApplication.getInstance());
        if (gotPlayServices != 0) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, gotPlayServices, 9133).show();
        }
    }

    /**
     * The Pro entitlement or a signed-in account opens the profile with the same analytics event.
     * Anyone else gets a create-account click event and the login screen.
     */
    private void onProfileClicked() {
        if (revCatUseCase.hasEntitlement(EntitlementType.Pro.instance.getName())) {
            analytics.onAnalyticsEvent(new AnalyticsEvent.Click(ProfileAction.INSTANCE, "startscreen", "icon"));
            navigateTo(NavGraphDirections.actionProfile().setFromMap(true));
        } else if (signInManager.isSignedIn()) {
            analytics.onAnalyticsEvent(new AnalyticsEvent.Click(ProfileAction.INSTANCE, "startscreen", "icon"));
            navigateTo(NavGraphDirections.actionProfile().setFromMap(true));
        } else {
            analytics.onAnalyticsEvent(new AnalyticsEvent.Click("create_account_goto", "startscreen", "Profile icon", "icon"));
            navigateToLogin();
        }
    }

    private void openStartScreen() {
        analytics.onAnalyticsEvent(new AnalyticsEvent.Click(StartScreenAction.INSTANCE, "startscreen", "icon"));
        // Logs the start-screen click, then opens the start screen with fromMap set.
        navigateTo(NavGraphDirections.actionStartScreen().setFromMap(true));
    }

    private void openAnchorGuard() {
        navigateTo(MenuFragmentDirections.actionAnchorGuard());
    }

    /**
     * The clip label is empty. The toast always says coordinates, matching the one caller, which
     * copies the pin's location string.
     */
    private void copyToClipboard(String text) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        Toast.makeText(this, getString(R.string.snackbar_coordinates_copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    private void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system chooser's default title.
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Public static so it can be called without an activity instance; it forwards every argument
     * unchanged to applyDashboardVisibility.
     */
    public static void updatePremiumViews(
            TextView speedPlaceholder,
            ShapeableImageView speedPlaceholderIcon,
            TextView cogPlaceholder,
            ShapeableImageView cogPlaceholderIcon,
            TextView speed,
            ShapeableImageView speedIcon,
            TextView cog,
            ShapeableImageView cogIcon,
            TextView tripLabel,
            TextView tripStat,
            TextView timeLabel,
            TextView timeStat,
            BottomSheetBinding activeTrackBinding,
            Boolean visible
    ) {
        applyDashboardVisibility(speedPlaceholder, speedPlaceholderIcon, cogPlaceholder, cogPlaceholderIcon, speed,
                speedIcon, cog, cogIcon, tripLabel, tripStat, timeLabel, timeStat, activeTrackBinding, visible);
    }

    private static void applyTimeLabelVisibility(TextView activeTrackTimeLabel, Boolean visible) {
        activeTrackTimeLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static void applyTimeDurationVisibility(
            TextView activeTrackTimeLabelValue,
            TextView miniTrackActiveNavigationTimeCollapsed,
            TextView miniTrackActiveNavigationTimeCollapsedLabel,
            Boolean visible
    ) {
        // The expanded-track time value and label use INVISIBLE so their space stays, while the
        // main time value uses GONE.
        activeTrackTimeLabelValue.setVisibility(visible ? View.VISIBLE : View.GONE);
        miniTrackActiveNavigationTimeCollapsed.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        miniTrackActiveNavigationTimeCollapsedLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Value and label are shown or removed together.
     */
    private static void applyTripVisibility(TextView activeTrackTripValue, TextView activeTrackTripLabel, Boolean visible) {
        activeTrackTripValue.setVisibility(visible ? View.VISIBLE : View.GONE);
        activeTrackTripLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static void applyExpandedTripVisibility(TextView miniTrackTripValueExpanded, TextView miniTrackTripLabelExpanded, Boolean visible) {
        miniTrackTripValueExpanded.setVisibility(visible ? View.VISIBLE : View.GONE);
        miniTrackTripLabelExpanded.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * visible true shows the real speed, COG, trip and time views and hides the pro icons and
     * overlay; false does the reverse. For example, false makes speed INVISIBLE so its space is
     * kept, and shows speedIcon and proOverlay.
     */
    private static void applyDashboardVisibility(
            TextView speedPlaceholder,
            ShapeableImageView speedPlaceholderIcon,
            TextView cogPlaceholder,
            ShapeableImageView cogPlaceholderIcon,
            TextView speed,
            ShapeableImageView speedIcon,
            TextView cog,
            ShapeableImageView cogIcon,
            TextView tripLabel,
            TextView tripStat,
            TextView timeLabel,
            TextView timeStat,
            BottomSheetBinding activeTrackBinding,
            Boolean visible
    ) {
        speedPlaceholder.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        speedPlaceholderIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
        cogPlaceholder.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        cogPlaceholderIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
        speed.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        speedIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
        cog.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        cogIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
        tripLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tripStat.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        timeLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        timeStat.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        activeTrackBinding.expandedTrack.proOverlay.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
