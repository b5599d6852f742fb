/*
 * Builds a DraraRoTypeViewModel from five injected inputs. The constructor or create keeps the
 * module and one Provider per input. get() resolves all five and hands them to the static
 * provideDraraRoType, which calls the module's method of the same name and rejects a null result.
 * Resolution happens on every get(), so the factory itself keeps no view model between calls.
 */
package app.di.providers;

import boatsync.BoatSyncStore;
import com.core.nautical.boatdetails.type.DraraRoTypeViewModel;
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase;
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies DraraRoTypeViewModel from five inputs. These are the update and sync boat-data use
 * cases, the brand models use case, the BoatSyncStore and KotlinNauticalPreferences.
 */
public final class DraraRoTypeFactory implements Factory {
    private final NauticalModule module;

    /**
     * Like the other four providers, this one is not called until get(); the constructor only
     * stores the reference.
     */
    private final Provider<UpdateBoatDataUseCase> updateBoatDataUseCase;

    private final Provider<GetBrandModelsUseCase> brandUseCase;

    private final Provider<SyncBoatDataUseCase> syncBoatDataUseCase;

    private final Provider<BoatSyncStore> boatSyncStore;

    /**
     * KotlinNauticalPreferences is also an input of PreferencesStoreFactory and EditRouteFactory
     * in this package.
     */
    private final Provider<KotlinNauticalPreferences> preferences;

    /**
     * The constructor, create, provideDraraRoType and get() all list the inputs in the same
     * order. Keep them aligned when adding or removing one.
     */
    public DraraRoTypeFactory(NauticalModule module,
                                  Provider<UpdateBoatDataUseCase> updateBoatDataUseCase,
                                  Provider<GetBrandModelsUseCase> brandUseCase,
                                  Provider<SyncBoatDataUseCase> syncBoatDataUseCase,
                                  Provider<BoatSyncStore> boatSyncStore,
                                  Provider<KotlinNauticalPreferences> preferences) {
        // No null checks here: a null provider is only noticed when get() calls it and throws
        // NullPointerException.
        this.module = module;

        this.updateBoatDataUseCase = updateBoatDataUseCase;

        this.brandUseCase = brandUseCase;

        this.syncBoatDataUseCase = syncBoatDataUseCase;

        this.boatSyncStore = boatSyncStore;

        this.preferences = preferences;
    }

    public static DraraRoTypeViewModel provideDraraRoType(NauticalModule instance,
                                                                  UpdateBoatDataUseCase updateBoatDataUseCase,
                                                                  GetBrandModelsUseCase brandUseCase,
                                                                  SyncBoatDataUseCase syncBoatDataUseCase,
                                                                  BoatSyncStore boatSyncStore,
                                                                  KotlinNauticalPreferences preferences) {
        // The five declared types all differ, so passing two of them in swapped positions compiles
        // only if one type is assignable to the other. Non-null results come back unchanged; null
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDraraRoType(
                updateBoatDataUseCase,
                brandUseCase,
                syncBoatDataUseCase,
                boatSyncStore,
                preferences));
    }

    public static DraraRoTypeFactory create(NauticalModule module,
                                                Provider<UpdateBoatDataUseCase> updateBoatDataUseCase,
                                                Provider<GetBrandModelsUseCase> brandUseCase,
                                                Provider<SyncBoatDataUseCase> syncBoatDataUseCase,
                                                Provider<BoatSyncStore> boatSyncStore,
                                                Provider<KotlinNauticalPreferences> preferences) {
        // Same as calling the constructor directly; it adds no checks or caching.
        return new DraraRoTypeFactory(module,
                                          updateBoatDataUseCase,
                                          brandUseCase,
                                          syncBoatDataUseCase,
                                          boatSyncStore,
                                          preferences);
    }

    @Override
    public DraraRoTypeViewModel get() {
        // Java evaluates these arguments left to right, so the providers are resolved in the
        // listed order. If one throws, the ones after it are not resolved and the module is not
        // called.
        return provideDraraRoType(module,
                                      updateBoatDataUseCase.get(),
                                      brandUseCase.get(),
                                      syncBoatDataUseCase.get(),
                                      boatSyncStore.get(),
                                      preferences.get());
    }
}
