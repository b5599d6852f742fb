// Stand-in for Realm (io.realm): the accessor interface that Realm generates for com.core.nautical.plotter.create.model.PlotterTraceCoord.
package io.realm;

public interface com_core_nautical_plotter_create_model_PlotterTraceCoordRealmProxyInterface {
    double realmGet$latitude();
    double realmGet$longitude();
    double realmGet$speed();
    void realmSet$latitude(double latitude);
    void realmSet$longitude(double longitude);
    void realmSet$speed(double speed);
}
