/*
 * Static injectors that set a PlotterDetailFragment's analytics and viewModelFactory fields.
 * injectMembers does nothing, so both static calls are needed to fill the fragment.
 */
package app.plotter;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.plotter.detail.PlotterDetailFragment;
import com.core.nautical.plotter.detail.PlotterDetailViewModel;

import dagger.MembersInjector;

import app.ui.action.ActionListener;

public final class PlotterDetailFragmentInjector implements MembersInjector<PlotterDetailFragment> {
    /**
     * The parameter type is AnalyticsTracker, while the other injectors pass an ActionListener.
     */
    public static void injectDispatcher(PlotterDetailFragment instance, app.ui.action.AnalyticsTracker dispatcher) {
        instance.analytics = dispatcher;
    }

    public static void injectViewModel(PlotterDetailFragment instance, ViewModelFactory<PlotterDetailViewModel> factory) {
        instance.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(PlotterDetailFragment instance) {}
}
