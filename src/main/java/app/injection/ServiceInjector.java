/*
 * Sets the analytics field of OnboardingFragment2 via the static injectService; injectMembers is
 * empty.
 */
package app.injection;

import dagger.MembersInjector;
import app.ui.action.ActionListener;

public final class ServiceInjector implements MembersInjector<OnboardingFragment2> {
    public static void injectService(OnboardingFragment2 instance, ActionListener service) {
        instance.analytics = service;
    }

    @Override
    public void injectMembers(OnboardingFragment2 instance) {}
}
