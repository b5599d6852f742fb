/*
 * Specialises BaseDiffer for plotter traces. It exposes the inherited key-indexing, merging and
 * change-collecting steps as public methods. unionKeys merges both keyed maps into one fresh
 * HashMap, first then second, and returns that map's keys, so a key in both maps appears once.
 * isEligible accepts a trace only when its simplified coordinates differ from its raw coordinates
 * and its timestamp is not 0.
 */
package app.plotter.trace;

import app.diff.BaseDiffer;

import com.core.nautical.plotter.create.model.PlotterTraceRealm;

import io.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlotterTraceDiffer extends BaseDiffer<PlotterTraceRealm> {
    public Map<String, PlotterTraceRealm> indexByKey(List<PlotterTraceRealm> traces) {
        return this.toKeyMap(traces);
    }

    public List<String> unionKeys(Map<String, PlotterTraceRealm> first, Map<String, PlotterTraceRealm> second) {
        HashMap merged = new HashMap();
        this.mergeInto(merged, first);
        this.mergeInto(merged, second);
        return this.keysOf(merged);
    }

    public List<PlotterTraceRealm> changedTraces(Map<String, PlotterTraceRealm> first, Map<String, PlotterTraceRealm> second) {
        return this.collectChanged(first, second);
    }

    @Override
    protected boolean isEligible(PlotterTraceRealm trace) {
        return !ListUtils.isEqual(trace.getSimplifiedCoords(), trace.getCoords()) && trace.getTimestamp() != 0L;
    }
}
