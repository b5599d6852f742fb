/*
 * Builds a SpannableString with one clickable, styled span per link text. Links are located in
 * order, and each search starts after the previous match. A click collapses the TextView's
 * selection and forwards to that link's listener.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.res.ColorRes

fun String.createLinkSpannable(
    fontSizeDp: Int,
    fontResId: Int?,
    isUnderLined: Boolean,
    textColor: Int,
    resources: Resources,
    context: Context,
    vararg links: Pair<String, View.OnClickListener>
) = SpannableString(this).apply {
    // Start of the previous match, so repeated link texts map to successive occurrences. For
    // example, links "a","a" on "a b a" start at 0 and 4. Each link must occur after the previous
    // one, or its start is -1 and setSpan throws.
    var lastIndexOf = -1
    links.forEach { link ->
        setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                (view as TextView).run {
                    // The clicked view must be a TextView with Spannable text; the selection is
                    // collapsed to 0 and redrawn before the listener runs.
                    Selection.setSelection((text as Spannable), 0)
                    invalidate()
                    link.second.onClick(this)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Scaled density follows the user's font scale, e.g. 14 dp at 2.0 gives 28 px.
                val fontSizePx = fontSizeDp * resources.displayMetrics.scaledDensity
                with(ds) {
                    color = textColor
                    bgColor = resources.getColor(ColorRes.transparent, null)
                    // A null fontResId sets a null typeface, which draws with the default font.
                    typeface = fontResId?.let { ResourcesCompat.getFont(context, it) }
                    textSize = fontSizePx
                    isUnderlineText = isUnderLined
                }
            }

        }, this@createLinkSpannable.indexOf(link.first, lastIndexOf.inc()).also { lastIndexOf = it },
            link.first.length + lastIndexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
