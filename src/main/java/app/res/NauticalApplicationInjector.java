package app.res;

import app.di.DaggerComponent;
import com.core.nautical.NauticalCoreApplication;

import injection.FieldInjector;
import providers.InstanceSource;

public final class NauticalApplicationInjector implements FieldInjector<NauticalCoreApplication> {
    /**
     * Writes the provider straight into the field, replacing any earlier one without a null check.
     */
    public static void setApplicationListener(NauticalCoreApplication nauticalCoreApplication, InstanceSource<DaggerComponent.Builder> provider) {
        nauticalCoreApplication.loginComponentProvider = provider;
    }
}
