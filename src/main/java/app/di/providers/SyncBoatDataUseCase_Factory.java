/*
 * Wires SyncBoatDataUseCase into the dependency graph through
 * NauticalModule.provideSyncBoatDataUseCase. get() draws one value from each of four Provider
 * sources, in constructor order, and forwards them with the module to the static proxy, which
 * rejects a null result. create() only builds the factory; nothing is looked up until get() runs.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.DraraRoFirebaseRepo;
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import scheduling.ConsentLocalStore;
import scheduling.ThreadExecutor;

/**
 * Builds a SyncBoatDataUseCase from a ThreadExecutor, a ConsentLocalStore, a
 * DraraRoFirebaseRepo and the preferences.
 */
public final class SyncBoatDataUseCase_Factory implements Factory<SyncBoatDataUseCase> {
    private final NauticalModule nauticalModule;
    /**
     * Supplies the ThreadExecutor, which the proxy receives as postExecutionThread.
     */
    private final Provider<ThreadExecutor> syncSourceProvider;
    /**
     * Supplies the ConsentLocalStore, which the proxy receives as settings.
     */
    private final Provider<ConsentLocalStore> syncSettingsProvider;
    private final Provider<DraraRoFirebaseRepo> draraRoRepoProvider;
    private final Provider<KotlinNauticalPreferences> preferencesProvider;

    /**
     * Stores the inputs without null checks, so a null provider fails only when get() calls it.
     */
    public SyncBoatDataUseCase_Factory(NauticalModule nauticalModule, Provider<ThreadExecutor> syncSourceProvider, Provider<ConsentLocalStore> syncSettingsProvider, Provider<DraraRoFirebaseRepo> draraRoRepoProvider, Provider<KotlinNauticalPreferences> preferencesProvider) {
        this.nauticalModule = nauticalModule;
        this.syncSourceProvider = syncSourceProvider;
        this.syncSettingsProvider = syncSettingsProvider;
        this.draraRoRepoProvider = draraRoRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SyncBoatDataUseCase get() {
        // Providers are called left to right. An exception from any of them stops the call before
        // the module runs.
        return proxyProvideSyncBoatDataUseCase(nauticalModule, syncSourceProvider.get(), syncSettingsProvider.get(), draraRoRepoProvider.get(), preferencesProvider.get());
    }

    public static SyncBoatDataUseCase_Factory create(NauticalModule nauticalModule, Provider<ThreadExecutor> syncSourceProvider, Provider<ConsentLocalStore> syncSettingsProvider, Provider<DraraRoFirebaseRepo> draraRoRepoProvider, Provider<KotlinNauticalPreferences> preferencesProvider) {
        return new SyncBoatDataUseCase_Factory(nauticalModule, syncSourceProvider, syncSettingsProvider, draraRoRepoProvider, preferencesProvider);
    }

    /**
     * Argument order must match provideSyncBoatDataUseCase: executor, store, repository,
     * preferences.
     */
    public static SyncBoatDataUseCase proxyProvideSyncBoatDataUseCase(NauticalModule instance, ThreadExecutor postExecutionThread, ConsentLocalStore settings, DraraRoFirebaseRepo draraRoRepo, KotlinNauticalPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideSyncBoatDataUseCase(postExecutionThread, settings, draraRoRepo, preferences));
    }
}
