// Stand-in for Realm (io.realm): the accessor interface that Realm generates for com.core.nautical.plotter.create.model.PlotterTraceRealm.
package io.realm;

public interface com_core_nautical_plotter_create_model_PlotterTraceRealmRealmProxyInterface {
    double realmGet$averageSpeed();
    String realmGet$coords();
    double realmGet$maximumSpeed();
    String realmGet$name();
    boolean realmGet$removed();
    String realmGet$simplifiedCoords();
    long realmGet$startTime();
    long realmGet$timestamp();
    double realmGet$totalDistance();
    long realmGet$totalTime();
    String realmGet$uuid();
    void realmSet$averageSpeed(double averageSpeed);
    void realmSet$coords(String coords);
    void realmSet$maximumSpeed(double maximumSpeed);
    void realmSet$name(String name);
    void realmSet$removed(boolean removed);
    void realmSet$simplifiedCoords(String simplifiedCoords);
    void realmSet$startTime(long startTime);
    void realmSet$timestamp(long timestamp);
    void realmSet$totalDistance(double totalDistance);
    void realmSet$totalTime(long totalTime);
    void realmSet$uuid(String uuid);
}
