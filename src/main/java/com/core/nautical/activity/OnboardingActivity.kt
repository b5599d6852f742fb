/*
 * Onboarding host activity: after injection it asks ConsentViewModel to refresh consent. It then
 * reacts to the view model's events by leaving for the map or login screen, and to its dialog
 * state by building the onboarding navigation graph. The StateHost calls send dismissal to
 * checkLogin and hand out the injected startup provider. Back presses hide the loading overlay,
 * then pop the fragment back stack or finish.
 */
package com.core.nautical.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.selvimex.core.android.activity.BaseFragmentActivity
import app.injection.ConsentViewModel
import app.ui.binding.OnboardingBinding
import app.di.DaggerComponent
import app.di.Module
import app.fragment.host.StateHost
import javax.inject.Inject
import res.R
import app.util.applyVisibility

class OnboardingActivity : BaseFragmentActivity(), StateHost {

    @Inject
    lateinit var startupProvider: javax.inject.Provider<DaggerComponent.Builder>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ConsentViewModel>

    /**
     * The factory lambda reads the lateinit activityViewModelFactory, so viewModel must not be
     * touched before inject in onCreate, or it throws UninitializedPropertyAccessException.
     */
    private val viewModel: ConsentViewModel by viewModels { activityViewModelFactory }

    /**
     * Null until onCreate inflates the layout; setLoading does nothing while it is null.
     */
    private var binding: OnboardingBinding? = null

    override fun dismiss() {
        viewModel.checkLogin()
    }

    override fun observeState(): javax.inject.Provider<DaggerComponent.Builder> {
        return startupProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = (application as NauticalCoreApplication).nauticalComponent
        // Injection has to run before refreshConsent and the observers below first touch
        // viewModel.
        component.loginComponentBuilder().module(Module()).build().inject(this)

        val binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.refreshConsent()
        this.binding = binding

        onBackPressedDispatcher.addCallback(this) {
            setLoading(false)
            // Pops only while more than one entry remains, for example from two entries to one; at
            // one or zero entries the activity finishes instead.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }

        viewModel.events()
            .observe(this) { onStartupEvent(it) }

        // The !! requires every dialogState value to be non-null; each emission rebuilds the
        // navigation graph.
        viewModel.dialogState.observe(this) { onLoggedInState(it!!) }
    }

    private fun onStartupEvent(event: ConsentViewModel.ConsentEvent) {
        when (event) {
            ConsentViewModel.ConsentEvent.ConsentRequired -> navigateToMap()
            ConsentViewModel.ConsentEvent.ConsentNotRequired -> navigateToLogin()
        }
    }

    private fun navigateToMap() {
        setLoading(true)
        val intent = MapActivity.createIntent(this)
        startActivity(intent)
        finish()
    }

    private fun navigateToLogin() {
        val intent = LoginActivity.createIntent(this, true)
        startActivity(intent)
        finish()
    }

    private fun onLoggedInState(loggedIn: Boolean) {
        showNavGraph(loggedIn)
    }

    private fun showNavGraph(loggedIn: Boolean) {
        // Requires fragment_container to hold a NavHostFragment, otherwise the cast throws.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val inflater = navHost.navController.navInflater
        val graph = inflater.inflate(R.navigation.navigation_graph_welcome_onboarding)
        // For example, loggedIn true starts at onboardingFragment and false starts at
        // termsOfUseFragment.
        val startDestination = if (loggedIn) R.id.onboardingFragment else R.id.termsOfUseFragment
        graph.setStartDestination(startDestination)
        // setGraph replaces any graph set earlier, so each later emission restarts navigation at
        // the chosen start destination.
        navHost.navController.setGraph(graph, null)
    }

    private fun setLoading(isLoading: Boolean) {
        binding?.inProgressContainer?.applyVisibility(isVisible = isLoading)
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }

    }

}
