/*
 * Supplies the BooleanStateRepo returned by NauticalModule.provideSettingsProvider, with a null
 * check. SettingsHelperFactory takes this type as its input.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.map.viewport.BooleanStateRepo;

public final class SettingsProviderFactory implements Factory {
   private final NauticalModule module;

   public SettingsProviderFactory(NauticalModule module) {
      this.module = module;
   }

   public static SettingsProviderFactory create(NauticalModule module) {
      return new SettingsProviderFactory(module);
   }

   /**
    * Asks the module on each call and throws NullPointerException instead of returning null.
    */
   public static BooleanStateRepo provideSettingsProvider(NauticalModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideSettingsProvider());
   }

   @Override
   public BooleanStateRepo get() {
      return provideSettingsProvider(this.module);
   }
}
