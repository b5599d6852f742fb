/*
 * Maps string keys to their client version requirements.
 */
package com.core.nautical.forcedupdate

data class Configuration(
    val clientVersions: Map<String, ClientVersion>
)
