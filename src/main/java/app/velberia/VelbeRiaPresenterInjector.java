/*
 * Sets the SaveGpxUseCase field of a VelbeRiaPresenter through the static method; injectMembers
 * leaves the instance unchanged.
 */
package app.velberia;

import app.gpx.export.SaveGpxUseCase;

import dagger.MembersInjector;

public final class VelbeRiaPresenterInjector implements MembersInjector<VelbeRiaPresenter> {

    public static void injectExportUseCase(VelbeRiaPresenter target, SaveGpxUseCase exportUseCase) {
        target.exportUseCase = exportUseCase;
    }

    @Override
    public void injectMembers(VelbeRiaPresenter instance) {}
}
