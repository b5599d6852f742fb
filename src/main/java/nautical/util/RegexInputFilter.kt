/*
 * Accepts an edit only when the whole text after the edit fully matches the regex. A rejected edit
 * returns the replaced range unchanged, so the field keeps its previous text.
 */
package nautical.util

import android.text.InputFilter
import android.text.Spanned
import kotlin.text.Regex

class RegexInputFilter(private val regex: Regex) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        val builder = StringBuilder(dest)
        builder.replace(dstart, dend, source.subSequence(start, end).toString())

        return if (builder.toString().matches(regex)) {
            source.ifEmpty { "" }
        } else {
            dest.subSequence(dstart, dend)
        }
    }
}
