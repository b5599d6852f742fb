/*
 * Shows harbour images and videos in a RecyclerView, loading each thumbnail from its scaled URL
 * with Picasso. Clicks are reported through two callbacks given at construction: an image click
 * passes its adapter position, and a video click passes nothing. The list comes from the
 * constructor and can be swapped through setItems, which replaces the reference that getItemCount
 * and onBindViewHolder read.
 */
package com.core.nautical.harbours

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import res.DrawableIds
import app.res.LayoutRes
import app.res.ResourceIds
import app.util.setVisible
import com.squareup.picasso.Picasso

internal class HarbourImagesAdapter(
    content: List<HarborImageItem>,
    private val context: Context,
    private val onImageClick: (Int) -> Unit,
    private val onVideoClick: () -> Unit
) : RecyclerView.Adapter<HarbourImagesAdapter.HarbourImageViewHolder>() {

    /**
     * Replaced as a whole by setItems; the list is never changed in place.
     */
    private var items: List<HarborImageItem> = content

    class HarbourImageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(ResourceIds.harbour_image)
        val playButtonContainer: ConstraintLayout = view.findViewById(ResourceIds.clPlayButtonContainer)
    }

    override fun onBindViewHolder(holder: HarbourImageViewHolder, position: Int) {
        // Holders are recycled between image and video rows, so each branch sets the play overlay
        // and clears the listener that the other branch may have set.
        val scaledURL = when (val item = items[position]) {
            is HarborImageItem.ImageItem -> {
                holder.playButtonContainer.setVisible(false)
                holder.itemView.setOnClickListener(null)
                // The position is captured when the row is bound and passed unchanged to
                // onImageClick.
                holder.image.setOnClickListener {
                    invokeImageClick(position)
                }
                item.scaledURL
            }
            is HarborImageItem.VideoItem -> {
                holder.playButtonContainer.setVisible(true)
                holder.image.setOnClickListener(null)
                // Clearing the listener alone leaves the view clickable, so this is reset as well,
                // letting taps fall through to the row listener below.
                holder.image.isClickable = false
                holder.itemView.setOnClickListener {
                    invokeVideoClick()
                }
                item.scaledURL
            }
        }
        // If the URL fails to load, the harbour icon drawable is shown in its place.
        Picasso.get().load(scaledURL).error(DrawableIds.harbour_icon).into(holder.image)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HarbourImageViewHolder {
        return HarbourImageViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutRes.harbour_images_list_item,
                parent,
                false
            )
        )
    }

    /**
     * Only the reference is swapped; no notify call is made here, so rows already on screen keep
     * their old content until the adapter is told to redraw.
     */
    fun setItems(newItems: List<HarborImageItem>) {
        this.items = newItems
    }

    private fun invokeImageClick(position: Int) {
        onImageClick(position)
    }

    private fun invokeVideoClick() {
        onVideoClick()
    }
}
