/*
 * Result messages that the home harbour screen turns into toasts.
 */
package com.core.nautical.galtetro

enum class GalteTroToast {
    SUCCESS,
    ERROR
}
