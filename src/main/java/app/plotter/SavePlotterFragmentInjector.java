/*
 * Static injectors that set a SavePlotterFragment's analytics and viewModelFactory fields;
 * injectMembers is empty, so callers must use both static methods.
 */
package app.plotter;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.plotter.detail.SavePlotterFragment;
import com.core.nautical.plotter.detail.SavePlotterViewModel;

import dagger.MembersInjector;

import app.ui.action.ActionListener;

public final class SavePlotterFragmentInjector implements MembersInjector<SavePlotterFragment> {
    public static void injectDispatcher(SavePlotterFragment instance, ActionListener dispatcher) {
        // Stores the ActionListener in the fragment's analytics field.
        instance.analytics = dispatcher;
    }

    public static void injectViewModel(SavePlotterFragment instance, ViewModelFactory<SavePlotterViewModel> factory) {
        // Stores the factory the fragment uses to get its view model.
        instance.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(SavePlotterFragment instance) {}
}
