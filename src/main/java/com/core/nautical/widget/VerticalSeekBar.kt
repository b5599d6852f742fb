/*
 * An AppCompatSeekBar with no behaviour of its own; @JvmOverloads adds the context-only
 * constructor and the context-and-attributes one that layout inflation calls.
 */
package com.core.nautical.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSeekBar(context, attrs)
