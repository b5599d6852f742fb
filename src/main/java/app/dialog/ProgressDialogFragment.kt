/*
 * Shows a blocking progress message in one of two ways: as a fragment added over the activity
 * content and pushed on the back stack, or as a normal sized dialog. show stores the message and
 * the fullscreen flag in the arguments. onCreate and isFullScreen read them back with
 * requireArguments, so instances must come from show. dismissSafely undoes whichever path show
 * took.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.res.Dimens
import app.res.LayoutRes
import app.res.ResourceIds

class ProgressDialogFragment : BaseDialogFragment() {

    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = requireArguments().getString(messageKey)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutRes.progress_dialog, container, false)
        // Returning true swallows every touch on the root view. In the full-screen case the
        // fragment sits in the activity content, so this keeps taps from reaching the views below
        // it.
        view.setOnTouchListener(this::consumeTouch)
        val messageView = view.findViewById<View>(ResourceIds.progress_message) as TextView
        messageView.text = message
        return view
    }

    override fun getDialogHeight(): Int = resources.getDimensionPixelSize(Dimens.progress_dialog_height)

    override fun getDialogWidth(): Int = resources.getDimensionPixelSize(Dimens.progress_dialog_width)

    override fun isFullScreen(): Boolean = requireArguments().getBoolean(fullscreenKey)

    private fun consumeTouch(view: View?, event: MotionEvent?): Boolean = true

    fun dismissSafely(fragmentManager: FragmentManager) {
        // Allowing state loss lets the dismiss go through after the host has saved its state,
        // without throwing.
        super.dismissAllowingStateLoss()

        //! INFO: Move fragment back in history
        var isStarted = lifecycle.currentState == Lifecycle.State.STARTED
        isStarted = isStarted || lifecycle.currentState == Lifecycle.State.RESUMED

        // The full-screen variant was put on the back stack under canonicalName, and popping with
        // the inclusive flag removes that entry as well. This only runs while the fragment is
        // started or resumed, because popBackStack throws once the manager has saved its state.
        if (isFullScreen() && isStarted) {
            fragmentManager.popBackStack(canonicalName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        private val className: String = ProgressDialogFragment::class.java.name
        val canonicalName: String = ProgressDialogFragment::class.java.canonicalName

        /**
         * The class-name prefix keeps these keys from colliding with other entries in the
         * arguments Bundle.
         */
        val messageKey: String = "$className.MESSAGE_KEY"
        val fullscreenKey: String = "$className.FULLSCREEN_KEY"

        private fun createInstance(message: String, fullscreen: Boolean): ProgressDialogFragment {
            val args = Bundle()
            args.putString(messageKey, message)
            args.putBoolean(fullscreenKey, fullscreen)
            val fragment = ProgressDialogFragment()
            fragment.arguments = args
            return fragment
        }

        fun show(fragmentManager: FragmentManager, message: String, fullscreen: Boolean): ProgressDialogFragment {
            val fragment = createInstance(message, fullscreen)
            if (fullscreen) {
                fragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, fragment, canonicalName)
                    .addToBackStack(canonicalName)
                    .commit()
            } else {
                fragment.show(fragmentManager, canonicalName)
            }
            return fragment
        }
    }
}
