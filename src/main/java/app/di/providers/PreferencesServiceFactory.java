package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.map.viewport.LocationPrefsWriter;

/**
 * Returns a LocationPrefsWriter that the module builds from KotlinNauticalPreferences.
 */
public final class PreferencesServiceFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<KotlinNauticalPreferences> preferencesProvider;

   public PreferencesServiceFactory(NauticalModule module, a_2<KotlinNauticalPreferences> preferencesProvider) {
      this.module = module;
      this.preferencesProvider = preferencesProvider;
   }

   public static PreferencesServiceFactory create(NauticalModule module, a_2<KotlinNauticalPreferences> preferencesProvider) {
      return new PreferencesServiceFactory(module, preferencesProvider);
   }

   public static LocationPrefsWriter providePreferencesService(NauticalModule module, KotlinNauticalPreferences preferences) {
      // The module method called here is provideManOverboardRepository, and its result is returned
      // as a LocationPrefsWriter.
      return b_2.b(module.provideManOverboardRepository(preferences));
   }

   @Override
   public LocationPrefsWriter get() {
      return providePreferencesService(this.module, this.preferencesProvider.get());
   }
}
