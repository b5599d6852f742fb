/*
 * Values emitted by the warning stream to decide when to show it.
 */
package com.core.nautical.map.viewmodel

enum class VanernWarningState {
    AlreadyRead, Waiting, ShowNow
}
