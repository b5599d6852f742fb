/*
 * Supplies a RevCatRepository built by the NauticalModule from a UserIdProvider and
 * BasePreferences. Both come from Providers resolved inside get(), user id first. They are passed
 * to provideRevCatRepository through the static helper, which rejects a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import prefs.BasePreferences;
import app.user.UserIdProvider;

public final class RevCatRepositoryFactory implements Factory {
  private final NauticalModule module;

  private final Provider<UserIdProvider> userIdProvider;

  /**
   * Typed as BasePreferences, unlike the KotlinNauticalPreferences used by other factories here,
   * so it needs a Provider of BasePreferences.
   */
  private final Provider<BasePreferences> preferencesProvider;

  public RevCatRepositoryFactory(NauticalModule module,
      Provider<UserIdProvider> userIdProvider, Provider<BasePreferences> preferencesProvider) {
    this.module = module;
    this.userIdProvider = userIdProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RevCatRepository get() {
    return provideRevCatRepository(module, userIdProvider.get(), preferencesProvider.get());
  }

  public static RevCatRepositoryFactory create(NauticalModule module,
      Provider<UserIdProvider> userIdProvider, Provider<BasePreferences> preferencesProvider) {
    return new RevCatRepositoryFactory(module, userIdProvider, preferencesProvider);
  }

  public static RevCatRepository provideRevCatRepository(NauticalModule instance,
      UserIdProvider userIdProvider, BasePreferences preferences) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRevCatRepository(userIdProvider, preferences));
  }
}
