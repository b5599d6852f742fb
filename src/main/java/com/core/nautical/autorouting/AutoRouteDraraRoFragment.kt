/*
 * Edits the four boat values that auto-routing reads from the preferences. Injection in
 * onCreateView comes before onViewCreated fills the fields. Saving writes all four values back and
 * leaves through the pop action, while the back arrow leaves without saving.
 */
package com.core.nautical.autorouting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.AutoRouteDraraRoBinding
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.preferences.KotlinNauticalPreferences
import javax.inject.Inject

/** Asks for the boat's safe depth, safe height, speed and consumption that auto-routing uses. */
class AutoRouteDraraRoFragment : Fragment() {
    @Inject
    lateinit var nauticalPreferences: KotlinNauticalPreferences

    private var binding: AutoRouteDraraRoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        return AutoRouteDraraRoBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        with(nauticalPreferences) {
            b.safeDepthInput.show(draraRoDepth)
            b.safeHeightInput.show(draraRoHeight)
            b.speedInput.show(draraRoSpeed)
            b.boatConsumesInput.show(draraRoFuel)
        }
        b.header.setNavigationOnClickListener { findNavController().popBackStack() }
        b.saveButton.setOnClickListener {
            with(nauticalPreferences) {
                // A field that is left empty or is not a number is stored as 0, which show() later
                // turns back into an empty field.
                draraRoDepth = b.safeDepthInput.number()
                draraRoHeight = b.safeHeightInput.number()
                draraRoSpeed = b.speedInput.number()
                draraRoFuel = b.boatConsumesInput.number()
            }
            findNavController().navigate(AutoRouteDraraRoFragmentDirections.actionAutoRouteDraraRoFragmentPop())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone at this point while the fragment may live on, so the binding is
        // released.
        binding = null
    }

    // 0 means not entered, so the field stays empty.
    private fun EditText.show(value: Float) = setText(if (value > 0f) value.toString() else "")

    /**
     * A comma counts as a decimal point: "12,5" gives 12.5, while "" or "abc" give 0.
     */
    private fun EditText.number() = text.toString().replace(',', '.').toFloatOrNull() ?: 0f
}
