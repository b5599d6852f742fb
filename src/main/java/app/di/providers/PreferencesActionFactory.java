/*
 * Supplies a UserIdProvider, built by the NauticalModule's provideUserIdProvider from
 * KotlinNauticalPreferences. get() resolves the preferences on each call and forwards them through
 * providePreferencesAction. That helper returns the module's result unchanged unless it is null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.user.UserIdProvider;

public final class PreferencesActionFactory implements Factory {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  public PreferencesActionFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserIdProvider get() {
    return providePreferencesAction(module, preferencesProvider.get());
  }

  public static PreferencesActionFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    return new PreferencesActionFactory(module, preferencesProvider);
  }

  public static UserIdProvider providePreferencesAction(NauticalModule instance,
      KotlinNauticalPreferences preferences) {
    // A null UserIdProvider from the module throws NullPointerException here, so dependents never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserIdProvider(preferences));
  }
}
