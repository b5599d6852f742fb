/*
 * Assembles a CreateOfflineAreaViewModel from seven dependencies, each held as a Provider so that
 * none is resolved until get() runs. get() resolves them all, then calls the static provide
 * method, which hands them to NauticalModule.provideCreateOfflineAreaViewModel in the same order
 * and rejects a null result. Code that already has the instances can call the static method
 * directly.
 */
package app.di.providers;

import app.map.viewport.MapProjectionHelper;
import app.map.viewport.MapViewModelStateRepo;
import app.map.viewport.ZoomRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.CreateOfflineAreaViewModel;
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import prefs.MapPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateOfflineAreaViewModelFactory implements Factory {
    private final NauticalModule module;
    private final Provider<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCase;
    /**
     * The names of the three map-view providers do not match their types: displaySource holds a
     * MapProjectionHelper, displayInfoSource a MapViewModelStateRepo and displayTextSource a
     * ZoomRepository. Go by the types when rewiring.
     */
    private final Provider<MapProjectionHelper> displaySource;
    private final Provider<MapViewModelStateRepo> displayInfoSource;
    private final Provider<ZoomRepository> displayTextSource;
    private final Provider<MapPreferences> mapPreferences;
    private final Provider<RevCatUseCase> revCatUseCase;
    private final Provider<KotlinNauticalPreferences> preferences;

    /**
     * The constructor only stores the providers and calls none of them, so building a dependency
     * waits until get().
     */
    public CreateOfflineAreaViewModelFactory(NauticalModule module, Provider<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCase, Provider<MapProjectionHelper> displaySource, Provider<MapViewModelStateRepo> displayInfoSource, Provider<ZoomRepository> displayTextSource, Provider<MapPreferences> mapPreferences, Provider<RevCatUseCase> revCatUseCase, Provider<KotlinNauticalPreferences> preferences) {
        this.module = module;
        this.offlineMapDisplayImageUseCase = offlineMapDisplayImageUseCase;
        this.displaySource = displaySource;
        this.displayInfoSource = displayInfoSource;
        this.displayTextSource = displayTextSource;
        this.mapPreferences = mapPreferences;
        this.revCatUseCase = revCatUseCase;
        this.preferences = preferences;
    }

    public static CreateOfflineAreaViewModelFactory create(NauticalModule module, Provider<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCase, Provider<MapProjectionHelper> displaySource, Provider<MapViewModelStateRepo> displayInfoSource, Provider<ZoomRepository> displayTextSource, Provider<MapPreferences> mapPreferences, Provider<RevCatUseCase> revCatUseCase, Provider<KotlinNauticalPreferences> preferences) {
        return new CreateOfflineAreaViewModelFactory(module, offlineMapDisplayImageUseCase, displaySource, displayInfoSource, displayTextSource, mapPreferences, revCatUseCase, preferences);
    }

    public static CreateOfflineAreaViewModel provideCreateOfflineAreaViewModel(NauticalModule module, OfflineMapDisplayImageUseCase offlineMapDisplayImageUseCase, MapProjectionHelper displaySource, MapViewModelStateRepo displayInfoSource, ZoomRepository displayTextSource, MapPreferences mapPreferences, RevCatUseCase revCatUseCase, KotlinNauticalPreferences preferences) {
        // Arguments are passed by position in the module method's order: image use case,
        // projection helper, view-model state repo, zoom repository, map preferences,
        // RevCatUseCase, then preferences.
        return Preconditions.checkNotNullFromProvides(module.provideCreateOfflineAreaViewModel(offlineMapDisplayImageUseCase, displaySource, displayInfoSource, displayTextSource, mapPreferences, revCatUseCase, preferences));
    }

    @Override
    public CreateOfflineAreaViewModel get() {
        // Every get() resolves all seven providers from left to right and calls the module again.
        // The factory keeps no instance between calls.
        return provideCreateOfflineAreaViewModel(this.module, this.offlineMapDisplayImageUseCase.get(), this.displaySource.get(), this.displayInfoSource.get(), this.displayTextSource.get(), this.mapPreferences.get(), this.revCatUseCase.get(), this.preferences.get());
    }
}
