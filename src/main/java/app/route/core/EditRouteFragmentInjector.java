/*
 * Static setters that each write one dependency into the edit route fragment: an action listener,
 * a route-count use case, a tracker and a view model factory. injectMembers leaves the instance
 * unchanged, so only these calls set the fields.
 */
package app.route.core;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.route.EditRouteFragment;
import com.core.nautical.route.EditRouteViewModel;
import com.core.nautical.route.usecase.CountRoutesUseCase;

import app.ui.action.ActionListener;

import app.analytics.BrazeAttributeTracker;

/**
 * Setters used to inject the dependencies of {@link EditRouteFragment}.
 */
public final class EditRouteFragmentInjector implements dagger.MembersInjector<EditRouteFragment> {

    public static void injectTracker(EditRouteFragment target, ActionListener object) {
        target.analyticsLogger = object;
    }

    public static void injectCountRoutesUseCase(EditRouteFragment target, CountRoutesUseCase countRoutesUseCase) {
        target.countRoutesUseCase = countRoutesUseCase;
    }

    public static void injectRouteNameFormatter(EditRouteFragment target, BrazeAttributeTracker routePersonalization) {
        // The tracker argument is stored in the personalization field, whatever the method name
        // says.
        target.personalization = routePersonalization;
    }

    public static void injectViewModelProvider(EditRouteFragment target, ViewModelFactory<EditRouteViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(EditRouteFragment instance) {}
}
