/*
 * A ViewModel that holds an auth session and an email provider and declares no members.
 */
package legalinfo

import androidx.lifecycle.ViewModel
import app.auth.AuthSessionImpl
import app.email.EmailProvider

class LegalInfoViewModel(private val session: AuthSessionImpl, private val emailProvider: EmailProvider) : ViewModel()
