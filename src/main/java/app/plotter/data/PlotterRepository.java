/*
 * Declares the plotter storage operations: add, rename, fetch one, load all once, observe all,
 * remove and batch-update. Each is returned as an RxJava Observable emitting a TextMessage, a
 * plotter or a list.
 */
package app.plotter.data;

import app.support.TextMessage;

import com.core.nautical.plotter.create.model.PlotterTraceRealm;

import java.util.List;

import rx.Observable;

public interface PlotterRepository {
    Observable<TextMessage> addPlotter(final PlotterTraceRealm plotter);

    Observable<TextMessage> renamePlotter(final String plotterId, final String newName);

    Observable<PlotterTraceRealm> getPlotter(final String plotterId);

    Observable<List<PlotterTraceRealm>> loadPlotters();

    Observable<List<PlotterTraceRealm>> observePlotters(final boolean observe);

    Observable<TextMessage> removePlotter(final String plotterId);

    Observable<TextMessage> updatePlotters(final List<PlotterTraceRealm> plotters);
}
