package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.user.UserIdProvider;

/**
 * Returns UserIdProvider, built by the module's provideUserIdProvider from
 * KotlinNauticalPreferences.
 */
public final class PreferencesActionFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  public PreferencesActionFactory(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Preferences are read on each call. The resulting UserIdProvider type is what several other
   * factories here take as input.
   */
  @Override
  public UserIdProvider get() {
    return providePreferencesAction(module, preferencesProvider.get());
  }

  public static PreferencesActionFactory create(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    return new PreferencesActionFactory(module, preferencesProvider);
  }

  public static UserIdProvider providePreferencesAction(NauticalModule instance,
      KotlinNauticalPreferences preferences) {
    return b_2.b(instance.provideUserIdProvider(preferences));
  }
}
