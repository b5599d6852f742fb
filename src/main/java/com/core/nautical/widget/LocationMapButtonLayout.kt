/*
 * Draws a map button whose background and icon tint follow both a button type and a location
 * quality. The constructor inflates the shared button layout into this view, and init applies the
 * padding attribute and paints the default SkippoBlack and NONE state. Callers then push new state
 * through setTypeAndQuality or setState. These store the state and redraw the icon, then the
 * background, then the tint. The background step may launch a delayed coroutine held in
 * transparentJob, and every later background update cancels it first.
 */
package com.core.nautical.widget

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.res.ColorRes
import res.DrawableIds
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StyleableRes
import com.core.nautical.overlay.viewmodel.MapLocationButtonViewModel
import com.core.nautical.overlay.viewmodel.isSameAs
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationMapButtonLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stored so that the member function applyAttributes can read the XML attributes, since
     * constructor parameters are not visible inside member functions.
     */
    val attrs: AttributeSet? = attrs

    /**
     * Together with quality, this chooses the drawables and tint, and setTypeAndQuality compares
     * against both to skip redundant redraws.
     */
    private var buttonType: MapButtonType = MapButtonType.SkippoBlack
    private var quality: MapLocationButtonViewModel.LocationQuality =
        MapLocationButtonViewModel.LocationQuality.NONE
    /**
     * Holds the pending swap to the static transparent background; updateBackground cancels it on
     * every call so that an old swap cannot overwrite a newer SkippoBlack background.
     */
    private var transparentJob: Job? = null

    var mapButton: View = View.inflate(context, LayoutRes.map_button_layout, this)
    var buttonImage: ShapeableImageView = mapButton.findViewById(ResourceIds.button_image)
    var imageBackground: FrameLayout = mapButton.findViewById(ResourceIds.image_background)

    init {
        applyAttributes()
    }

    private fun applyAttributes() {
        // The typed array is recycled after the last read, at the end of this method.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.MapButtonLayout)

        updateBackground()
        updateColorFilter()

        val padding =
            typedArray.getDimensionPixelSize(StyleableRes.MapButtonLayout_map_button_content_padding, 0)
        // Zero is the default when the attribute is absent, so the layout's own padding on
        // imageBackground is kept in that case.
        if (padding != 0) {
            imageBackground.setPadding(padding, padding, padding, padding)
        }

        // The icon comes from the current quality, not from an attribute.
        buttonImage.setImageResource(quality.foreground)

        typedArray.recycle()
    }

    private fun updateBackground() {
        // Cancel first, because a swap still waiting from an earlier Transparent call would
        // otherwise replace whatever this call sets about 500 ms later.
        transparentJob?.cancel()
        transparentJob = null
        when (buttonType) {
            MapButtonType.SkippoBlack -> {
                // Only GOOD gets the animated fade to black, and any other quality gets its own
                // static background drawable at once.
                if (quality is MapLocationButtonViewModel.LocationQuality.GOOD) {
                    val backgroundTransition =
                        ContextCompat.getDrawable(context,
                            DrawableIds.background_transition_map_button_to_skippo_black
                        ) as TransitionDrawable
                    imageBackground.background = backgroundTransition
                    backgroundTransition.startTransition(500)
                } else {
                    imageBackground.background =
                        ContextCompat.getDrawable(context, quality.background)
                }
                imageBackground.foreground =
                    AppCompatResources.getDrawable(context,
                        DrawableIds.ripple_rounded_corner_foreground
                    )
            }

            MapButtonType.Transparent -> {
                val backgroundTransition =
                    ContextCompat.getDrawable(context,
                        DrawableIds.background_transition_map_button_to_transparent
                    ) as TransitionDrawable
                imageBackground.background = backgroundTransition
                backgroundTransition.startTransition(500)

                // Once the transition has run, replace it with the static transparent background
                transparentJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    delay(500)
                    imageBackground.background =
                        AppCompatResources.getDrawable(context,
                            DrawableIds.map_button_rounded_background_transparent
                        )
                    imageBackground.foreground =
                        AppCompatResources.getDrawable(context,
                            DrawableIds.ripple_rounded_corner_foreground
                        )
                    buttonImage.setColorFilter(ContextCompat.getColor(context,
                        ColorRes.skippo_brand_black
                    ))
                }
            }
        }
    }

    private fun updateColorFilter() {
        when (buttonType) {
            MapButtonType.SkippoBlack -> {
                // GOOD tints the icon with the line color, while other qualities clear the filter
                // so the icon's own colors show.
                if (quality is MapLocationButtonViewModel.LocationQuality.GOOD) {
                    buttonImage.setColorFilter(ContextCompat.getColor(context,
                        ColorRes.skippo_system_line01
                    ))
                } else {
                    buttonImage.setColorFilter(null)
                }
            }

            MapButtonType.Transparent -> {
                buttonImage.setColorFilter(ContextCompat.getColor(context,
                    ColorRes.skippo_brand_black
                ))
            }
        }
    }

    fun setTypeAndQuality(
        newType: MapButtonType,
        newQuality: MapLocationButtonViewModel.LocationQuality
    ) {
        // Redraws only when the type differs or isSameAs reports a different quality, so repeating
        // the same state does not restart the 500 ms fade.
        if (newType != buttonType || !newQuality.isSameAs(quality)) {
            buttonType = newType
            quality = newQuality
            // For Transparent, updateColorFilter applies the black tint at once, and the delayed
            // swap reapplies the same tint later.
            buttonImage.setImageResource(quality.foreground)
            updateBackground()
            updateColorFilter()
        }
    }

    /**
     * Alias that forwards to setTypeAndQuality, with the same skip for unchanged state.
     */
    fun setState(type: MapButtonType, quality: MapLocationButtonViewModel.LocationQuality) = setTypeAndQuality(type, quality)
}
