/*
 * Passes an already-built NauticalService to NauticalModule.provideNauticalServiceRepository
 * through one static call, and throws on a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import repository.NauticalServiceRepository;
import pendingdeeplink.NauticalService;

public final class NauticalServiceRepositoryFactory {
  public static NauticalServiceRepository provideNauticalServiceRepository(NauticalModule instance, NauticalService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideNauticalServiceRepository(service));
  }
}
