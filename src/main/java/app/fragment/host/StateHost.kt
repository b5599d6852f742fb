/*
 * Contract a fragment host implements: it can be dismissed and supplies a Provider of
 * DaggerComponent.Builder, which state returns by default.
 */
package app.fragment.host

import app.di.DaggerComponent
import javax.inject.Provider

interface StateHost {
    fun dismiss()

    fun observeState(): Provider<DaggerComponent.Builder>
    val state: Provider<DaggerComponent.Builder>? get() = observeState()
}
