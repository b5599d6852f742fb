/*
 * Decides whether the running app version must or should be updated. It fetches the remote client
 * configuration for the market code and the country of the user's first preferred locale. It then
 * reads the "android" entry and compares versionName first against its minimum supported version,
 * then against its minimum recommended version. Each configuration emission maps to a Result:
 * errors pass through unchanged, an outdated version yields Update with the version it fell below,
 * and otherwise None.
 */
package com.core.nautical.forcedupdate

import android.os.LocaleList
import androidx.annotation.VisibleForTesting
import com.core.nautical.common.Result
import com.core.nautical.market.AppMarket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.Logger

class ForcedUpdateUseCase(
    private val repo: ForcedUpdateRepository,
    private val versionName: String,
    private val market: AppMarket,
    userPrefLocales: LocaleList
) {
    /**
     * Only the first preferred locale is used, and its country is lowercased (for example "SE"
     * becomes "se") before it is passed as the second argument to getConfiguration.
     */
    private val chosenLanguageCountry = userPrefLocales[0].country.lowercase()

    private fun isAboveOrEqualTo(
        major: Int,
        minor: Int,
        patch: Int,
        version: SupportedVersion
    ) = when {
        // Fields are compared in order, and a later field decides only when the earlier ones tie.
        // For example, 2.0.0 against 1.9.9 is true at major, and 1.4.2 against 1.4.3 is false at
        // patch; an exact match counts as meeting the version.
        major < version.major -> false
        major > version.major -> true
        minor < version.minor -> false
        minor > version.minor -> true
        patch >= version.patch -> true
        else -> false
    }

    // Expects versionName in the form "major.minor.patch".
    @VisibleForTesting
    internal fun isRequiringUpdate(
        version: SupportedVersion?,
        versionName: String
    ): Boolean {
        if (version == null) return false
        // Returns false if versionName has fewer than three parts or a non-numeric part, such as
        // "1.2.3-beta". Any parts after the third are ignored.
        val versionNameElements = versionName.split(".")
        val major = versionNameElements.getOrNull(0)?.toIntOrNull() ?: return false
        val minor = versionNameElements.getOrNull(1)?.toIntOrNull() ?: return false
        val patch = versionNameElements.getOrNull(2)?.toIntOrNull() ?: return false

        // For example, "1.4.2" against 1.5.0 is below it, so an update is required.
        return !isAboveOrEqualTo(major, minor, patch, version)
    }

    sealed class ForcedUpdateInfo {
        data class Update(val supportedVersion: SupportedVersion) :
            ForcedUpdateInfo()

        data object None : ForcedUpdateInfo()
    }

    fun checkIfForceUpdateNeeded(): Flow<Result<ForcedUpdateInfo>> {
        return repo.getConfiguration(market.code, chosenLanguageCountry).map {
            when(it) {
                is Result.Error -> it
                is Result.Success -> {
                    // A missing "android" entry or field gives null here, which skips that check.
                    val minimumVersion = it.value.clientVersions["android"]?.minimumSupportedVersion
                    val recommendedMinimumVersion = it.value.clientVersions["android"]?.minimumRecommendedVersion

                    Logger.d(TAG, "Checking versioning for versionName: $versionName")
                    Logger.d(TAG, "Minimum version: $minimumVersion")
                    Logger.d(TAG, "Minimum Recommended version: $recommendedMinimumVersion")

                    when {
                        // The minimum is checked first, so a forced threshold wins when both
                        // apply; the Update holds only that version.
                        minimumVersion != null && isRequiringUpdate(minimumVersion, versionName) -> {
                            Logger.d(TAG, "Version requires update.")
                            Result.success(ForcedUpdateInfo.Update(minimumVersion))
                        }

                        recommendedMinimumVersion != null && isRequiringUpdate(recommendedMinimumVersion, versionName) -> {
                            Logger.d(TAG, "Update recommended for version.")
                            Result.success(ForcedUpdateInfo.Update(recommendedMinimumVersion))
                        }

                        else -> Result.success(ForcedUpdateInfo.None)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = ForcedUpdateUseCase::class.java.simpleName
    }
}
