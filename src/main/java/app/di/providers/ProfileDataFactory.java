/*
 * Produces a ProfileService from a ProfileRepository. The module and the repository provider are
 * stored at construction. Each get() resolves the repository and goes through the static
 * provideProfileData, which delegates to the module method of the same name.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.ProfileRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.profile.ProfileService;

public final class ProfileDataFactory implements Factory {
    private final NauticalModule module;
    private final Provider<ProfileRepository> profileRepository;

    public ProfileDataFactory(NauticalModule module,
                              Provider<ProfileRepository> profileRepository) {
        this.module = module;
        // Not called until get(), so creating the factory builds no repository.
        this.profileRepository = profileRepository;
    }

    public static ProfileDataFactory create(NauticalModule module,
                                            Provider<ProfileRepository> profileRepository) {
        return new ProfileDataFactory(module,
                                      profileRepository);
    }

    /**
     * Usable without a factory instance when the repository is already resolved; the result goes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ProfileService provideProfileData(NauticalModule instance,
                                                    ProfileRepository profileRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideProfileData(profileRepository));
    }

    @Override
    public ProfileService get() {
        // Each call looks up the repository and calls the module again; any sharing of
        // ProfileService objects depends on those two, not on this class.
        return provideProfileData(module,
                                  profileRepository.get());
    }
}
