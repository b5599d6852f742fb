package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.ProfileRepository;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.profile.ProfileService;

/**
 * Supplies ProfileService from the module, built on the ProfileRepository holder.
 */
public final class ProfileDataFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<ProfileRepository> profileRepository;

    public ProfileDataFactory(NauticalModule module,
                              a_2<ProfileRepository> profileRepository) {
        this.module = module;
        this.profileRepository = profileRepository;
    }

    public static ProfileDataFactory create(NauticalModule module,
                                            a_2<ProfileRepository> profileRepository) {
        return new ProfileDataFactory(module,
                                      profileRepository);
    }

    /**
     * Usable without a factory instance when the repository is already resolved; the result goes
     * through b_2.b.
     */
    public static ProfileService provideProfileData(NauticalModule instance,
                                                    ProfileRepository profileRepository) {
        return b_2.b(instance.provideProfileData(profileRepository));
    }

    /**
     * Resolves the repository on each call; nothing is cached in this class.
     */
    @Override
    public ProfileService get() {
        return provideProfileData(module,
                                  profileRepository.get());
    }
}
