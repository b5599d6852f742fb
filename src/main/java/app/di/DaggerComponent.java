/*
 * Declares the injection points of the login screens. Splash, onboarding, start, email login,
 * sign-up, password reset, email verification, terms of use and legal info each get a
 * member-injection method. The nested Builder takes a Module and then builds the component;
 * AppComponent.loginComponentBuilder is where callers obtain that builder.
 */
package app.di;

import com.core.nautical.activity.LoginActivity;
import com.core.nautical.activity.OnboardingActivity;
import com.core.nautical.activity.SplashActivity;
import com.core.nautical.login.screen.flow.consent.TermsOfUseFragment;
import com.core.nautical.login.screen.flow.login.LoginStartFragment;
import com.core.nautical.login.screen.flow.login.LoginWithEmailFragment;
import com.core.nautical.login.screen.flow.login.ResetPasswordFragment;
import com.core.nautical.login.screen.flow.login.SignUpFragment;
import com.core.nautical.login.screen.flow.login.VerifyEmailFragment;
import com.core.nautical.login.screen.flow.onboarding.OnboardingFragment;
import com.core.nautical.login.screen.menu.privacy.LegalInfoFragment;

/** The login subcomponent: splash, onboarding, consent and the login flow. */
public interface DaggerComponent {
    void inject(LoginActivity activity);
    void inject(OnboardingActivity activity);
    void inject(SplashActivity activity);
    void inject(LoginWithEmailFragment fragment);
    void inject(OnboardingFragment fragment);
    void inject(LoginStartFragment fragment);
    void inject(SignUpFragment fragment);
    void inject(LegalInfoFragment fragment);
    void inject(ResetPasswordFragment fragment);
    void inject(TermsOfUseFragment fragment);
    void inject(VerifyEmailFragment fragment);

    /**
     * Obtained from AppComponent.loginComponentBuilder; module hands in the Module instance, and
     * build returns the component.
     */
    interface Builder {
        Builder module(Module module);
        DaggerComponent build();
    }
}
