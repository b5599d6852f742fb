package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatRepository;
import fl.b_2;
import fl.c_2;
import om.a_2;
import preferences.BasePreferences;
import app.user.UserIdProvider;

/**
 * Supplies RevCatRepository from NauticalModule using the user id provider and BasePreferences,
 * not KotlinNauticalPreferences.
 */
public final class RevCatRepositoryFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<UserIdProvider> userIdProvider;

  private final a_2<BasePreferences> preferencesProvider;

  public RevCatRepositoryFactory(NauticalModule module,
      a_2<UserIdProvider> userIdProvider, a_2<BasePreferences> preferencesProvider) {
    this.module = module;
    this.userIdProvider = userIdProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The user id provider is read before preferences on each call, and neither value is kept here.
   */
  @Override
  public RevCatRepository get() {
    return provideRevCatRepository(module, userIdProvider.get(), preferencesProvider.get());
  }

  public static RevCatRepositoryFactory create(NauticalModule module,
      a_2<UserIdProvider> userIdProvider, a_2<BasePreferences> preferencesProvider) {
    return new RevCatRepositoryFactory(module, userIdProvider, preferencesProvider);
  }

  public static RevCatRepository provideRevCatRepository(NauticalModule instance,
      UserIdProvider userIdProvider, BasePreferences preferences) {
    return b_2.b(instance.provideRevCatRepository(userIdProvider, preferences));
  }
}
