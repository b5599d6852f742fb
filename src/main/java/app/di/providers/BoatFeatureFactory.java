/*
 * Supplies an AuthSession on demand by resolving an AuthSessionImpl from its provider and handing
 * it to NauticalModule.provideLoginStateAdapter, rejecting a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;

import app.auth.AuthSession;
import app.auth.AuthSessionImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoatFeatureFactory implements Factory<AuthSession> {
  private final NauticalModule module;

  private final Provider<AuthSessionImpl> provider;

  public BoatFeatureFactory(NauticalModule module, Provider<AuthSessionImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BoatFeatureFactory create(NauticalModule module,
      Provider<AuthSessionImpl> provider) {
    return new BoatFeatureFactory(module, provider);
  }

  public static AuthSession provideLoginStateAdapter(NauticalModule instance,
      AuthSessionImpl provider) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginStateAdapter(provider));
  }

  @Override
  public AuthSession get() {
    // Each call asks the provider for an AuthSessionImpl again and reruns the module method;
    // nothing is cached here.
    return provideLoginStateAdapter(module, provider.get());
  }
}
