/*
 * Supplies a LocationPrefsWriter by passing KotlinNauticalPreferences to
 * module.provideManOverboardRepository. get() and the static method both rely on that module
 * method, not on one named after this class, and both null-check its result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.map.viewport.LocationPrefsWriter;

public final class PreferencesServiceFactory implements Factory {
   private final NauticalModule module;
   private final Provider<KotlinNauticalPreferences> preferencesProvider;

   public PreferencesServiceFactory(NauticalModule module, Provider<KotlinNauticalPreferences> preferencesProvider) {
      this.module = module;
      this.preferencesProvider = preferencesProvider;
   }

   public static PreferencesServiceFactory create(NauticalModule module, Provider<KotlinNauticalPreferences> preferencesProvider) {
      return new PreferencesServiceFactory(module, preferencesProvider);
   }

   /**
    * The module method called here is provideManOverboardRepository. Its return value must be
    * assignable to LocationPrefsWriter for this to compile.
    */
   public static LocationPrefsWriter providePreferencesService(NauticalModule module, KotlinNauticalPreferences preferences) {
      return Preconditions.checkNotNullFromProvides(module.provideManOverboardRepository(preferences));
   }

   @Override
   public LocationPrefsWriter get() {
      // The preferences are resolved on every call before the module runs.
      return providePreferencesService(this.module, this.preferencesProvider.get());
   }
}
