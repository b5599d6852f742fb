package app.di.providers;

import boatsync.BoatSyncStore;
import com.core.nautical.drararo.type.DraraRoTypeViewModel;
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase;
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies DraraRoTypeViewModel from five inputs. These are the update and sync boat-data use
 * cases, the brand models use case, the BoatSyncStore and KotlinNauticalPreferences.
 */
public final class DraraRoTypeFactory implements c_2 {
    private final NauticalModule module;

    private final a_2<UpdateBoatDataUseCase> updateBoatDataUseCase;

    private final a_2<GetBrandModelsUseCase> brandUseCase;

    private final a_2<SyncBoatDataUseCase> syncBoatDataUseCase;

    private final a_2<BoatSyncStore> boatSyncStore;

    private final a_2<KotlinNauticalPreferences> preferences;

    /**
     * The constructor, create, provideDraraRoType and get() all list the inputs in the same
     * order. Keep them aligned when adding or removing one.
     */
    public DraraRoTypeFactory(NauticalModule module,
                                  a_2<UpdateBoatDataUseCase> updateBoatDataUseCase,
                                  a_2<GetBrandModelsUseCase> brandUseCase,
                                  a_2<SyncBoatDataUseCase> syncBoatDataUseCase,
                                  a_2<BoatSyncStore> boatSyncStore,
                                  a_2<KotlinNauticalPreferences> preferences) {
        this.module = module;

        this.updateBoatDataUseCase = updateBoatDataUseCase;

        this.brandUseCase = brandUseCase;

        this.syncBoatDataUseCase = syncBoatDataUseCase;

        this.boatSyncStore = boatSyncStore;

        this.preferences = preferences;
    }

    /**
     * Forwards the inputs to the module in declared order. The static form lets callers that
     * already hold resolved inputs skip the holders.
     */
    public static DraraRoTypeViewModel provideDraraRoType(NauticalModule instance,
                                                                  UpdateBoatDataUseCase updateBoatDataUseCase,
                                                                  GetBrandModelsUseCase brandUseCase,
                                                                  SyncBoatDataUseCase syncBoatDataUseCase,
                                                                  BoatSyncStore boatSyncStore,
                                                                  KotlinNauticalPreferences preferences) {
        return b_2.b(instance.provideDraraRoType(
                updateBoatDataUseCase,
                brandUseCase,
                syncBoatDataUseCase,
                boatSyncStore,
                preferences));
    }

    /**
     * Unlike most factories here, create is declared after the static provide method. Declaration
     * order has no effect on behaviour.
     */
    public static DraraRoTypeFactory create(NauticalModule module,
                                                a_2<UpdateBoatDataUseCase> updateBoatDataUseCase,
                                                a_2<GetBrandModelsUseCase> brandUseCase,
                                                a_2<SyncBoatDataUseCase> syncBoatDataUseCase,
                                                a_2<BoatSyncStore> boatSyncStore,
                                                a_2<KotlinNauticalPreferences> preferences) {
        return new DraraRoTypeFactory(module,
                                          updateBoatDataUseCase,
                                          brandUseCase,
                                          syncBoatDataUseCase,
                                          boatSyncStore,
                                          preferences);
    }

    /**
     * Each call resolves all five holders, in field order, and asks the module afresh; no view
     * model is kept here.
     */
    @Override
    public DraraRoTypeViewModel get() {
        return provideDraraRoType(module,
                                      updateBoatDataUseCase.get(),
                                      brandUseCase.get(),
                                      syncBoatDataUseCase.get(),
                                      boatSyncStore.get(),
                                      preferences.get());
    }
}
