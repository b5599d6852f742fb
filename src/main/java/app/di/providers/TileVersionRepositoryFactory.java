/*
 * Supplies a TileVersionRepository built by the NauticalModule from a TileVersionService and a
 * SingleValueCache of TileVersionModel. Both are held as Providers and resolved inside get(),
 * service first. They are then passed to the static helper, which delegates to
 * provideTileVersionRepository and rejects null. The cache type matches what
 * TileVersionProviderFactory supplies, so one can feed the other.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.map.tileversion.model.TileVersionModel;
import com.core.nautical.map.tileversion.repository.TileVersionRepository;
import com.core.nautical.map.tileversion.service.TileVersionService;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TileVersionRepositoryFactory implements Factory {
  private final NauticalModule module;

  private final Provider<TileVersionService> tileVersionServiceProvider;

  private final Provider<SingleValueCache<TileVersionModel>> tileVersionProvider;

  public TileVersionRepositoryFactory(NauticalModule module,
      Provider<TileVersionService> tileVersionServiceProvider,
      Provider<SingleValueCache<TileVersionModel>> tileVersionProvider) {
    this.module = module;
    this.tileVersionServiceProvider = tileVersionServiceProvider;
    this.tileVersionProvider = tileVersionProvider;
  }

  @Override
  public TileVersionRepository get() {
    // The service Provider is resolved before the cache Provider; if the first fails, the second
    // is not resolved.
    return provideTileVersionRepository(module, tileVersionServiceProvider.get(), tileVersionProvider.get());
  }

  public static TileVersionRepositoryFactory create(NauticalModule module,
      Provider<TileVersionService> tileVersionServiceProvider,
      Provider<SingleValueCache<TileVersionModel>> tileVersionProvider) {
    return new TileVersionRepositoryFactory(module, tileVersionServiceProvider, tileVersionProvider);
  }

  public static TileVersionRepository provideTileVersionRepository(NauticalModule instance,
      TileVersionService tileVersionService,
      SingleValueCache<TileVersionModel> tileVersionProvider) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTileVersionRepository(tileVersionService, tileVersionProvider));
  }
}
