package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.galtetro.repository.GalteTro;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies the SingleValueCache of GalteTro consumed by GalteTroRepositoryFactory, built by
 * the module from KotlinNauticalPreferences.
 */
public final class GalteTroProviderFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<KotlinNauticalPreferences> preferencesProvider;

   public GalteTroProviderFactory(NauticalModule module, a_2<KotlinNauticalPreferences> preferencesProvider) {
      this.module = module;
      this.preferencesProvider = preferencesProvider;
   }

   public static GalteTroProviderFactory create(NauticalModule module, a_2<KotlinNauticalPreferences> preferencesProvider) {
      return new GalteTroProviderFactory(module, preferencesProvider);
   }

   public static SingleValueCache<GalteTro> provideGalteTroProvider(NauticalModule module, KotlinNauticalPreferences preferences) {
      return b_2.b(module.provideGalteTroProvider(preferences));
   }

   @Override
   public SingleValueCache<GalteTro> get() {
      // Preferences are requested on each call.
      return provideGalteTroProvider(this.module, this.preferencesProvider.get());
   }
}
