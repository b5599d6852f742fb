/*
 * Supplies AISFavoriteItemUseCase to Dagger: get() resolves an AISFavoritesRepository from its
 * provider and hands it to NauticalModule.provideAISFavoriteItemUseCase. The static provide method
 * lets code that already holds the repository build the use case directly.
 */
package app.di.providers;

import com.core.nautical.ais.favorites.repository.AISFavoritesRepository;
import com.core.nautical.ais.favorites.usecase.AISFavoriteItemUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AISFavoriteItemUseCaseFactory implements Factory {
    private final NauticalModule module;
    private final Provider<AISFavoritesRepository> aisFavoritesRepository;

    public AISFavoriteItemUseCaseFactory(NauticalModule module, Provider<AISFavoritesRepository> aisFavoritesRepository) {
        this.module = module;
        this.aisFavoritesRepository = aisFavoritesRepository;
    }

    public static AISFavoriteItemUseCaseFactory create(NauticalModule module, Provider<AISFavoritesRepository> aisFavoritesRepository) {
        return new AISFavoriteItemUseCaseFactory(module, aisFavoritesRepository);
    }

    public static AISFavoriteItemUseCase provideAISFavoriteItemUseCase(NauticalModule module, AISFavoritesRepository aisFavoritesRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null use case fails here and not at its first use.
        return Preconditions.checkNotNullFromProvides(module.provideAISFavoriteItemUseCase(aisFavoritesRepository));
    }

    @Override
    public AISFavoriteItemUseCase get() {
        return provideAISFavoriteItemUseCase(this.module, this.aisFavoritesRepository.get());
    }
}
