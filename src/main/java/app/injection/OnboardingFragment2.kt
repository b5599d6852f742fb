/*
 * Shows one onboarding feature page. newInstance stores the OnboardingScreen in the arguments
 * under key_screen_data, and onCreate injects analytics. onCreateView inflates the binding.
 * onViewCreated reads the screen back and fills the background, title, description, image and pro
 * badge from it. onResume then reports a screen view named by toAnalyticsName.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.binding.OnBoardingFeatureBinding
import app.util.applyVisibility
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.login.screen.flow.onboarding.OnboardingScreen
import javax.inject.Inject

class OnboardingFragment2 : Fragment() {

    /**
     * Set only in onViewCreated. onResume reads it, which works because the fragment lifecycle
     * runs onViewCreated before onResume; an earlier read would throw.
     */
    lateinit var screenData: OnboardingScreen
    private var _binding: OnBoardingFeatureBinding? = null
    /**
     * Throws when used outside the span from onCreateView to onDestroyView, because _binding is
     * null there.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: ActionListener

    companion object {
        fun newInstance(screen: OnboardingScreen): OnboardingFragment2 {
            val fragment = OnboardingFragment2()
            val bundle = Bundle().apply {
                putParcelable("key_screen_data", screen)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnBoardingFeatureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, since the fragment object can
        // outlive its view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        analytics.onProductDetailClicked(AnalyticsEvent.ScreenViewEvent(screenData.toAnalyticsName(), OnboardingFragment2::class))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenData =
            requireArguments().getParcelable<OnboardingScreen>("key_screen_data")

        // A missing screen argument is treated as a programming error. The fragment fails at once
        // instead of showing an empty page.
        if (screenData != null) this.screenData = screenData
        else {
            throw IllegalStateException("Arguments must have key_screen_data contents.")
        }

        binding.root.setBackgroundResource(screenData.screenData.featureBackground)
        binding.featureTitle.setText(screenData.screenData.featureTitle)
        binding.featureDescription.setText(screenData.screenData.featureDescription)
        binding.featureImage.setImageResource(screenData.screenData.featureImage)
        binding.ivProBadge.applyVisibility(screenData.screenData.isProBadgeVisible)
    }
}
