/*
 * Exposes fixed integer modes through a companion object: FIRST_MODE is 1 and SECOND_MODE is 2,
 * because applyDefaultOrder returns its argument unchanged. The first and second properties
 * re-read these values on each access.
 */
package app.core.timing

class ModeSelector {

    companion object Defaults {

        @JvmStatic
        fun selectFirstMode(): Int = FIRST_MODE

        @JvmStatic
        fun selectSecondMode(): Int = SECOND_MODE

        @JvmStatic
        fun isSameMode(lhs: Int, rhs: Int): Boolean = lhs == rhs

        @JvmStatic
        fun applyDefaultOrder(value: Int): Int = value

        val first: Int
            get() = selectFirstMode()

        val second: Int
            get() = selectSecondMode()

        private val FIRST_MODE = applyDefaultOrder(1)
        private val SECOND_MODE = applyDefaultOrder(2)
        private val THIRD_MODE = applyDefaultOrder(3)

    }

}
