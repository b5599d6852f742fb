package app.di.providers;

import app.ais.AisServiceClient;
import com.core.nautical.ais.repository.AISRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Builds the AIS repository from preferences and the AisServiceClient. Both come from providers
 * read at request time.
 */
public final class AisRepositoryFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  private final a_2<AisServiceClient> aisDataSourceProvider;

  public AisRepositoryFactory(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<AisServiceClient> aisDataSourceProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.aisDataSourceProvider = aisDataSourceProvider;
  }

  /**
   * Preferences are read first, then the AIS client, matching the module method's order.
   */
  @Override
  public AISRepository get() {
    return provideAisRepository(module, preferencesProvider.get(), aisDataSourceProvider.get());
  }

  /**
   * Static form for callers holding both instances already.
   */
  public static AISRepository provideAisRepository(NauticalModule module,
      KotlinNauticalPreferences preferences, AisServiceClient aisDataSource) {
    return b_2.b(module.provideAisRepository(preferences, aisDataSource));
  }

  public static AisRepositoryFactory create(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<AisServiceClient> aisDataSourceProvider) {
    return new AisRepositoryFactory(module, preferencesProvider, aisDataSourceProvider);
  }
}
