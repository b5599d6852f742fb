/*
 * Supplies RouteSettings built by NauticalModule.provideDataService from an AuthSession. get()
 * reads the session from its provider each time and null-checks what the module returns.
 */
package app.di.providers;

import app.auth.AuthSession;
import com.core.nautical.mvp.di.NauticalModule;
import app.firebase.RouteSettings;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataServiceFactory implements Factory {
   private final NauticalModule module;
   private final Provider<AuthSession> sourceProvider;

   public DataServiceFactory(NauticalModule module, Provider<AuthSession> sourceProvider) {
      this.module = module;
      this.sourceProvider = sourceProvider;
   }

   public static DataServiceFactory create(NauticalModule module, Provider<AuthSession> sourceProvider) {
      return new DataServiceFactory(module, sourceProvider);
   }

   /**
    * The session is forwarded unchecked; only the returned RouteSettings must be non-null.
    */
   public static RouteSettings provideDataService(NauticalModule module, AuthSession authSession) {
      return Preconditions.checkNotNullFromProvides(module.provideDataService(authSession));
   }

   @Override
   public RouteSettings get() {
      // The session is fetched per call, so it reflects whatever the provider yields at that
      // moment.
      return provideDataService(this.module, this.sourceProvider.get());
   }
}
