// Stand-in for Realm (io.realm): the accessor interface that Realm generates for com.core.nautical.plotter.create.model.ActualPlotter.
package io.realm;

import com.core.nautical.plotter.create.model.PlotterTraceCoord;

public interface com_core_nautical_plotter_create_model_ActualPlotterRealmProxyInterface {
    String realmGet$id();
    RealmList<PlotterTraceCoord> realmGet$plotterTraceCoords();
    long realmGet$startTime();
    void realmSet$id(String id);
    void realmSet$plotterTraceCoords(RealmList<PlotterTraceCoord> plotterTraceCoords);
    void realmSet$startTime(long startTime);
}
