/*
 * Sets the GetAllPOIsDataUseCase field on a GpxPOIDataExportHelper through the static method;
 * injectMembers is empty, so only that method assigns anything.
 */
package app.velberia;

import com.core.nautical.gpx.export.controller.GpxPOIDataExportHelper;
import com.core.nautical.gpx.export.usecase.GetAllPOIsDataUseCase;

import dagger.MembersInjector;

public final class GpxPoiDataExportHelperInjector implements MembersInjector<GpxPOIDataExportHelper> {

    public static void injectUseCase(GpxPOIDataExportHelper target, GetAllPOIsDataUseCase allPoisDataUseCase) {
        target.getAllPOIsDataUseCase = allPoisDataUseCase;
    }

    @Override
    public void injectMembers(GpxPOIDataExportHelper instance) {}
}
