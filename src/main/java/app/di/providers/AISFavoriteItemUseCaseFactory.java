package app.di.providers;

import com.core.nautical.ais.favorites.repository.AISFavoritesRepository;
import com.core.nautical.ais.favorites.usecase.AISFavoriteItemUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Supplies AISFavoriteItemUseCase on top of an AISFavoritesRepository.
 */
public final class AISFavoriteItemUseCaseFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<AISFavoritesRepository> aisFavoritesRepository;

    public AISFavoriteItemUseCaseFactory(NauticalModule module, a_2<AISFavoritesRepository> aisFavoritesRepository) {
        this.module = module;
        this.aisFavoritesRepository = aisFavoritesRepository;
    }

    public static AISFavoriteItemUseCaseFactory create(NauticalModule module, a_2<AISFavoritesRepository> aisFavoritesRepository) {
        return new AISFavoriteItemUseCaseFactory(module, aisFavoritesRepository);
    }

    /**
     * Static path for callers that already hold the repository.
     */
    public static AISFavoriteItemUseCase provideAISFavoriteItemUseCase(NauticalModule module, AISFavoritesRepository aisFavoritesRepository) {
        return b_2.b(module.provideAISFavoriteItemUseCase(aisFavoritesRepository));
    }

    @Override
    public AISFavoriteItemUseCase get() {
        // The repository handle is read on each call, not held by this factory.
        return provideAISFavoriteItemUseCase(this.module, this.aisFavoritesRepository.get());
    }
}
