package callback;

import com.core.nautical.gpx.parser.model.Wpt;

import java.util.List;

/** Receives the exported places, or a null list and the error. */
public interface PoiExportListener {
    void onResult(List<Wpt> wpts, Throwable error);
}
