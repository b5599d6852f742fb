/*
 * Injects the login component builder provider by writing it straight into the application's
 * loginComponentProvider field, replacing any earlier value.
 */
package app.res;

import app.di.DaggerComponent;
import com.core.nautical.NauticalCoreApplication;

import javax.inject.Provider;

public final class NauticalApplicationInjector {
    public static void setApplicationListener(NauticalCoreApplication nauticalCoreApplication, Provider<DaggerComponent.Builder> provider) {
        nauticalCoreApplication.loginComponentProvider = provider;
    }
}
