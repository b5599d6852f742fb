/*
 * Binds a disclaimer item into one text view: the item's title, optionally followed by a space and
 * a link phrase. The link phrase carries bold, color and click spans over one shared character
 * range. A tap on it is forwarded to the item's callback.
 */
package app.entitlement.ui2

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionDetailDisclaimerBinding
import com.core.nautical.entitlement.entitlementdetail.viewmodel.DisclaimerEntitlementDetailItem

class DisclaimerViewHolder(
    private val binding: SubscriptionDetailDisclaimerBinding,
): RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: DisclaimerEntitlementDetailItem) {
        // The link is appended bold, colored and clickable only when all its parts are present
        binding.disclaimerContent.text = object {
            val text = vm.title
            val link = vm.linkText
            val url = vm.linkColor
            val callback = vm.onLinkClick
        }.run {
            if (link == null || url == null || callback == null) {
                text
            } else {
                // Example: title "Terms apply" (11 chars) and link "Learn more" give a 22-char
                // string, so every span covers indices 11 to 22, which includes the joining space.
                val string = "$text $link"
                SpannableStringBuilder(string).apply {
                    setSpan(StyleSpan(Typeface.BOLD), text.length, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(url),
                        text.length,
                        string.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    setSpan(ClickSpan(vm), text.length, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // Without LinkMovementMethod a ClickableSpan never receives taps; it is set even when
        // plain text is shown.
        binding.disclaimerContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private class ClickSpan(
        private val vm: DisclaimerEntitlementDetailItem,
    ): ClickableSpan() {

        /**
         * Reads onLinkClick when tapped, not when bound, so it uses the item's current callback.
         */
        override fun onClick(widget: View) {
            vm.onLinkClick?.invoke()
        }

        /**
         * Not calling super drops the default link color and underline, so the ForegroundColorSpan
         * color shows unchanged.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

}
