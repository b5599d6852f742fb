package app.di;

import com.core.nautical.login.screen.flow.login.LoginNavigation;

import fl.b_2;
import fl.c_2;

/**
 * Needs no providers: get() only forwards to the module and passes the result through b_2.b.
 */
public final class LoginNavigationFactory implements c_2 {
  private final Module module;

  public LoginNavigationFactory(Module module) {
    this.module = module;
  }

  public static LoginNavigationFactory create(Module module) {
    return new LoginNavigationFactory(module);
  }

  public static LoginNavigation provideLoginNavigation(Module module) {
    return b_2.b(module.provideLoginNavigation());
  }

  @Override
  public LoginNavigation get() {
    return provideLoginNavigation(module);
  }
}
