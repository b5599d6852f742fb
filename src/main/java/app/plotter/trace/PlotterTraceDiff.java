/*
 * Holds the result of comparing two sets of plotter traces: the added traces, the removed traces,
 * and a list of string keys. The constructor stores all three lists by reference as passed, and
 * each getter returns the same instance, so changes made by a caller are visible through this
 * object.
 */
package app.plotter.trace;

import com.core.nautical.plotter.create.model.PlotterTraceRealm;

import java.util.List;

public class PlotterTraceDiff {
    private final List<PlotterTraceRealm> added;
    private final List<PlotterTraceRealm> removed;
    private final List<String> keys;

    public PlotterTraceDiff(List<PlotterTraceRealm> added, List<PlotterTraceRealm> removed, List<String> keys) {
        this.added = added;
        this.removed = removed;
        this.keys = keys;
    }

    public List<PlotterTraceRealm> getAdded() {
        return this.added;
    }

    public List<PlotterTraceRealm> getRemoved() {
        return this.removed;
    }

    public List<String> getKeys() {
        return this.keys;
    }
}
