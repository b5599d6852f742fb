/*
 * Binds a boat profile tab list with two row kinds: a boat info card and a harbor info card. Each
 * list item carries both the data to show and the callbacks to run, so the adapter's click
 * handlers forward each tap to the item bound to that row. The view type comes from the item,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder picks its branch by
 * holder class. Images load with Picasso through loadImage, and the two share toggles call the
 * item before setting themselves back to the state the item's data reports.
 */
package com.core.nautical.profile.tab.boat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BoatInfoTabBinding
import app.ui.binding.ProfileHarborInfoBinding
import com.core.nautical.profile.tab.boat.ProfileBoatTabViewModel.BoatTabItem
import com.core.nautical.profile.tab.boat.ProfileBoatTabViewModel.BoatTabItem.BoatInfoItem as BoatTabBoatInfo
import com.core.nautical.profile.tab.boat.ProfileBoatTabViewModel.BoatTabItem.HarborInfoItem as BoatTabHarborInfo
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import app.list.diff.DiffItemCallback
import res.DrawableIds
import app.util.setVisible

private typealias Boat = ProfileBoatTabViewModel.BoatTabItem.BoatData
private typealias Harbor = ProfileBoatTabViewModel.BoatTabItem.HarborData
/**
 * Each private extension property below returns one model field under the name the binding code
 * uses, so a renamed model field is changed here rather than in onBindViewHolder.
 */
private val Harbor.imageUrl get() = imagePath
private val Harbor.imageMissing get() = hasNoGalteTro
private val Harbor.position get() = galteTroPosition
private val Harbor.title get() = galteTroTitle
private val Boat.typeIcon get() = draraRoTypeImage
private val Boat.title get() = boatTitle
private val Boat.imageUrl get() = imagePath
private val Boat.name get() = draraRoName
private val Boat.owner get() = draraRoOwner
private val Boat.flag get() = draraRoFlag
private val Boat.length get() = draraRoLength
private val Boat.width get() = draraRoWidth
private val Boat.safeDepth get() = draraRoDepth
private val Boat.safeHeight get() = draraRoHeight
private val Boat.fuelLabel get() = draraRoSpeed
private val Boat.fuelUsage get() = draraRoFuel
private val Boat.shareBoatInfoChecked get() = isShareBoatInfoChecked
private val Boat.shareLocationChecked get() = isShareLocationChecked
private val Boat.shareLocationColor get() = shareLocationTextColor

/**
 * When a new list is submitted through the ListAdapter API, its rows are compared with
 * DiffItemCallback.
 */
internal class BoatTabAdapter : ListAdapter<BoatTabItem, RecyclerView.ViewHolder>(DiffItemCallback()) {


    /**
     * The item's viewType must be 0 or 1 to match onCreateViewHolder; any other value makes holder
     * creation throw.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by holder class, and the item cast assumes the item at this
        // position is the matching type; a mismatch throws ClassCastException.
        if (holder is HarborInfoViewHolder) {
            val item = getItem(position) as BoatTabHarborInfo

            val imageUrl = item.harborData.imageUrl
            // A null image URL skips the Picasso request entirely; the missing-image view below is
            // shown or hidden from its own flag.
            if (imageUrl != null) {
                val binding = holder.binding
                loadImage(binding.harborImage, imageUrl, true, DrawableIds.location_missing)
            }
            holder.binding.apply {
                harborImageMissing.setVisible(item.harborData.imageMissing)
                harborPosition.text = item.harborData.position
                harborTitle.text = item.harborData.title

                // Listeners are set on every bind, so a recycled holder calls back into the item
                // it now shows rather than the one it held before.
                editButton.setOnClickListener { onHarborInfoClick(item, it) }
            }
        } else if (holder is BoatInfoViewHolder) {
            val item = getItem(position) as BoatTabBoatInfo

            val boat = item.boatData
            holder.binding.boatTypeImage.setImageDrawable(boat.typeIcon)
            holder.binding.boatTypeImage.setVisible(boat.typeIcon != null)
            holder.binding.boatTitle.text = boat.title

            boat.imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
                val binding = holder.binding
                loadImage(binding.boatImage, url, true, DrawableIds.missing_boat_image)
            }
            // The missing-image indicator covers both null and blank URLs, and neither reaches
            // loadImage above.
            holder.binding.boatImageMissing.setVisible(boat.imageUrl.isNullOrBlank())

            holder.binding.apply {
                boatName.text = boat.name
                boatOwner.text = boat.owner
                boatFlag.text = boat.flag
                boatLength.text = boat.length
                boatWidth.text = boat.width
                boatSafeDepth.text = boat.safeDepth
                boatSafeHeight.text = boat.safeHeight
                labelFuelUsage.text = boat.fuelLabel
                boatFuelUsage.text = boat.fuelUsage

                toggleShareBoatInfo.isChecked = boat.shareBoatInfoChecked
                // Location sharing can be toggled only while boat info sharing is checked; its
                // checked state still comes from its own flag.
                toggleShareLocation.isEnabled = boat.shareBoatInfoChecked
                toggleShareLocation.isChecked = boat.shareLocationChecked
                labelShareLocation.setTextColor(boat.shareLocationColor)

                addBoatImage.setOnClickListener { onBoatInfoClick(item, it) }
                btnEditOwner.setOnClickListener { onBoatTypeClick(item, it) }
                btnEditFuel.setOnClickListener { onBoatFuelClick(item, it) }
                btnEditMeasurementInfo.setOnClickListener { onBoatMeasurementClick(item, it) }
                btnEditType.setOnClickListener { onBoatEditTypeClick(item, it) }

                // These are plain click listeners rather than checked-change listeners, so setting
                // isChecked in code, during bind or in the handlers, does not call back into the
                // item.
                toggleShareBoatInfo.setOnClickListener {
                    onPrimaryCheckChanged(item, holder, it)
                }
                toggleShareLocation.setOnClickListener {
                    onSecondaryCheckChanged(item, holder, it)
                }
            }
        }
    }

    /**
     * Each handler ignores the clicked view and forwards the tap to the matching callback on the
     * item.
     */
    private fun onHarborInfoClick(item: BoatTabHarborInfo, v: View) = item.onClickAddHarbor()
    private fun onBoatInfoClick(item: BoatTabBoatInfo, v: View) = item.onClickAddImage()
    private fun onBoatTypeClick(item: BoatTabBoatInfo, v: View) = item.onClickOwner()
    private fun onBoatFuelClick(item: BoatTabBoatInfo, v: View) = item.onClickFuel()
    private fun onBoatMeasurementClick(item: BoatTabBoatInfo, v: View) = item.onClickMeasurement()
    private fun onBoatEditTypeClick(item: BoatTabBoatInfo, v: View) = item.onClickType()

    // The toggle is reset to the model's state after the callback has handled the click.
    private fun onPrimaryCheckChanged(item: BoatTabBoatInfo, holder: RecyclerView.ViewHolder, v: View) {
        // By the time the click listener runs, the toggle has already flipped, so isChecked holds
        // the requested state; for example, tapping an unchecked toggle passes true.
        item.onClickShareBoatInfo((holder as BoatInfoViewHolder).binding.toggleShareBoatInfo.isChecked)
        holder.binding.toggleShareBoatInfo.isChecked = item.boatData.shareBoatInfoChecked
    }

    private fun onSecondaryCheckChanged(item: BoatTabBoatInfo, holder: RecyclerView.ViewHolder, v: View) {
        // This follows the same pattern as the boat info toggle: the flipped value goes to the
        // item, and then the toggle shows shareLocationChecked again.
        item.onClickShareLocation((holder as BoatInfoViewHolder).binding.toggleShareLocation.isChecked)
        holder.binding.toggleShareLocation.isChecked = item.boatData.shareLocationChecked
    }

    /**
     * A null URL returns without making a request. When useCache is false, the memory cache is
     * bypassed with NO_CACHE; both calls in this adapter pass true. The same drawable serves as
     * the placeholder while loading and as the error image.
     */
    private fun loadImage(view: ImageView, url: String?, useCache: Boolean = false, @DrawableRes placeholderRes: Int) {
        url ?: return
        with(Picasso.get().load(url)) {
            if (!useCache) {
                memoryPolicy(MemoryPolicy.NO_CACHE)
            }
            error(placeholderRes)
                .placeholder(placeholderRes)
                .into(view)
        }
    }

    /**
     * View type 0 is the boat card and 1 is the harbor card; these numbers must agree with the
     * items' viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> BoatInfoViewHolder(
            BoatInfoTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        1 -> HarborInfoViewHolder(
            ProfileHarborInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> error("Unexpected viewType: $viewType")
    }

    private class BoatInfoViewHolder(val binding: BoatInfoTabBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class HarborInfoViewHolder(val binding: ProfileHarborInfoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
