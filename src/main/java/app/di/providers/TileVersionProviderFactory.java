package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.map.tileversion.model.TileVersionModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Returns a SingleValueCache of TileVersionModel, built by the module's
 * provideTileVersionLocalStorage from KotlinNauticalPreferences.
 */
public final class TileVersionProviderFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  public TileVersionProviderFactory(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * This cache type is what TileVersionRepositoryFactory takes as its tileVersionProvider.
   * Preferences are read on every call.
   */
  @Override
  public SingleValueCache<TileVersionModel> get() {
    return provideTileVersionProvider(module, preferencesProvider.get());
  }

  public static TileVersionProviderFactory create(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    return new TileVersionProviderFactory(module, preferencesProvider);
  }

  public static SingleValueCache<TileVersionModel> provideTileVersionProvider(
      NauticalModule instance, KotlinNauticalPreferences preferences) {
    return b_2.b(instance.provideTileVersionLocalStorage(preferences));
  }
}
