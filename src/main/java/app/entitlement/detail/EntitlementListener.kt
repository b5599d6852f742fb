/*
 * Receives the two outcomes of an entitlement detail: its primary action or dismissal.
 */
package app.entitlement.detail

interface EntitlementListener {

    fun onPrimaryAction()

    fun onDismiss()

}
