/*
 * Shows a title above a description that collapses to four lines, with a read-more toggle, once it
 * is longer than 300 characters. The title comes from an XML attribute at construction. The
 * description arrives later through setContent, which also wires the toggle's click handler.
 * readMoreClicked holds the toggle state, and callers can overwrite it with setReadMoreClicked.
 */
package com.core.nautical.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringResources
import app.res.StyleableRes
import app.util.setVisible

class HarborDescriptionLayout @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var harborDescriptionLayout: View
    var title: TextView
    var description: TextView
    var readMore: TextView
    /**
     * False means the description is collapsed. The click handler reads this flag and flips it,
     * and setContent never resets it.
     */
    private var readMoreClicked = false

    init {
        harborDescriptionLayout = inflate(context, LayoutRes.harbor_description_layout, this)
        title = harborDescriptionLayout.findViewById(ResourceIds.tv_title)
        description = harborDescriptionLayout.findViewById(ResourceIds.tv_desctiption)
        readMore = harborDescriptionLayout.findViewById(ResourceIds.tv_read_more)
        applyAttributes()
    }

    private fun applyAttributes() {
        context.obtainStyledAttributes(attrs, StyleableRes.HarborDescriptionLayout).apply {
            val titleText =
                getString(StyleableRes.HarborDescriptionLayout_harbor_description_title)
            titleText?.let {
                title.text = it
            }
            // The title is hidden when the attribute is absent or is an empty string.
            title.setVisible(!(titleText == null || titleText.isEmpty()))
            recycle()
        }
    }

    fun setContent(content: String) {
        description.setVisible(content.isNotEmpty())
        description.text = content
        // For example, 301 characters give four lines, an ending ellipsis and a visible toggle.
        // Exactly 300 characters show every line and no toggle.
        description.maxLines = if (content.length > 300) 4 else Integer.MAX_VALUE
        description.ellipsize =
            if (content.length > 300) TextUtils.TruncateAt.END else null
        readMore.setVisible(content.length > 300)

        // A click expands to all lines when readMoreClicked is false and collapses back to four
        // when it is true. Setting the flag beforehand therefore decides what the first click
        // does.
        readMore.setOnClickListener {
            if (!readMoreClicked) {
                readMore.text = context.getString(StringResources.subscription_show_less)
                description.maxLines = Integer.MAX_VALUE
                readMoreClicked = true
            } else {
                readMore.text =
                    context.getString(StringResources.promote_hydrographica_read_more_button)
                description.maxLines = 4
                readMoreClicked = false
            }
        }
    }

    fun setReadMoreClicked(status: Boolean) {
        readMoreClicked = status
    }

    companion object
}
