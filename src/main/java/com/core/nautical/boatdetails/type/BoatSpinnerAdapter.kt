/*
 * Shows each spinner entry by binding one item layout whose text field gets the entry's value, for
 * both the closed spinner and its drop-down list. Both callbacks reuse a recycled view when given
 * one, otherwise inflate a new one, and then share one binding step.
 */
package com.core.nautical.boatdetails.type

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.ui.binding.BoatSpinnerItemBinding
import app.res.LayoutRes

class BoatSpinnerAdapter(
    context: Context,
    data: List<BoatSpinnerItem>
) : ArrayAdapter<BoatSpinnerItem>(context, LayoutRes.boat_spinner_item, data.toMutableList()) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null)
            BoatSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        else
            BoatSpinnerItemBinding.bind(convertView)

        return bindItemView(position, binding)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null)
            BoatSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        else
            BoatSpinnerItemBinding.bind(convertView)

        return bindItemView(position, binding)
    }

    private fun bindItemView(position: Int, binding: BoatSpinnerItemBinding): View {
        // Every entry must be a BoatItem, because this cast fails for any other kind of
        // BoatSpinnerItem.
        val item = getItem(position) as BoatSpinnerItem.BoatItem

        binding.boatValue.setText(item.value)

        return binding.root
    }
}
