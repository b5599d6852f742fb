/*
 * Supplies a SingleValueCache of TileVersionModel by handing KotlinNauticalPreferences to the
 * NauticalModule's provideTileVersionLocalStorage. get() resolves the preferences on each call and
 * passes them through the static helper. That helper returns the module's cache or throws
 * NullPointerException on null.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.map.tileversion.model.TileVersionModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TileVersionProviderFactory implements Factory {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  public TileVersionProviderFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SingleValueCache<TileVersionModel> get() {
    // No cache instance is held here, so sharing one cache across callers is up to the module.
    return provideTileVersionProvider(module, preferencesProvider.get());
  }

  public static TileVersionProviderFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    return new TileVersionProviderFactory(module, preferencesProvider);
  }

  public static SingleValueCache<TileVersionModel> provideTileVersionProvider(
      NauticalModule instance, KotlinNauticalPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideTileVersionLocalStorage(preferences));
  }
}
