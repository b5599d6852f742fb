package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.map.viewport.BooleanStateRepo;
import app.map.viewport.BooleanStateUseCase;

/**
 * Turns a BooleanStateRepo, the type SettingsProviderFactory returns, into a BooleanStateUseCase.
 */
public final class SettingsHelperFactory implements c_2 {
   private final NauticalModule module;
   /**
    * Despite the name, this holds a provider of BooleanStateRepo, resolved on each get().
    */
   private final a_2<BooleanStateRepo> settingsProvider;

   public SettingsHelperFactory(NauticalModule module, a_2<BooleanStateRepo> settingsProvider) {
      this.module = module;
      this.settingsProvider = settingsProvider;
   }

   public static SettingsHelperFactory create(NauticalModule module, a_2<BooleanStateRepo> settingsProvider) {
      return new SettingsHelperFactory(module, settingsProvider);
   }

   public static BooleanStateUseCase provideSettingsHelper(NauticalModule module, BooleanStateRepo repository) {
      return b_2.b(module.provideSettingsHelper(repository));
   }

   @Override
   public BooleanStateUseCase get() {
      return provideSettingsHelper(this.module, this.settingsProvider.get());
   }
}
