/*
 * Runs a one-shot sync of eight independent data streams for a signed-in user and tells the
 * attached SyncView when all have reported or when one fails. attachView starts every stream at
 * once. Each success, and for several streams each error too, calls onSyncStepDone, which counts
 * up in pendingCount until it reaches eight. Failures in the boat data, settings, trace or POI
 * chains go to onSyncFailed, which cancels the rest and reports the error. The counter and the
 * subscriptions composite are the shared state, and both are reset after completion or failure.
 */
package app.sync;

import com.core.nautical.common.Result;
import com.core.nautical.mvp.LoggingSubscriber;
import com.core.nautical.plotter.create.model.PlotterTraceRealm;
import com.core.nautical.poi.model.UserPOIRealm;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.userdata.firebase.ProfileRepository;
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase;
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase;
import com.google.firebase.auth.FirebaseAuth;

import app.plotter.sync.PlotterTraceFetchUseCase;
import app.plotter.sync.PlotterTraceSyncUseCase;
import app.plotter.trace.PlotterTraceDiff;
import app.plotter.trace.PlotterTraceDiffer;
import app.profile.ProfileService;
import consent.SyncConsentDetailsUseCase;
import app.galtetro.domain.GalteTroInteractor;
import app.route.RouteMap;
import app.route.RouteSummary;
import app.settings.SettingsData;
import app.settings.SettingsMapper;
import app.support.TextMessage;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

import app.poi.sync.PoiDiffResult;
import app.poi.sync.PoiDiffer;
import app.poi.sync.PoiRepository;
import app.poi.sync.PoiSyncUseCase;

public class SyncPresenter {

    /**
     * Passed to every LoggingSubscriber as its log tag.
     */
    public static final String TAG = "mb.m";

    SyncAnalyticsIDUseCase syncAnalyticsId;

    RouteMap settingsUseCase;

    /**
     * Holds the disposables of the Rx streams started in attachView. The use cases run through
     * execute are not held here and are stopped separately in cancelAll.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    RouteSummary settingsSync;

    RevCatUseCase revCatUseCase;

    PlotterTraceFetchUseCase plotterTraceFetch;

    PoiRepository poiFetch;

    PoiSyncUseCase poiSync;

    PlotterTraceSyncUseCase plotterTraceSync;

    SyncBoatDataUseCase boatDataSync;

    /**
     * Counts finished steps and only has meaning between attachView and the next resetState.
     */
    private int pendingCount;

    SyncConsentDetailsUseCase profileRepository;

    ProfileService entitlementUseCase;

    GalteTroInteractor syncLocalData;

    private SyncView view;

    /**
     * Assumes each of the eight chains reports exactly once; a chain that reported twice would
     * reach eight early. Example: after six steps have reported, two more calls are needed before
     * onSyncComplete fires and the state is cleared.
     */
    private void onSyncStepDone() {
        pendingCount++;
        // sync is complete once all eight steps have reported back
        if (pendingCount == 8) {
            view.onSyncComplete();
            resetState();
        }
    }

    private void onSyncFailed(Throwable e) {
        // Cancelling first stops the other streams and zeroes the counter before the view hears of
        // the error.
        cancelAll();
        view.onSyncError(e);
    }

    private void resetState() {
        pendingCount = 0;
        // clear disposes every held stream but leaves the composite usable for the next
        // attachView.
        subscriptions.clear();
    }

    /**
     * Last link of the purchases step. Success or failure of the cached-or-fetched call each
     * counts as one finished step, so a purchase error never fails the sync.
     */
    private void refreshPurchases() {
        subscriptions.add(
                revCatUseCase.cachedOrFetchedCompletable()
                        .subscribe(
                                this::onSyncStepDone,
                                this::onPurchaseFetchError
                        ));
    }

    /**
     * Drops the cached purchases before syncing them, then refreshes. If the sync itself fails,
     * retryRefresh still runs the refresh, so the step is counted either way.
     */
    private void restorePurchases() {
        revCatUseCase.clearCache();
        subscriptions.add(
                revCatUseCase.syncPurchasesCompletable()
                        .subscribe(
                                this::refreshPurchases,
                                this::retryRefresh
                        ));

    }

    private void retryRefresh(Throwable throwable) throws Exception {
        refreshPurchases();
    }

    private void onPurchaseFetchError(Throwable throwable) throws Exception {
        onSyncStepDone();
    }

    public void attachView(SyncView view) {
        this.view = view;

        //no user, just finish and move on
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            this.view.onSyncComplete();
            resetState();
            return;
        }

        // Step 1, boat data: success counts, and failure aborts the whole sync through
        // onSyncFailed.
        subscriptions.add(boatDataSync.sync(
                () -> onFetchStepDone(),
                e -> onFetchStepError(e)
        ));

        // Step 2: settings are fetched, mapped by SettingsMapper and pushed through settingsSync.
        // Only settingsSync's onNext counts the step, and an error in either stage aborts.
        settingsUseCase.execute(new LoggingSubscriber<SettingsData>(TAG) {
            @Override
            public void onNext(SettingsData result) {
                SettingsData converted = new SettingsMapper().map(result);
                settingsSync.execute(converted, new LoggingSubscriber<TextMessage>(TAG) {
                    @Override
                    public void onNext(TextMessage textMessage) {
                        onSyncStepDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSyncFailed(e);
                    }

                });

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onSyncFailed(e);
            }
        });

        plotterTraceFetch.execute(new LoggingSubscriber<PlotterTraceDiff>(TAG) {
            @Override
            public void onNext(PlotterTraceDiff diff) {
                // Step 3 reconciles the fetched trace diff before syncing. Both lists are keyed by
                // id. The ids returned by findDuplicateIds are dropped from both maps and passed
                // on separately. Each map is then subtracted from the other to give the removed
                // and added lists.
                PlotterTraceDiffer plotterTraceDiffer = new PlotterTraceDiffer();
                Map<String, PlotterTraceRealm> fetchedRemoved = plotterTraceDiffer.toMapById(diff.getRemoved());
                Map<String, PlotterTraceRealm> fetchedAdded = plotterTraceDiffer.toMapById(diff.getAdded());

                List<String> fetchedRemovedDupeIds = plotterTraceDiffer.findDuplicateIds(fetchedRemoved, fetchedAdded);
                plotterTraceDiffer.removeIds(fetchedRemoved, fetchedRemovedDupeIds);
                plotterTraceDiffer.removeIds(fetchedAdded, fetchedRemovedDupeIds);

                List<PlotterTraceRealm> removed = plotterTraceDiffer.subtract(fetchedRemoved, fetchedAdded);
                List<PlotterTraceRealm> added = plotterTraceDiffer.subtract(fetchedAdded, fetchedRemoved);
                // PlotterTraceDiff takes added before removed, the reverse of the PoiDiffResult
                // call below, so keep each order when editing.
                PlotterTraceDiff traceDiff = new PlotterTraceDiff(added, removed, fetchedRemovedDupeIds);
                plotterTraceSync.execute(traceDiff, new LoggingSubscriber<TextMessage>(TAG) {
                    @Override
                    public void onNext(TextMessage textMessage) {
                        onSyncStepDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSyncFailed(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onSyncFailed(e);
            }
        });

        poiFetch.execute(new LoggingSubscriber<PoiDiffResult>(TAG) {
            @Override
            public void onNext(PoiDiffResult diff) {
                // Step 4 applies the same reconciliation as the traces, here to POIs.
                PoiDiffer poiDiffer = new PoiDiffer();
                Map<String, UserPOIRealm> fetchedRemoved = poiDiffer.toMapById(diff.getRemoved());
                Map<String, UserPOIRealm> fetchedAdded = poiDiffer.toMapById(diff.getAdded());

                List<String> fetchedRemovedDupeIds = poiDiffer.findDuplicateIds(fetchedRemoved, fetchedAdded);
                poiDiffer.removeIds(fetchedRemoved, fetchedRemovedDupeIds);
                poiDiffer.removeIds(fetchedAdded, fetchedRemovedDupeIds);

                List<UserPOIRealm> removed = poiDiffer.subtract(fetchedRemoved, fetchedAdded);
                List<UserPOIRealm> added = poiDiffer.subtract(fetchedAdded, fetchedRemoved);
                // PoiDiffResult takes removed first, then added.
                PoiDiffResult diffResult = new PoiDiffResult(removed, added, fetchedRemovedDupeIds);
                poiSync.execute(diffResult, new LoggingSubscriber<TextMessage>(TAG) {
                    @Override
                    public void onNext(TextMessage textMessage) {
                        onSyncStepDone();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSyncFailed(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onSyncFailed(e);
            }
        });

        // Step 5, local data pulled from Firebase: an error is swallowed and still counts as done.
        subscriptions.add(
                syncLocalData
                        .syncFromFirebase()
                        .subscribe(
                                this::onSyncStepDone,
                                this::onIgnoredError
                        ));

        // Step 6, a refreshed profile fetch: both the result and an error count as done.
        subscriptions.add(
                entitlementUseCase.fetchProfileDetailsOnce(ProfileRepository.Params.Refresh.INSTANCE)
                        .subscribe(
                                this::onStepResult,
                                this::onStepRetryError
                        ));

        //push any analytics ID up
        subscriptions.add(
                syncAnalyticsId
                        .syncToLocalThenFromLocalSingle()
                        .subscribe(
                                this::onAuthChanged,
                                this::onSecondaryError
                        ));

        // Step 8, consent details sync: either outcome counts as done.
        subscriptions.add(
                profileRepository.sync()
                        .subscribe(
                                this::onSyncStepDone,
                                this::onTertiaryError
                        ));

    }

    /**
     * An error in the analytics-ID step counts step 7 as done without running the purchases
     * restore.
     */
    private void onSecondaryError(Throwable throwable) throws Exception {
        onSyncStepDone();
    }


    private void onTertiaryError(Throwable throwable) throws Exception {
        onSyncStepDone();
    }


    private void onStepResult(Result result) throws Exception {
        onSyncStepDone();
    }

    private void onStepRetryError(Throwable throwable) throws Exception {
        onSyncStepDone();
    }

    /**
     * On analytics-ID success, step 7 continues into restorePurchases and is counted only when
     * refreshPurchases reports.
     */
    private void onAuthChanged(Result result) throws Exception {
        restorePurchases();
    }

    private void onIgnoredError(Throwable throwable) throws Exception {
        onSyncStepDone();
    }

    /**
     * These adapters return Unit for the callbacks passed to boatDataSync.sync.
     */
    private Unit onFetchStepDone() {
        onSyncStepDone();
        return Unit.INSTANCE;
    }

    private Unit onFetchStepError(Throwable error) {
        onSyncFailed(error);
        return Unit.INSTANCE;
    }

    /**
     * Stops the use cases started with execute, which are not in the composite. It then zeroes the
     * counter and disposes the composite streams. Being public, it also lets callers abort a sync
     * in progress.
     */
    public void cancelAll() {
        settingsUseCase.unsubscribe();
        plotterTraceFetch.unsubscribe();
        poiFetch.unsubscribe();
        settingsSync.unsubscribe();
        plotterTraceSync.unsubscribe();
        poiSync.unsubscribe();
        resetState();
    }

    /**
     * Callbacks the presenter reports to. onSyncError and onSyncComplete default to onSyncFailed
     * and onSyncFinished, which do nothing, so an implementation may override either name of each
     * pair.
     */
    public interface SyncView {
        default void onSyncError(Throwable ex) { onSyncFailed(ex); }

        default void onSyncComplete() { onSyncFinished(); }

        default void onSyncFailed(Throwable ex) { }

        default void onSyncFinished() { }
    }
}
