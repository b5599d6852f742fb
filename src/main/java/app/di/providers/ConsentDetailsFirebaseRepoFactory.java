/*
 * Supplies a ConsentDetailsFirebaseRepo with no dependency besides the NauticalModule, whose
 * provideConsentDetailsRepo builds it.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.ConsentDetailsFirebaseRepo;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConsentDetailsFirebaseRepoFactory implements Factory {
  private final NauticalModule module;

  public ConsentDetailsFirebaseRepoFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public ConsentDetailsFirebaseRepo get() {
    return provideConsentDetailsFirebaseRepo(module);
  }

  public static ConsentDetailsFirebaseRepoFactory create(NauticalModule module) {
    return new ConsentDetailsFirebaseRepoFactory(module);
  }

  public static ConsentDetailsFirebaseRepo provideConsentDetailsFirebaseRepo(
      NauticalModule instance) {
    // The module method that runs is provideConsentDetailsRepo. If it returns null,
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConsentDetailsRepo());
  }
}
