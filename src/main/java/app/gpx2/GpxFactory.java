/*
 * Assembles a GPX 1.1 document from routes, tracks and waypoints that were built elsewhere.
 */
package app.gpx2;

import com.core.nautical.NauticalCoreApplication;
import com.core.nautical.gpx.parser.model.Gpx;
import com.core.nautical.gpx.parser.model.Rte;
import com.core.nautical.gpx.parser.model.Trk;
import com.core.nautical.gpx.parser.model.Wpt;

import java.util.List;

import app.res.StringResources;

/**
 * Creates the GPX object
 */
public class GpxFactory {
    /**
     * Needs the application singleton to exist, because the creator name is read from its string
     * resources; the version is fixed at 1.1 whatever the input.
     */
    public Gpx buildGpx(List<Rte> routes, List<Trk> tracks, List<Wpt> waypoints) {
        String name = NauticalCoreApplication.getInstance().getString(StringResources.gpx_creator);
        Gpx gpx = new Gpx();
        gpx.setCreator(name);
        gpx.setVersion("1.1");
        gpx.setRte(routes);
        gpx.setTrk(tracks);
        gpx.setWpt(waypoints);
        return gpx;
    }
}
