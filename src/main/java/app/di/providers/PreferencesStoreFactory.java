package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import fl.b_2;
import fl.c_2;
import om.a_2;
import prefs.PreferencesStore;

/**
 * Supplies a PreferencesStore built from the KotlinNauticalPreferences holder.
 */
public final class PreferencesStoreFactory implements c_2 {
    private final NauticalModule module;

    private final a_2<KotlinNauticalPreferences> preferences;

    public PreferencesStoreFactory(NauticalModule module,
                                   a_2<KotlinNauticalPreferences> preferences) {
        this.module = module;

        this.preferences = preferences;
    }

    public static PreferencesStoreFactory create(NauticalModule module,
                                                 a_2<KotlinNauticalPreferences> preferences) {
        return new PreferencesStoreFactory(module,
                                           preferences);
    }

    /**
     * Static route for callers that already hold resolved preferences; get() takes the same path.
     */
    public static PreferencesStore providePreferencesStore(NauticalModule instance,
                                                           KotlinNauticalPreferences preferences) {
        return b_2.b(instance.provideRefreshSubscriptionUseCase(preferences));
    }

    /**
     * Preferences are resolved and the module is called anew on each get().
     */
    @Override
    public PreferencesStore get() {
        return providePreferencesStore(module,
                                       preferences.get());
    }
}
