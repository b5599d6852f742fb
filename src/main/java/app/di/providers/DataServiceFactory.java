package app.di.providers;

import app.auth.AuthSession;
import com.core.nautical.mvp.di.NauticalModule;
import app.firebase.RouteSettings;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Despite the name, this produces RouteSettings; its only input is the AuthSession supplied by
 * sourceProvider.
 */
public final class DataServiceFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<AuthSession> sourceProvider;

   public DataServiceFactory(NauticalModule module, a_2<AuthSession> sourceProvider) {
      this.module = module;
      this.sourceProvider = sourceProvider;
   }

   public static DataServiceFactory create(NauticalModule module, a_2<AuthSession> sourceProvider) {
      return new DataServiceFactory(module, sourceProvider);
   }

   public static RouteSettings provideDataService(NauticalModule module, AuthSession authSession) {
      return b_2.b(module.provideDataService(authSession));
   }

   @Override
   public RouteSettings get() {
      // The session is requested from its provider on each call.
      return provideDataService(this.module, this.sourceProvider.get());
   }
}
