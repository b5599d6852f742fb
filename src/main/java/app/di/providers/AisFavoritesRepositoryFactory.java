/*
 * Supplies the AIS favorites repository straight from NauticalModule, with no other dependencies;
 * each get() asks the module again, since nothing is cached here.
 */
package app.di.providers;

import com.core.nautical.ais.favorites.repository.AISFavoritesRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AisFavoritesRepositoryFactory implements Factory {
  private final NauticalModule module;

  public AisFavoritesRepositoryFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public AISFavoritesRepository get() {
    return provideAisFavoritesRepository(module);
  }

  public static AisFavoritesRepositoryFactory create(NauticalModule module) {
    return new AisFavoritesRepositoryFactory(module);
  }

  public static AISFavoritesRepository provideAisFavoritesRepository(NauticalModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so neither
    // get() nor this method ever returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAISFavoritesRepository());
  }
}
