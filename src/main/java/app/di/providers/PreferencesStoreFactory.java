/*
 * Supplies a PreferencesStore built from KotlinNauticalPreferences. get() resolves the preferences
 * provider and passes it to the static providePreferencesStore, which calls the module and rejects
 * null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import prefs.PreferencesStore;

public final class PreferencesStoreFactory implements Factory {
    private final NauticalModule module;

    private final Provider<KotlinNauticalPreferences> preferences;

    public PreferencesStoreFactory(NauticalModule module,
                                   Provider<KotlinNauticalPreferences> preferences) {
        this.module = module;

        this.preferences = preferences;
    }

    public static PreferencesStoreFactory create(NauticalModule module,
                                                 Provider<KotlinNauticalPreferences> preferences) {
        return new PreferencesStoreFactory(module,
                                           preferences);
    }

    public static PreferencesStore providePreferencesStore(NauticalModule instance,
                                                           KotlinNauticalPreferences preferences) {
        // The module method called is provideRefreshSubscriptionUseCase; whatever it returns must
        // be a PreferencesStore for this to compile, and a null from it throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRefreshSubscriptionUseCase(preferences));
    }

    @Override
    public PreferencesStore get() {
        // Preferences are looked up anew on each call.
        return providePreferencesStore(module,
                                       preferences.get());
    }
}
