/*
 * Shows a list of menu entries in an expanded bottom sheet dialog and reports the id of the tapped
 * entry to the fragment that opened it. show stores the items in the arguments and registers a
 * result listener on the parent under the key BottomSheet. It then displays the dialog in the
 * parent's fragment manager, so the menu's result travels through that same manager when an entry
 * is tapped. The close button dismisses without posting any result.
 */
package com.core.nautical.widget.bottomsheetmenu

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.BottomSheetMenuBinding
import app.ui.dialog.show as showDialog
import java.lang.ref.WeakReference
import kotlinx.parcelize.Parcelize

class BottomSheetMenu : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that span.
     */
    private var _binding: BottomSheetMenuBinding? = null
    private val binding get() = _binding!!

    private fun dismissFromButton(view: View) {
        this.dismiss()
    }

    private fun setupRecyclerView(list: List<Item>) {
        val adapter = BottomSheetMenuAdapter { item ->
            sendResultAndDismiss(item.id)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        adapter.submitList(list)
    }

    /**
     * Runs once the dialog is shown. The sheet container is the parent of this fragment's view,
     * and skipCollapsed makes a downward drag hide the sheet instead of stopping at the collapsed
     * height.
     */
    private fun expandSheet(di: DialogInterface) {
        (view?.parent as? View)?.run {
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { expandSheet(it) }
        }
    }

    /**
     * The bundle carries the tapped entry's id under ClickedItem, which is the key the listener in
     * show reads.
     */
    private fun sendResultAndDismiss(id: Int) {
        dismiss()
        setFragmentResult(
            "BottomSheet",
            bundleOf(
                "ClickedItem" to id,
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = BottomSheetMenuBinding
        .inflate(
            inflater,
            container,
            false,
        ).also {
            _binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeMenuItem.setOnClickListener { dismissFromButton(it) }
        // Without ARG_ITEMS the list is never set up and only the close button responds.
        arguments
            ?.getParcelableArray("ARG_ITEMS")
            ?.map { it as Item }
            ?.let { setupRecyclerView(it) }
    }

    companion object {
        fun newInstance(vararg items: Item) = BottomSheetMenu().apply {
            arguments = Bundle().apply {
                putParcelableArray("ARG_ITEMS", items)
            }
        }

        fun show(parent: Fragment, listener: OnItemClickListener, vararg items: Item) {
            val menu = newInstance(*items)
            val weak = WeakReference(parent)
            parent.setFragmentResultListener(
                "BottomSheet",
            ) { requestKey, data ->
                val clickedItem = if (requestKey == "BottomSheet") {
                    data.getInt("ClickedItem", -1)
                } else {
                    -1
                }
                if (clickedItem != -1) {
                    listener.onItemClick(clickedItem)
                }
                // The listener removes itself after the first result it handles. The weak
                // reference avoids a strong hold on the parent from inside the callback.
                weak.get()?.clearFragmentResultListener("BottomSheet")
            }
            // The menu's parentFragmentManager becomes this manager, which is the one the listener
            // above was registered on.
            showDialog(menu, parent.parentFragmentManager)
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(itemId: Int)
    }

    @Parcelize
    data class Item(
        val id: Int,
        val text: Int,
        val icon: Int?,
    ) : Parcelable
}
