package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.ConsentDetailsFirebaseRepo;
import fl.b_2;
import fl.c_2;

/**
 * Supplies ConsentDetailsFirebaseRepo from the module's provideConsentDetailsRepo, which takes no
 * arguments.
 */
public final class ConsentDetailsFirebaseRepoFactory implements c_2 {
  private final NauticalModule module;

  public ConsentDetailsFirebaseRepoFactory(NauticalModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module, so instance sharing is the module's concern.
   */
  @Override
  public ConsentDetailsFirebaseRepo get() {
    return provideConsentDetailsFirebaseRepo(module);
  }

  public static ConsentDetailsFirebaseRepoFactory create(NauticalModule module) {
    return new ConsentDetailsFirebaseRepoFactory(module);
  }

  public static ConsentDetailsFirebaseRepo provideConsentDetailsFirebaseRepo(
      NauticalModule instance) {
    return b_2.b(instance.provideConsentDetailsRepo());
  }
}
