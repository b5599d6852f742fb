/*
 * Returns true only when tracking and premium; a null premium flag throws only while tracking,
 * since false short-circuits before the null check.
 */
package com.core.nautical.overlay.viewmodel

internal suspend fun currentlyTrackingWithPro(isTracking: Boolean, hasPremium: Boolean?): Boolean =
    isTracking && hasPremium!!
