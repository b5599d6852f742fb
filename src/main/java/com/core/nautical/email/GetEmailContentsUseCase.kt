/*
 * Produces a support email body as a Flow: each customer info emission from the RevCatUseCase flow
 * is mapped to a fresh text block with device, app version, OS level, active subscriptions and
 * user identifiers, so the body stays in step with purchase changes.
 */
package com.core.nautical.email

import android.os.Build
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.revenuecat.RevCatUseCase
import com.google.firebase.auth.FirebaseAuth
import app.user.UserIdProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetEmailContentsUseCase(
    private val getRevCatUseCase: RevCatUseCase,
    private val skippoIdProvider: UserIdProvider,
) {
    operator fun invoke() = getEmailBody()

    fun getEmailBody(): Flow<String> = getRevCatUseCase.getCustomerInfoFlow().map { customerInfo ->
        val versionName = NauticalCoreApplication.appContext.packageManager.getPackageInfo(
            NauticalCoreApplication.appContext.packageName,
            0,
        ).versionName
        // Avoids repeating the maker: model "Pixel 7" with manufacturer "Google" gives "Google
        // Pixel 7", but a model that already contains the manufacturer string (a case-sensitive
        // match) is used alone.
        val deviceName = Build.MANUFACTURER.let { manufacturer ->
            val model = Build.MODEL
            if (model.contains(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }
        // No active subscriptions yields an empty string.
        val consumedProductIds = customerInfo.activeSubscriptions.joinToString(separator = ", ")

        """
            User Device: $deviceName
            App Version: $versionName
            Android Version: ${Build.VERSION.RELEASE} (API: ${Build.VERSION.SDK_INT})
            Purchased products: $consumedProductIds
            skippoId: ${skippoIdProvider.getUserId()}
            User ID: ${FirebaseAuth.getInstance().currentUser?.uid.orEmpty()}
            Logged In: ${FirebaseAuth.getInstance().currentUser?.email.orEmpty().ifEmpty { null } ?: "No"}
            --------------------
            
            
            """.trimIndent()
    }
}
