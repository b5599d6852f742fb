/*
 * Shows a harbour's services in a vertical list, with the harbour name as the toolbar title. The
 * name and the services come from navigation arguments, and the services are unwrapped from a
 * parcelable list. The view binding and the adapter exist only between onCreateView and
 * onDestroyView. The toolbar's navigation icon and the system back button both lead to the same
 * pop navigation action.
 */
package com.core.nautical.harbours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.harbour.HarbourServiceListAdapter
import app.harbour.HarbourServicesFragmentArgs
import app.harbour.HarbourServicesFragmentDirections
import app.ui.binding.HarbourServicesBinding
import com.core.nautical.NauticalCoreApplication
import logging.Logger

class HarbourServicesFragment : Fragment() {

    /**
     * Holds a value only while the view exists, and is reset to null in onDestroyView.
     */
    private var _binding: HarbourServicesBinding? = null
    private var adapter: HarbourServiceListAdapter? = null

    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding: HarbourServicesBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are injected before any view is created.
        NauticalCoreApplication.instance.nauticalComponent
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HarbourServicesBinding.inflate(inflater, container, false)
        binding.header.setNavigationOnClickListener {
            onNavigateBack()
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and is
        // added again on the next onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Logger.log(HarbourServicesFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references keeps the fragment from holding the old view tree while it sits
        // on the back stack.
        _binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was opened without arguments.
        val servicesFragmentArgs = HarbourServicesFragmentArgs.fromBundle(requireArguments())

        binding.header.title = servicesFragmentArgs.harbourName

        val servicesAdapter = HarbourServiceListAdapter().also {
            binding.harbourServices.adapter = it
            // The services arrive wrapped in HarbourServicesList, and only its inner list is
            // passed to the adapter.
            it.submitItems(servicesFragmentArgs.servicesList.list)
        }
        adapter = servicesAdapter

        binding.harbourServices.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun onNavigateBack() {
        val action = HarbourServicesFragmentDirections.actionHarbourServicesFragmentPop()
        findNavController().navigate(action)
    }
}
