/*
 * Shows the offline map list in a RecyclerView, turning each OfflineMapListItem into one of five
 * row kinds chosen by its viewType. Lists are diffed with PayloadDiffItemCallback. A rebind that
 * carries payloads treats them as ChangePayloads and patches only status and size on region rows;
 * a rebind without payloads falls back to the full bind. Region rows load their snapshot bitmap
 * through the use case in the supplied lifecycle scope, and each holder keeps its running Job so a
 * later bind can cancel it. Row clicks and the update button call the item's own onClick.
 */
package com.core.nautical.offlinemap.mapbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.list.diff.PayloadDiffItemCallback
import app.ui.binding.OfflineMapBottomSpaceItemBinding
import app.ui.binding.OfflineMapEmptyItemBinding
import app.ui.binding.OfflineMapListItemBinding
import app.ui.binding.OfflineMapListOutdatedMapsItemBinding
import app.ui.binding.OfflineMapProgressBinding
import com.core.nautical.common.getOrNull
import com.core.nautical.offlinemap.mapbox.OfflineMapListViewModel.ChangePayloads
import com.core.nautical.offlinemap.mapbox.OfflineMapListViewModel.OfflineMapListItem
import com.core.nautical.offlinemap.mapbox.OfflineMapListViewModel.OfflineMapListItem.OfflineMapListItemType
import com.core.nautical.offlinemap.mapbox.OfflineMapListViewModel.OfflineMapListItem.OfflineRegionItem
import com.core.nautical.offlinemap.mapbox.OfflineMapListViewModel.OfflineMapListItem.OutdatedMapsItem
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OfflineMapListAdapter(
    private val imageLoaderScope: LifecycleCoroutineScope,
    private val useCase: OfflineMapDisplayImageUseCase
) : ListAdapter<OfflineMapListItem, RecyclerView.ViewHolder>(
    PayloadDiffItemCallback()
) {

    /**
     * The item's viewType integer is what onCreateViewHolder later turns back into an
     * OfflineMapListItemType, so both sides must use the same numbering.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A BottomSpaceViewHolder matches no branch, so binding it does nothing, just like the
        // in-progress and empty rows.
        when (holder) {
            is OfflineRegionViewHolder -> {
                (getItem(position) as OfflineRegionItem).let { item ->
                    holder.binding.apply {
                        title.text = item.title
                        status.text = item.statusText
                        status.setTextColor(item.statusTextColor)
                        downloadSize.text = item.downloadSizeText

                        // The snapshot loads asynchronously in imageLoaderScope and only its first
                        // emission is used. When no bitmap results, the image view stays empty.
                        holder.imageJob?.cancel()
                        // Recycled holders still show the previous row's bitmap, so the view is
                        // cleared before the new load starts. The earlier job is cancelled first,
                        // so a slow load for an old item cannot overwrite this one.
                        regionImage.setImageDrawable(null)
                        holder.imageJob = imageLoaderScope.launch {
                            // first() takes one emission and ends the collection. A null from
                            // getOrNull skips setImageBitmap, which leaves the view cleared.
                            useCase.getSnapshotBitmap(item.image).first().getOrNull()?.let { b ->
                                regionImage.setImageBitmap(b)
                            }
                        }

                        // The listener is replaced on every full bind, so a click always reaches
                        // the item bound last.
                        root.setOnClickListener { item.onClick() }
                    }
                }
            }

            is OutdatedMapsViewHolder -> {
                (getItem(position) as OutdatedMapsItem).let { item ->
                    holder.binding.updateButton.setOnClickListener { item.onClick() }
                }
            }

            is InProgressViewHolder, is EmptyViewHolder -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The integer from getItemViewType is mapped back to the enum, and each branch inflates
        // its own binding. Passing false for attachToParent leaves attaching the row to
        // RecyclerView.
        return when (OfflineMapListItem.fromViewType(viewType)!!) {
            OfflineMapListItemType.Empty -> EmptyViewHolder(
                OfflineMapEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            OfflineMapListItemType.OutdatedMaps -> OutdatedMapsViewHolder(
                OfflineMapListOutdatedMapsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            OfflineMapListItemType.InProgress -> InProgressViewHolder(
                OfflineMapProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            OfflineMapListItemType.OfflineRegion -> OfflineRegionViewHolder(
                OfflineMapListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            OfflineMapListItemType.BottomSpace -> BottomSpaceViewHolder(
                OfflineMapBottomSpaceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            null -> throw IllegalArgumentException("Cannot find viewType: $viewType.")
        }
    }

    private class OfflineRegionViewHolder(
        val binding: OfflineMapListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the snapshot load started by the latest full bind, so the next full bind of this
         * holder can cancel it. Partial binds leave it alone.
         */
        var imageJob: Job? = null
    }

    private class OutdatedMapsViewHolder(
        val binding: OfflineMapListOutdatedMapsItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private class InProgressViewHolder(
        private val binding: OfflineMapProgressBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private class EmptyViewHolder(
        private val binding: OfflineMapEmptyItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private class BottomSpaceViewHolder(
        private val binding: OfflineMapBottomSpaceItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * RecyclerView calls this overload. The two-argument version is reached only through the
     * empty-payload branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // With no payloads the row is rebound in full. Otherwise only the fields flagged in
            // any of the ChangePayloads are refreshed, and the title, image and click listener stay
            // as previously bound.
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            else -> {
                // Partial updates are only sent for offline region rows
                (getItem(position) as OfflineRegionItem).also { items ->
                    val viewHolder = holder as OfflineRegionViewHolder
                    // Several payloads can arrive together, and each is applied in turn. For
                    // example, [downloadSize only] followed by [statusTextColor only] updates the
                    // size text and the status colour but leaves the status text unchanged. The
                    // values always come from the item at this position, so applying the same flag
                    // twice gives the same result.
                    payloads.forEach { payload ->
                        (payload as ChangePayloads).apply {
                            if (downloadStateText) viewHolder.binding.status.text = items.statusText
                            if (downloadSize) viewHolder.binding.downloadSize.text = items.downloadSizeText
                            if (statusTextColor) viewHolder.binding.status.setTextColor(items.statusTextColor)
                        }
                    }
                }
            }
        }
    }
}
