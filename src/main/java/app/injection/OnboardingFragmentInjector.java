/*
 * Supplies a static injector that sets OnboardingFragment's viewModelFactory field directly;
 * injectMembers does nothing, so only injectPresenter fills the field.
 */
package app.injection;

import com.core.nautical.login.screen.flow.onboarding.OnboardingFragment;
import com.core.nautical.mvp.ViewModelFactory;
import dagger.MembersInjector;

/**
 * Member injector for {@link OnboardingFragment}.
 */
public final class OnboardingFragmentInjector implements MembersInjector<OnboardingFragment> {
    public static void injectPresenter(OnboardingFragment instance, ViewModelFactory<OnboardingViewModel> factory) {
        instance.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(OnboardingFragment instance) {}
}
