package app.gpx.callback;

import com.core.nautical.gpx.parser.model.Rte;
import com.core.nautical.gpx.parser.model.Trk;

import java.util.List;

/** Receives the exported routes and tracks; the list is null when its error is set. */
public interface ExportCallback {
    void onRoutes(List<Rte> routes, Throwable error);

    void onPlotters(List<Trk> tracks, Throwable error);
}
