/*
 * Turns each severity into one call on Logger, so callers pick a level as a value and call log on
 * it. The five objects differ only in the Logger method they use; for example, ErrorSeverity goes
 * to severe and Error goes to error.
 */
package app.util

import logging.Logger

sealed class LogLevel {
    abstract fun log(tag: String, text: String)

    object Info : LogLevel() {
        override fun log(tag: String, text: String) {
            Logger.info(tag, text)
        }
    }

    object Debug : LogLevel() {
        override fun log(tag: String, text: String) {
            Logger.debug(tag, text)
        }
    }

    object Warning : LogLevel() {
        override fun log(tag: String, text: String) {
            Logger.w(tag, text)
        }
    }

    object ErrorSeverity : LogLevel() {
        override fun log(tag: String, text: String) {
            Logger.severe(tag, text)
        }
    }

    object Error : LogLevel() {
        override fun log(tag: String, text: String) {
            Logger.error(tag, text)
        }
    }
}
