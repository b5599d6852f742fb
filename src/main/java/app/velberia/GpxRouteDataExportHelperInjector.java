package app.velberia;

import app.gpx.export.RouteMap;

import el.b_2;

public final class GpxRouteDataExportHelperInjector implements b_2<GpxRouteDataExportHelper> {

    /**
     * Assigns the helper's use case directly, with no null check.
     */
    public static void injectRouteDataUseCase(GpxRouteDataExportHelper target, RouteMap routeDataUseCase) {
        target.routeDataUseCase = routeDataUseCase;
    }

}
