package app.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows [dialog] unless a fragment tagged with its class name is already added.
 */
fun show(
    dialog: DialogFragment,
    manager: FragmentManager
) {
    showIfNotShown(dialog, manager)
}

private fun showIfNotShown(
    dialog: DialogFragment,
    manager: FragmentManager
) {
    // The tag is the class simple name, so only one dialog per class is shown through here.
    val name = dialog::class.java.simpleName
    val existingDialog = manager.findFragmentByTag(name)

    if (existingDialog == null || !existingDialog.isAdded) {
        dialog.show(manager, name)
    }
}
