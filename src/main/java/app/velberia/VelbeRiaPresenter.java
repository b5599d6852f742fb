/*
 * Exports routes, plotter tracks and POIs into one GPX document at a location the user picks.
 * createExportIntent asks the system for that location. startExport stores the view and URI, then
 * starts the three export helpers with one shared ExportCallbackAdapter built around this
 * presenter. onDataLoaded turns the delivered lists into one Gpx, saves it through SaveGpxUseCase
 * and reports to the ExportView. startExport must come before onDataLoaded, which relies on the
 * view and URI it sets.
 */
package app.velberia;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.di.providers.AppComponent;
import app.gpx.callback.ExportCallbackAdapter;
import app.gpx.callback.ExportDataListener;
import app.gpx.export.SaveGpxUseCase;
import app.gpx2.GpxFactory;
import app.gpx2.UriHolder;
import app.gpx3.GpxFileExporter;
import app.res.StringResources;
import app.support.CollectionUtils;

import com.core.nautical.NauticalCoreApplication;
import com.core.nautical.gpx.export.controller.GpxPOIDataExportHelper;
import com.core.nautical.gpx.parser.model.Gpx;
import com.core.nautical.gpx.parser.model.Rte;
import com.core.nautical.gpx.parser.model.Trk;
import com.core.nautical.gpx.parser.model.Wpt;
import com.core.nautical.mvp.LoggingSubscriber;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class VelbeRiaPresenter implements ExportDataListener {
    private ExportView view;
    private GpxRouteDataExportHelper routeExportHelper = new GpxRouteDataExportHelper();
    private GpxPlotterDataExportHelper plotterExportHelper = new GpxPlotterDataExportHelper();
    private GpxPOIDataExportHelper poiExportHelper = new GpxPOIDataExportHelper();

    SaveGpxUseCase exportUseCase;

    private Uri fileUri;

    private GpxFactory gpxBuilder = new GpxFactory();

    /**
     * Builds an ACTION_CREATE_DOCUMENT request for an openable GPX file with a generated default
     * name; the chosen URI is what startExport expects.
     */
    public static Intent createExportIntent() {
        final Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/gpx+xml");
        intent.putExtra(Intent.EXTRA_TITLE, GpxFileExporter.generateFileName());
        return intent;
    }

    /**
     * Injection happens here, before any export. The route helper registers with the given
     * component, while the presenter, plotter helper and POI helper use the application's
     * component.
     */
    public VelbeRiaPresenter(AppComponent component) {
        NauticalCoreApplication.getInstance().getNauticalComponent().injectVelbeRiaPresenter(this);
        routeExportHelper.register(component);
        plotterExportHelper.register(NauticalCoreApplication.getInstance().getNauticalComponent());
        poiExportHelper.inject(NauticalCoreApplication.getInstance().getNauticalComponent());
    }

    @Override
    public void onDataLoaded(List<Rte> routes, List<Trk> trks, List<Wpt> wpts, Throwable error) {
        // Any load error is recorded to Crashlytics and shown as the generic export error, and no
        // file is written.
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error);
            view.showError(NauticalCoreApplication.getInstance().getString(StringResources.gpx_export_error));
            return;
        }
        // Only when all three lists are null or empty does the no-data error appear. Example:
        // empty routes, null tracks and one waypoint still proceed.
        if (CollectionUtils.isNullOrEmpty(routes) && CollectionUtils.isNullOrEmpty(trks)
                && CollectionUtils.isNullOrEmpty(wpts)) {
            view.showError(NauticalCoreApplication.getInstance().getString(StringResources.gpx_export_error_no_data));
            return;
        }

        final Gpx gpx = gpxBuilder.buildGpx(routes, trks, wpts);
        // Writes the Gpx to the URI saved in startExport; onNext shows the URI returned in the
        // holder.
        exportUseCase.saveGpx(fileUri, gpx, new LoggingSubscriber<UriHolder>("WriteGpxFile") {
            @Override
            public void onNext(UriHolder uriHolder) {
                view.onFileSaved(uriHolder.getUri());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                FirebaseCrashlytics.getInstance().recordException(throwable);
                view.showError(NauticalCoreApplication.getInstance().getString(StringResources.gpx_export_error));
            }
        });
    }

    public void startExport(@NonNull Uri uri, ExportView view) {
        this.view = view;
        view.showLoading();

        fileUri = uri;
        final ExportCallbackAdapter exportCallback = new ExportCallbackAdapter(this);
        routeExportHelper.exportRoutes(exportCallback);
        plotterExportHelper.exportPlotters(exportCallback);
        poiExportHelper.exportPois(exportCallback);
    }

    public interface ExportView {

        void showLoading();

        void onFileSaved(Uri uri);

        void showError(String message);

    }
}
