/*
 * Sets the PlotterMap field of a GpxPlotterDataExportHelper through the static method;
 * injectMembers does nothing, so only that method assigns the field.
 */
package app.velberia;

import app.gpx.export.PlotterMap;

import dagger.MembersInjector;

public final class GpxPlotterDataExportHelperInjector implements MembersInjector<GpxPlotterDataExportHelper> {

    public static void injectPlotterDataUseCase(GpxPlotterDataExportHelper target, PlotterMap plotterDataUseCase) {
        target.plotterDataUseCase = plotterDataUseCase;
    }

    @Override
    public void injectMembers(GpxPlotterDataExportHelper instance) {}
}
