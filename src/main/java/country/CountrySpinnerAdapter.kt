/*
 * Supplies spinner rows for a list of countries, which defaults to Country.aisPlusCountries, where
 * each row shows a flag chosen by the country's name and a name text from its string resource id.
 * The closed spinner and its drop-down rows both go through createView. It inflates a binding only
 * when no recycled view is passed in, and keeps that binding in the view's tag so later reuse can
 * read the child views straight from it.
 */
package country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.core.nautical.R
import com.core.nautical.ais.model.Country
import app.ui.binding.CountrySpinnerItemBinding

class CountrySpinnerAdapter(
    context: Context,
    private val items: List<Country> = Country.aisPlusCountries,
) : ArrayAdapter<Country>(context, R.layout.country_spinner_item, items) {

    /**
     * Uses List.indexOf, so a country not in items gives -1, and only the first of any equal
     * duplicates is found.
     */
    fun indexOfCountry(country: Country): Int {
        return items.indexOf(country)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: CountrySpinnerItemBinding
        val view: View
        if (convertView == null) {
            binding = CountrySpinnerItemBinding
                .inflate(LayoutInflater.from(context), parent, false)
            view = binding.root
            view.tag = binding
        } else {
            // A recycled view carries its binding in the tag
            binding = convertView.tag as CountrySpinnerItemBinding
            view = convertView
        }
        // If getItem returns null, the view is returned without its flag or text being set.
        getItem(position)?.let {
            binding.flagView.setCountryCode(it.name)
            binding.countryNameText.setText(it.nameResId)
        }
        return view
    }
}
