/*
 * Turns plotter traces into GPX tracks. Each track has one segment whose points are decoded from
 * the trace's encoded polyline. Only the segment's first and last points get timestamps, taken
 * from the trace's start time and total duration. Maximum speed goes into the track's extensions,
 * and traces flagged as removed are left out.
 */
package app.gpx2;

import androidx.annotation.NonNull;

import com.core.nautical.gpx.parser.model.Extensions;
import com.core.nautical.gpx.parser.model.Trk;
import com.core.nautical.gpx.parser.model.Trkpt;
import com.core.nautical.gpx.parser.model.Trkseg;
import com.core.nautical.plotter.create.model.IPlotterTrace;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import io.ListUtils;
import com.google.maps.android.PolyUtil;
import math.CoordinateRounding;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Given a trace object, we convert into a GPX Trk element
 */
public class TraceToGpxConverter {
    /**
     * Only the maximum speed is written to the extensions; no other trace statistics are carried
     * over.
     */
    private Extensions buildExtensions(IPlotterTrace plotterTrace) {
        Extensions extensions = new Extensions();
        extensions.setMaxSpeed(plotterTrace.getMaximumSpeed());
        return extensions;
    }

    private List<Trkpt> buildTrackPoints(IPlotterTrace plotterTrace) {
        // With no coordinates the method returns null, so the segment gets a null point list and
        // setTimes never runs.
        if (ListUtils.isEmpty(plotterTrace.getCoords())) {
            // No coordinates, so just returning nothing
            return null;
        }
        List<LatLng> latLngs = PolyUtil.decode(plotterTrace.getCoords());
        // Now converting to Trkpts
        final List<Trkpt> trackPoints = new ArrayList<>(latLngs.size());
        for (int n = 0; n < latLngs.size(); n++) {
            Trkpt trkpt = new Trkpt();
            LatLng latLng = latLngs.get(n);
            trkpt.setLat(CoordinateRounding.round(latLng.latitude, 5));
            trkpt.setLon(CoordinateRounding.round(latLng.longitude, 5));
            trackPoints.add(trkpt);
        }
        // We set time here for the first and last points only
        setTimes(trackPoints, plotterTrace);

        return trackPoints;
    }

    /**
     * Reads the value as epoch milliseconds and places it in the device's default time zone, so
     * the written times depend on that zone setting.
     */
    private ZonedDateTime toZonedDateTime(long startTime) {
        return ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(startTime),
                ZoneId.systemDefault());
    }

    /**
     * The end time is start plus total time, e.g. start 1000 ms and total 60000 ms give the last
     * point 61000 ms. With a single point, both calls hit the same point, so the end time
     * overwrites the start time.
     */
    private void setTimes(final List<Trkpt> trackPoints, final IPlotterTrace plotterTrace) {
        trackPoints.get(0).setTime(toZonedDateTime(plotterTrace.getStartTime()));
        trackPoints.get(trackPoints.size() - 1).setTime(toZonedDateTime(plotterTrace.getStartTime() + plotterTrace.getTotalTime()));
    }

    /**
     * Each trace always yields exactly one segment, even when that segment carries no points.
     */
    public List<Trkseg> buildTrackSegments(IPlotterTrace plotterTrace) {
        List<Trkseg> trackSegments = new ArrayList<>();
        Trkseg trackSegment = new Trkseg();
        trackSegment.setTrkpt(buildTrackPoints(plotterTrace));
        trackSegments.add(trackSegment);
        return trackSegments;
    }

    public Trk buildTrack(IPlotterTrace plotterTrace) {
        Trk trk = new Trk();
        trk.setName(plotterTrace.getName());
        trk.setTrkseg(buildTrackSegments(plotterTrace));
        trk.setExtensions(buildExtensions(plotterTrace));
        return trk;
    }

    /**
     * Removed traces are skipped and the rest keep their input order; the list is sized for the
     * input but may end up shorter.
     */
    public List<Trk> buildTracks(@NonNull List<? extends IPlotterTrace> itemList) {
        List<Trk> trkList = new ArrayList<>(itemList.size());
        for (int n = 0; n < itemList.size(); n++) {
            IPlotterTrace item = itemList.get(n);
            if (!item.isRemoved()) {
                trkList.add(buildTrack(item));
            }
        }
        return trkList;
    }
}
