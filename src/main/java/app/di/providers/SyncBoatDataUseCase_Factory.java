package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.DraraRoFirebaseRepo;
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;
import scheduling.ConsentLocalStore;
import scheduling.ThreadExecutor;

/**
 * Builds a SyncBoatDataUseCase from a ThreadExecutor, a ConsentLocalStore, a
 * DraraRoFirebaseRepo and the preferences.
 */
public final class SyncBoatDataUseCase_Factory implements c_2<SyncBoatDataUseCase> {
    private final NauticalModule nauticalModule;
    /**
     * Source of the ThreadExecutor, passed first to the module.
     */
    private final a_2<ThreadExecutor> syncSourceProvider;
    /**
     * Source of the ConsentLocalStore, passed second to the module.
     */
    private final a_2<ConsentLocalStore> syncSettingsProvider;
    private final a_2<DraraRoFirebaseRepo> draraRoRepoProvider;
    private final a_2<KotlinNauticalPreferences> preferencesProvider;

    public SyncBoatDataUseCase_Factory(NauticalModule nauticalModule, a_2<ThreadExecutor> syncSourceProvider, a_2<ConsentLocalStore> syncSettingsProvider, a_2<DraraRoFirebaseRepo> draraRoRepoProvider, a_2<KotlinNauticalPreferences> preferencesProvider) {
        this.nauticalModule = nauticalModule;
        this.syncSourceProvider = syncSourceProvider;
        this.syncSettingsProvider = syncSettingsProvider;
        this.draraRoRepoProvider = draraRoRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each call asks all four sources anew, and this factory holds no instance.
     */
    @Override
    public SyncBoatDataUseCase get() {
        return proxyProvideSyncBoatDataUseCase(nauticalModule, syncSourceProvider.get(), syncSettingsProvider.get(), draraRoRepoProvider.get(), preferencesProvider.get());
    }

    public static SyncBoatDataUseCase_Factory create(NauticalModule nauticalModule, a_2<ThreadExecutor> syncSourceProvider, a_2<ConsentLocalStore> syncSettingsProvider, a_2<DraraRoFirebaseRepo> draraRoRepoProvider, a_2<KotlinNauticalPreferences> preferencesProvider) {
        return new SyncBoatDataUseCase_Factory(nauticalModule, syncSourceProvider, syncSettingsProvider, draraRoRepoProvider, preferencesProvider);
    }

    /**
     * The parameter named postExecutionThread receives a ThreadExecutor. Keep the order executor,
     * store, repo, preferences, as provideSyncBoatDataUseCase expects it.
     */
    public static SyncBoatDataUseCase proxyProvideSyncBoatDataUseCase(NauticalModule instance, ThreadExecutor postExecutionThread, ConsentLocalStore settings, DraraRoFirebaseRepo draraRoRepo, KotlinNauticalPreferences preferences) {
        return b_2.b(instance.provideSyncBoatDataUseCase(postExecutionThread, settings, draraRoRepo, preferences));
    }
}
