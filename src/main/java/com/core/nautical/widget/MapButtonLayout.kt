/*
 * Draws a map button whose background and icon tint follow only a button type, with the icon taken
 * from an XML attribute. The constructor inflates the shared button layout into this view. init
 * then reads the padding and image attributes and paints the default SkippoBlack state.
 * setButtonType stores a new type and redraws the background, then the tint. Switching to
 * Transparent fades the background and then swaps in a static transparent drawable, using a
 * coroutine in the view tree's lifecycle scope.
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
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MapButtonLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stored so that the member function applyAttributes can read the XML attributes.
     */
    val attrs: AttributeSet? = attrs

    /**
     * Starts as SkippoBlack, so every new button plays the fade-to-black transition during init.
     */
    private var buttonType: MapButtonType = MapButtonType.SkippoBlack

    var mapButton: View = View.inflate(context, LayoutRes.map_button_layout, this)
    var buttonImage: ShapeableImageView = mapButton.findViewById(ResourceIds.button_image)
    var imageBackground: FrameLayout = mapButton.findViewById(ResourceIds.image_background)

    init {
        applyAttributes()
    }

    private fun applyAttributes() {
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

        // Icon resource id from the map_button_image attribute, or 0 when the attribute is absent.
        val image = typedArray.getResourceId(StyleableRes.MapButtonLayout_map_button_image, 0)
        buttonImage.setImageResource(image)

        typedArray.recycle()
    }

    /**
     * Each call loads a fresh TransitionDrawable and starts it from its first layer, so the fade
     * plays on every type change.
     */
    private fun updateBackground() {
        when (buttonType) {
            MapButtonType.SkippoBlack -> {
                val backgroundTransition =
                    ContextCompat.getDrawable(context,
                        DrawableIds.background_transition_map_button_to_skippo_black
                    ) as TransitionDrawable
                imageBackground.background = backgroundTransition
                backgroundTransition.startTransition(500)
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
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    delay(500)
                    imageBackground.background =
                        AppCompatResources.getDrawable(context,
                            DrawableIds.map_button_rounded_background_transparent
                        )
                    imageBackground.foreground =
                        AppCompatResources.getDrawable(context,
                            DrawableIds.ripple_rounded_corner_foreground
                        )
                }
            }
        }
    }

    private fun updateColorFilter() {
        when (buttonType) {
            // SkippoBlack tints the icon with the line color, and Transparent tints it with the
            // brand black.
            MapButtonType.SkippoBlack -> {
                buttonImage.setColorFilter(ContextCompat.getColor(context,
                    ColorRes.skippo_system_line01
                ))
            }

            MapButtonType.Transparent -> {
                buttonImage.setColorFilter(ContextCompat.getColor(context,
                    ColorRes.skippo_brand_black
                ))
            }
        }
    }

    fun setButtonType(newType: MapButtonType) {
        // Skips the redraw when the type is unchanged, so repeated calls do not restart the fade.
        if (newType != buttonType) {
            buttonType = newType
            updateBackground()
            updateColorFilter()
        }
    }
}
