/*
 * Loads stored plotters through the injected PlotterMap use case, converts them to GPX tracks, and
 * reports either the tracks or the error to an ExportCallback. register must be called first so
 * that plotterDataUseCase is set.
 */
package app.velberia;

import app.di.providers.AppComponent;
import app.gpx.callback.ExportCallback;
import app.gpx.export.PlotterMap;
import app.gpx2.TraceToGpxConverter;

import com.core.nautical.gpx.parser.model.Trk;
import com.core.nautical.mvp.LoggingSubscriber;
import com.core.nautical.plotter.create.model.PlotterTraceRealm;

import rx.functions.Func1;

import java.util.List;

public class GpxPlotterDataExportHelper {

    PlotterMap plotterDataUseCase;

    public void exportPlotters(final ExportCallback callback) {
        // Drops any earlier subscription on the use case before starting a new run.
        plotterDataUseCase.unsubscribe();

        plotterDataUseCase.execute(new PlotterTraceMapper(), new LoggingSubscriber<List<Trk>>("GpxPlotterDataExportHelper") {
            @Override
            public void onNext(List<Trk> trks) {
                // On success the tracks go out with a null error; onError logs first, then passes
                // a null list with the error.
                callback.onPlotters(trks, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onPlotters(null, e);
            }
        });
    }

    public void register(AppComponent component) {
        component.injectGpxPlotterDataExportHelper(this);
    }

    private class PlotterTraceMapper implements Func1<List<PlotterTraceRealm>, List<Trk>> {

        @Override
        public List<Trk> call(List<PlotterTraceRealm> plotterTraceRealms) {
            return new TraceToGpxConverter().buildTracks(plotterTraceRealms);
        }
    }
}
