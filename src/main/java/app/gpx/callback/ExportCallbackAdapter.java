/*
 * Gathers routes, tracks and way points that arrive through three separate callbacks and forwards
 * them to one ExportDataListener. Each callback stores its list and counts one part. The third
 * part triggers onDataLoaded with all three lists and the first non-null error.
 */
package app.gpx.callback;

import com.core.nautical.gpx.parser.model.Rte;
import com.core.nautical.gpx.parser.model.Trk;
import com.core.nautical.gpx.parser.model.Wpt;

import java.util.List;

import callback.PoiExportListener;

/** Collects the three export parts and hands them on together once all have arrived. */
public class ExportCallbackAdapter implements ExportCallback, PoiExportListener {
    private final ExportDataListener listener;
    private List<Rte> routes;
    private List<Trk> tracks;
    private List<Wpt> wpts;
    private Throwable error;
    private int parts;

    public ExportCallbackAdapter(ExportDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRoutes(List<Rte> routes, Throwable error) {
        this.routes = routes;
        onPart(error);
    }

    @Override
    public void onPlotters(List<Trk> tracks, Throwable error) {
        this.tracks = tracks;
        onPart(error);
    }

    @Override
    public void onResult(List<Wpt> wpts, Throwable error) {
        this.wpts = wpts;
        onPart(error);
    }

    /**
     * Synchronized so that concurrent parts each increment once; an error from a later part never
     * replaces an earlier one.
     */
    private synchronized void onPart(Throwable error) {
        if (this.error == null) this.error = error;
        if (++parts == 3) listener.onDataLoaded(routes, tracks, wpts, this.error);
    }
}
