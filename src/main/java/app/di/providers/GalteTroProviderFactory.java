/*
 * Each get() reads KotlinNauticalPreferences from its provider and passes it to
 * module.provideGalteTroProvider. A null from the module raises NullPointerException here rather
 * than later inside GalteTroRepositoryFactory.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.galtetro.repository.GalteTro;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the SingleValueCache of GalteTro consumed by GalteTroRepositoryFactory, built by
 * the module from KotlinNauticalPreferences.
 */
public final class GalteTroProviderFactory implements Factory {
   private final NauticalModule module;
   /**
    * Resolved again on every get(), never held between calls.
    */
   private final Provider<KotlinNauticalPreferences> preferencesProvider;

   public GalteTroProviderFactory(NauticalModule module, Provider<KotlinNauticalPreferences> preferencesProvider) {
      this.module = module;
      this.preferencesProvider = preferencesProvider;
   }

   public static GalteTroProviderFactory create(NauticalModule module, Provider<KotlinNauticalPreferences> preferencesProvider) {
      return new GalteTroProviderFactory(module, preferencesProvider);
   }

   /**
    * The generic type SingleValueCache<GalteTro> has to match what GalteTroRepositoryFactory's
    * provider expects, or the two cannot be linked.
    */
   public static SingleValueCache<GalteTro> provideGalteTroProvider(NauticalModule module, KotlinNauticalPreferences preferences) {
      return Preconditions.checkNotNullFromProvides(module.provideGalteTroProvider(preferences));
   }

   @Override
   public SingleValueCache<GalteTro> get() {
      // The preferences are looked up before the module call, so a failing preferences provider
      // stops creation early.
      return provideGalteTroProvider(this.module, this.preferencesProvider.get());
   }
}
