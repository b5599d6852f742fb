/*
 * Supplies a CreateDeepLinkUseCase that NauticalModule builds with no injected arguments. get()
 * and the static provide method both just call the module and reject a null result.
 */
package app.di.providers;

import com.core.nautical.deeplinking.usecase.CreateDeepLinkUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateDeepLinkUseCaseFactory implements Factory<CreateDeepLinkUseCase> {
  private final NauticalModule module;

  public CreateDeepLinkUseCaseFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public CreateDeepLinkUseCase get() {
    return provideCreateDeepLinkUseCase(module);
  }

  public static CreateDeepLinkUseCaseFactory create(NauticalModule module) {
    return new CreateDeepLinkUseCaseFactory(module);
  }

  public static CreateDeepLinkUseCase provideCreateDeepLinkUseCase(NauticalModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateDeepLinkUseCase());
  }
}
