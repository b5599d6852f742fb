package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the weather list's row holders. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
