/*
 * Pairs the minimum supported and minimum recommended client versions.
 */
package com.core.nautical.forcedupdate

data class ClientVersion(
    val minimumSupportedVersion: SupportedVersion,
    val minimumRecommendedVersion: SupportedVersion
)
