package app.di;

import app.login.flow.FirebaseLoginController;
import app.auth.AuthSessionImpl;
import app.profile.ProfileService;

import analytics.AnalyticsTracker;

import fl.b_2;
import fl.c_2;

/**
 * Offers only the static provider: it stores no module or providers and has no get().
 */
public final class StartupViewModelFactory implements c_2 {
  public static FirebaseLoginController provideStartup(Module module, AuthSessionImpl authSession,
      AnalyticsTracker analytics, ProfileService profileService) {
    return b_2.b(module.provideStartup(authSession, analytics, profileService));
  }
}
