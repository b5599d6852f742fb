package app.velberia;

import app.gpx.export.PlotterMap;

import el.b_2;

public final class GpxPlotterDataExportHelperInjector implements b_2<GpxPlotterDataExportHelper> {

    /**
     * Assigns the helper's use case directly, with no null check.
     */
    public static void injectPlotterDataUseCase(GpxPlotterDataExportHelper target, PlotterMap plotterDataUseCase) {
        target.plotterDataUseCase = plotterDataUseCase;
    }

}
