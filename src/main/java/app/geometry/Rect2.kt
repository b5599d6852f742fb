/*
 * A memberless class whose companion empty() builds a new instance on each call.
 */
package app.geometry

class Rect2 {
    companion object {
        fun empty() = Rect2()
    }
}
