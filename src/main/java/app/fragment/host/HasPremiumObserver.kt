/*
 * Toggles the bottom sheet's speed and course views when a Boolean arrives. On true, the six value
 * views show, while the four Pro icons and the expanded track's Pro overlay hide; on false, the
 * reverse.
 */
package app.fragment.host

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.binding.BottomSheetBinding
import app.util.setVisible

/** Shows the track's speed and COG values with Pro, and the Pro icons and promo without it. */
class HasPremiumObserver(
    private val speedValue: TextView, private val speedProIcon: ImageView,
    private val cogValue: TextView, private val cogProIcon: ImageView,
    private val speedValueMini: TextView, private val speedProIconMini: ImageView,
    private val cogValueMini: TextView, private val cogProIconMini: ImageView,
    private val expandedSpeedLabel: TextView, private val expandedSpeedValue: TextView,
    private val expandedCogLabel: TextView, private val expandedCogValue: TextView,
    private val binding: BottomSheetBinding,
) : Observer<Boolean> {
    /**
     * Every change sets all eleven views, so the result depends only on the latest value and not
     * on earlier calls.
     */
    override fun onChanged(value: Boolean) {
        listOf(speedValue, cogValue, speedValueMini, cogValueMini, expandedSpeedValue, expandedCogValue).forEach { it.setVisible(value) }
        listOf(speedProIcon, cogProIcon, speedProIconMini, cogProIconMini).forEach { it.setVisible(!value) }
        binding.expandedTrack.proOverlay.setVisible(!value)
    }
}
