/*
 * Adapts optional lambdas to Animator.AnimatorListener, so callers supply only the callbacks they
 * need and the rest do nothing.
 */
package com.core.nautical.utils

import android.animation.Animator

/** An AnimatorListener that runs the given callbacks; repeats are ignored. */
class DefaultAnimatorListener(
    private val onAnimationStart: (() -> Unit)? = null,
    private val onAnimationEnd: () -> Unit = {},
    private val onAnimationCancel: () -> Unit = {},
) : Animator.AnimatorListener {
    // For callers that pass end and cancel callbacks without a start callback.
    constructor(endCallback: () -> Unit, cancelCallback: () -> Unit) : this(null, endCallback, cancelCallback)

    override fun onAnimationStart(animation: Animator) { onAnimationStart?.invoke() }
    override fun onAnimationEnd(animation: Animator) = onAnimationEnd()
    override fun onAnimationCancel(animation: Animator) = onAnimationCancel()
    override fun onAnimationRepeat(animation: Animator) {}
}
