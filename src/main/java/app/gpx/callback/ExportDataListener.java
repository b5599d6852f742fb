package app.gpx.callback;

import com.core.nautical.gpx.parser.model.Rte;
import com.core.nautical.gpx.parser.model.Trk;
import com.core.nautical.gpx.parser.model.Wpt;

import java.util.List;

/** Told once when routes, tracks and places have all been loaded, with the first error if any. */
public interface ExportDataListener {
    void onDataLoaded(List<Rte> routes, List<Trk> trks, List<Wpt> wpts, Throwable error);
}
