/*
 * Produces a VerifyEmailViewModel from the module's provideLoginNavigation method and holds only
 * the module reference.
 */
package app.di;

import com.core.nautical.login.screen.flow.login.VerifyEmailViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Needs no providers: get() only forwards to the module and passes the result through Preconditions.checkNotNullFromProvides.
 */
public final class LoginNavigationFactory implements Factory {
  private final Module module;

  public LoginNavigationFactory(Module module) {
    this.module = module;
  }

  public static LoginNavigationFactory create(Module module) {
    return new LoginNavigationFactory(module);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws instead of handing null to the
   * caller.
   */
  public static VerifyEmailViewModel provideLoginNavigation(Module module) {
    return Preconditions.checkNotNullFromProvides(module.provideLoginNavigation());
  }

  @Override
  public VerifyEmailViewModel get() {
    return provideLoginNavigation(module);
  }
}
