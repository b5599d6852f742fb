/*
 * Shows a text screen whose content comes from the injected email-contents use case, and goes back
 * when the header's navigation button is tapped. Dependencies are injected in onCreateView before
 * the binding is made. The text is loaded in onViewCreated, once the view exists.
 */
package com.core.nautical.login.screen.menu.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailedInfoBinding
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.email.GetEmailContentsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.legalinfo.DetailedInfoDirections

class DetailedInfoFragment : Fragment() {
    @Inject
    lateinit var useCase: GetEmailContentsUseCase

    private var binding: DetailedInfoBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView, because the binding is only
     * held while the view exists.
     */
    fun getBinding(): DetailedInfoBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        binding = DetailedInfoBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment, which can outlive its view, does not keep the
        // old view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load the email body and show it in the text view
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first emitted value is used, and collection stops after it; if the flow
            // completes without emitting, first() throws. The coroutine runs in the view lifecycle
            // scope, so it is cancelled with the view and does not touch the binding after
            // onDestroyView.
            val contents = useCase().first()
            getBinding().detailedInfo.text = contents
        }

        // Menu
        getBinding().menuHeader.setNavigationOnClickListener {
            findNavController().navigate(DetailedInfoDirections.actionDetailedInfoFragmentPop())
        }
    }
}
