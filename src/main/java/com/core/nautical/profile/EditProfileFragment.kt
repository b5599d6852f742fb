/*
 * Shows the signed-in user's email as read-only and lets the user change first name, last name and
 * profile picture through EditProfileViewModel. The view model's LiveData fill the fields, and
 * text edits go back through its change handlers. A picked image is shown at once and kept in the
 * view model until Save, which saves the names and then uploads the image if one was picked.
 * Injection in onCreate must come before the view model is first touched, because its factory is
 * injected.
 */
package com.core.nautical.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.binding.EditProfileFragmentBinding
import app.util.applyVisibility
import app.util.loadProfileImage
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject

/** Edits the signed-in user's first and last name and profile picture (EditProfileViewModel). */
class EditProfileFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EditProfileViewModel>

    @Inject
    lateinit var analytics: AnalyticsTracker
    lateinit var iBus: app.support.EventBus

    private val viewModel: EditProfileViewModel by viewModels { viewModelFactory }
    private var binding: EditProfileFragmentBinding? = null

    /**
     * Registered as a property so that it exists before the fragment starts, as
     * registerForActivityResult requires; a cancelled pick gives null and changes nothing.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            binding?.ivProfileImage?.setImageURI(it)
            viewModel.onProfileImageChanged(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate makes viewModelFactory and analytics ready before any
        // later use.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = EditProfileFragmentBinding.inflate(inflater, container, false)
        binding = b
        b.etEmail.setText(FirebaseAuth.getInstance().currentUser?.email)
        b.etEmail.isEnabled = false
        // The text is compared first, so setting an equal value does not fire the text watcher
        // back into the view model; a null name counts as empty.
        viewModel.givenName.observe(viewLifecycleOwner) { if (b.etFirstName.text.toString() != (it ?: "")) b.etFirstName.setText(it) }
        viewModel.familyName.observe(viewLifecycleOwner) { if (b.etLastName.text.toString() != (it ?: "")) b.etLastName.setText(it) }
        // An image the user has picked takes precedence over the stored one.
        viewModel.originalImagePath.observe(viewLifecycleOwner) { if (viewModel.profileImageUri.value == null) b.ivProfileImage.loadProfileImage(it) }
        // The Save button follows the image flag only, so name edits alone do not enable it.
        viewModel.imageChanged.observe(viewLifecycleOwner) { b.btnSave.isEnabled = it }
        viewModel.savingState.observe(viewLifecycleOwner) { b.progress.applyVisibility(it) }
        b.btnSave.isEnabled = false
        b.etFirstName.doAfterTextChanged { viewModel.onGivenNameChanged(it.toString()) }
        b.etLastName.doAfterTextChanged { viewModel.onFamilyNameChanged(it.toString()) }
        b.tvEditPicture.setOnClickListener { imagePicker.launch("image/*") }
        b.ivProfileImage.setOnClickListener { imagePicker.launch("image/*") }
        b.btnSave.setOnClickListener {
            viewModel.save()
            // The upload runs only when a new image was picked, after the name save has been
            // requested.
            viewModel.profileImageUri.value?.let { viewModel.uploadProfileImage(it) }
        }
        b.menuHeader.setNavigationOnClickListener { findNavController().navigateUp() }
        return b.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(AnalyticsEvent.ScreenViewEvent("edit_profile", EditProfileFragment::class))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed; the
        // picker callback checks for null.
        binding = null
    }
}
