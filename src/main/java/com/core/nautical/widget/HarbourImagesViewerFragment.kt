/*
 * Shows a full-screen, swipeable pager of harbour images and videos passed in as navigation
 * arguments, starting at a given position. A counter in the form current/total sits above the
 * pager. onCreate reads the item list, and onCreateView builds the binding, adapter and pager,
 * then keeps the counter in step with page changes. The back arrow and the system back button both
 * pop the screen through the same navigation action. Tapping a video page hands its URL to any app
 * that can view it.
 */
package com.core.nautical.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.binding.HarbourImageViewerItemBinding
import app.ui.binding.HarbourImagesViewerBinding
import app.util.setVisible
import com.core.nautical.harbours.HarborImageItem
import com.core.nautical.harbours.HarbourImagesList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso

class HarbourImagesViewerFragment : Fragment() {

    /**
     * This is set in onCreate, so it already holds the list when onCreateView builds the adapter
     * from it.
     */
    private lateinit var urls: HarbourImagesList

    private var _binding: HarbourImagesViewerBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewPager: ViewPager2
    private lateinit var imageAdapter: ImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        urls = HarbourImagesViewerFragmentArgs.fromBundle(requireArguments()).imagesList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = HarbourImagesViewerBinding.inflate(inflater, container, false)
        // The position is read on every view creation, so a rebuilt view starts at the argument's
        // position, not at the last page viewed.
        val position = HarbourImagesViewerFragmentArgs.fromBundle(requireArguments()).position

        binding.backArrow.setOnClickListener { onNavigateBack() }
        viewPager = binding.viewPager
        imageAdapter = ImageAdapter(urls)
        viewPager.adapter = imageAdapter
        // The jump happens without animation. The counter is set by hand here because the
        // page-change callback is registered only afterwards.
        viewPager.setCurrentItem(position, false)
        updateCounter(urls, position)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateCounter(urls, position)
            }
        })
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { onNavigateBack() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onNavigateBack() {
        findNavController().navigate(ResourceIds.action_harbourImagesViewerFragment_pop)
    }

    /**
     * If no app can handle the URL, the failure is recorded to Crashlytics with that URL and the
     * screen stays as it is.
     */
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Failed to open url: $url",e))
        }

    }

    private fun updateCounter(images: HarbourImagesList, position: Int) {
        // Converts the zero-based page to one-based, so page 0 of 4 items reads 1/4.
        binding.imagesCounter.text = "${position + 1}/${images.images.size}"
    }

    private inner class ImageAdapter(
        private val images: HarbourImagesList,
    ) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding =
                HarbourImageViewerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // Each bind sets a new click listener, which replaces the one a recycled holder
            // carried.
            val image = images.images[position]
            holder.bind(image)
            holder.binding.photoView.setOnClickListener {
                // Only video items react to a tap, by opening their url; taps on images do
                // nothing.
                when (image) {
                    is HarborImageItem.VideoItem -> {
                        openUrl(image.url)
                    }
                    else -> {}
                }
            }
        }

        override fun getItemCount(): Int {
            return images.images.size
        }

        inner class ImageViewHolder(
            val binding: HarbourImageViewerItemBinding,
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(image: HarborImageItem) {
                when (image) {
                    is HarborImageItem.ImageItem -> {
                        binding.clPlayButtonContainer.setVisible(false)
                        // The caption is hidden when null or empty. It is also set to an empty
                        // string for null, so a recycled holder drops its previous caption.
                        binding.tvImageText.setVisible(!image.text.isNullOrEmpty())
                        binding.tvImageText.text = image.text ?: ""
                        // Loads the full url scaled to fit inside the view, and shows the harbour
                        // icon if loading fails.
                        Picasso.get()
                            .load(image.url)
                            .fit()
                            .error(DrawableIds.harbour_icon)
                            .centerInside()
                            .into(binding.photoView)
                    }
                    is HarborImageItem.VideoItem -> {
                        // Videos show the play button and load scaledURL as the still picture,
                        // while a tap opens url.
                        binding.clPlayButtonContainer.setVisible(true)
                        binding.tvImageText.setVisible(!image.text.isNullOrEmpty())
                        binding.tvImageText.text = image.text ?: ""
                        Picasso.get()
                            .load(image.scaledURL)
                            .fit()
                            .error(DrawableIds.harbour_icon)
                            .centerInside()
                            .into(binding.photoView)
                    }
                }
            }
        }
    }
}
