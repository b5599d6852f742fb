package app.velberia;

import app.gpx.export.SaveGpxUseCase;

import el.b_2;

public final class VelbeRiaPresenterInjector implements b_2<VelbeRiaPresenter> {

    /**
     * Sets the field directly. The presenter's constructor relies on this happening during its own
     * injection.
     */
    public static void injectExportUseCase(VelbeRiaPresenter target, SaveGpxUseCase exportUseCase) {
        target.exportUseCase = exportUseCase;
    }

}
