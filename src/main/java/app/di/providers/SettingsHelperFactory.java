/*
 * Builds a BooleanStateUseCase on a BooleanStateRepo, the type SettingsProviderFactory returns.
 * get() fetches the repo from its provider, passes it to module.provideSettingsHelper and
 * null-checks the result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.map.viewport.BooleanStateRepo;
import app.map.viewport.BooleanStateUseCase;

public final class SettingsHelperFactory implements Factory {
   private final NauticalModule module;
   private final Provider<BooleanStateRepo> settingsProvider;

   public SettingsHelperFactory(NauticalModule module, Provider<BooleanStateRepo> settingsProvider) {
      this.module = module;
      this.settingsProvider = settingsProvider;
   }

   public static SettingsHelperFactory create(NauticalModule module, Provider<BooleanStateRepo> settingsProvider) {
      return new SettingsHelperFactory(module, settingsProvider);
   }

   /**
    * The repo is forwarded unchecked; only the returned use case must be non-null.
    */
   public static BooleanStateUseCase provideSettingsHelper(NauticalModule module, BooleanStateRepo repository) {
      return Preconditions.checkNotNullFromProvides(module.provideSettingsHelper(repository));
   }

   @Override
   public BooleanStateUseCase get() {
      // The repo is resolved again on every call, so whether it is shared depends on how
      // settingsProvider is scoped.
      return provideSettingsHelper(this.module, this.settingsProvider.get());
   }
}
