/*
 * Offers only a static method, with no instance or get(). Callers must supply both the module and
 * the NauticalService themselves.
 */
package app.di.providers;

import com.core.nautical.deeplinking.usecase.StorePendingDeepLinkUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import pendingdeeplink.NauticalService;

public final class StorePendingDeepLinkUseCaseFactory {
   /**
    * Throws NullPointerException if the module returns null.
    */
   public static StorePendingDeepLinkUseCase provideStorePendingDeepLinkUseCase(NauticalModule module, NauticalService service) {
      return Preconditions.checkNotNullFromProvides(module.provideStorePendingDeepLinkUseCase(service));
   }
}
