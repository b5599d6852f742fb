package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.map.tileversion.model.TileVersionModel;
import com.core.nautical.map.tileversion.repository.TileVersionRepository;
import com.core.nautical.map.tileversion.service.TileVersionService;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies TileVersionRepository from NauticalModule using TileVersionService and the
 * TileVersionModel cache, the type TileVersionProviderFactory returns.
 */
public final class TileVersionRepositoryFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<TileVersionService> tileVersionServiceProvider;

  /**
   * This holds a provider of the SingleValueCache rather than the cache itself. It is resolved
   * only in get().
   */
  private final a_2<SingleValueCache<TileVersionModel>> tileVersionProvider;

  public TileVersionRepositoryFactory(NauticalModule module,
      a_2<TileVersionService> tileVersionServiceProvider,
      a_2<SingleValueCache<TileVersionModel>> tileVersionProvider) {
    this.module = module;
    this.tileVersionServiceProvider = tileVersionServiceProvider;
    this.tileVersionProvider = tileVersionProvider;
  }

  /**
   * The service is resolved before the cache on each call. Both are handed to the module and not
   * kept.
   */
  @Override
  public TileVersionRepository get() {
    return provideTileVersionRepository(module, tileVersionServiceProvider.get(), tileVersionProvider.get());
  }

  public static TileVersionRepositoryFactory create(NauticalModule module,
      a_2<TileVersionService> tileVersionServiceProvider,
      a_2<SingleValueCache<TileVersionModel>> tileVersionProvider) {
    return new TileVersionRepositoryFactory(module, tileVersionServiceProvider, tileVersionProvider);
  }

  public static TileVersionRepository provideTileVersionRepository(NauticalModule instance,
      TileVersionService tileVersionService,
      SingleValueCache<TileVersionModel> tileVersionProvider) {
    return b_2.b(instance.provideTileVersionRepository(tileVersionService, tileVersionProvider));
  }
}
