/*
 * Holds only a static method that builds a FirebaseLoginController from the module's
 * provideStartup method, given a session, an analytics tracker and a ProfileService, and rejects a
 * null result. There is no instance and no provider.
 */
package app.di;

import app.login.flow.FirebaseLoginController;
import app.auth.AuthSessionImpl;
import app.profile.ProfileService;

import app.ui.action.AnalyticsTracker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StartupViewModelFactory {
  public static FirebaseLoginController provideStartup(Module module, AuthSessionImpl authSession,
      AnalyticsTracker analytics, ProfileService profileService) {
    return Preconditions.checkNotNullFromProvides(module.provideStartup(authSession, analytics, profileService));
  }
}
