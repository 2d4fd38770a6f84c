/*
 * Spinner adapter that gives both the selected view and the dropdown rows AdConfig.customTypeface,
 * or the bundled roboto_medium font when that is null.
 */
package app.content.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.AdConfig
import live.cricket.scores.app.R

class FontArrayAdapter  (context: Context, resource: Int, objects: List<String>) : ArrayAdapter<String>(context, resource, objects){

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast below requires that resource inflates to a TextView root; any other root type
        // throws ClassCastException.
        val view = super.getDropDownView(position, convertView, parent)
        (view as TextView).typeface = AdConfig.customTypeface
            ?: ResourcesCompat.getFont(parent.context, R.font.roboto_medium)

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The font is re-applied on every call because convertView may be a recycled row.
        val view = super.getView(position, convertView, parent)
        (view as TextView).typeface = AdConfig.customTypeface
            ?: ResourcesCompat.getFont(parent.context, R.font.roboto_medium)

        return view
    }
}
