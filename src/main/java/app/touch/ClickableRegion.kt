/*
 * Stores a bounds rectangle and optional click, enter, exit, drag and release callbacks; bounds
 * default to empty and callbacks to null.
 */
package app.touch

import app.geometry.Rect2

internal class ClickableRegion(
    private val onClick: (() -> Unit)? = null,
    private var bounds: Rect2 = Rect2.empty(),
    private var onEnter: (() -> Unit)? = null,
    private var onExit: (() -> Unit)? = null,
    private var onDrag: (() -> Unit)? = null,
    private var onRelease: (() -> Unit)? = null,
)
