/*
 * Sets the RouteMap field of a GpxRouteDataExportHelper via the static method; the injectMembers
 * override is empty.
 */
package app.velberia;

import app.gpx.export.RouteMap;

import dagger.MembersInjector;

public final class GpxRouteDataExportHelperInjector implements MembersInjector<GpxRouteDataExportHelper> {

    public static void injectRouteDataUseCase(GpxRouteDataExportHelper target, RouteMap routeDataUseCase) {
        target.routeDataUseCase = routeDataUseCase;
    }

    @Override
    public void injectMembers(GpxRouteDataExportHelper instance) {}
}
