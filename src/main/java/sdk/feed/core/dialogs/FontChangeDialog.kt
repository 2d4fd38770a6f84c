/*
 * Builds an alert dialog around a spinner of font names that opens on the typeface now in
 * AdConfig; Apply stores the typeface at the chosen position. Names come from R.array.font_names
 * and typefaces from fonts(), paired by position, so both lists must keep the same length and
 * order.
 */
package sdk.feed.core.dialogs

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.AdConfig
import app.content.item.FontArrayAdapter
import live.cricket.scores.app.R

/**
 * Lets the user pick the feed's font (AdConfig.customTypeface); "Default" keeps the app's fonts.
 */
class FontChangeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val names = context.resources.getStringArray(R.array.font_names).toList()
        val spinner = LayoutInflater.from(context).inflate(R.layout.dialog_font_change, null) as Spinner
        spinner.adapter = FontArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, names)
        // For a typeface not in the list, indexOf gives -1 and coerceAtLeast turns it into 0, the
        // Default entry; null also lands on 0 because the list starts with null.
        spinner.setSelection(fonts().indexOf(AdConfig.customTypeface).coerceAtLeast(0))
        return AlertDialog.Builder(context)
            .setTitle(R.string.font_change_title)
            .setView(spinner)
            .setPositiveButton(R.string.apply) { _, _ ->
                AdConfig.customTypeface = fonts()[spinner.selectedItemPosition]
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /** The typefaces of R.array.font_names, in its order. */
    private fun fonts(): List<Typeface?> = listOf(
        null,
        ResourcesCompat.getFont(requireContext(), R.font.roboto_regular),
        ResourcesCompat.getFont(requireContext(), R.font.roboto_medium),
        Typeface.SERIF,
        Typeface.MONOSPACE
    )
}
