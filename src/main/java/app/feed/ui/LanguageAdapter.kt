/*
 * Shows language choices as tiles in a RecyclerView, each with its language name and native name.
 * A selected language gets white text, a coloured tint and a filled tick. An unselected one gets a
 * background drawable, a text colour from AppState.languageTextColors and a plain tick. Every one
 * of these is picked by row position modulo 8. Clicks are handled by a SelectToggleClickListener
 * that holds the adapter and the row holder.
 */
package app.feed.ui

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import app.data.Category
import live.cricket.scores.app.R
import java.util.ArrayList

class LanguageAdapter(var languages: ArrayList<Category>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indexed by position % 8, so it needs at least eight entries. It holds exactly eight, so
     * position 13 uses index 5.
     */
    var languageBgs: ArrayList<Int> = arrayListOf(
        R.drawable.interest_bg_one,
        R.drawable.interest_bg_two,
        R.drawable.interest_bg_three,
        R.drawable.interest_bg_four,
        R.drawable.interest_bg_five,
        R.drawable.interest_bg_six,
        R.drawable.interest_bg_seven,
        R.drawable.interest_bg_eight,
    )
    /**
     * Tints for selected rows, indexed by position % 8 in the same way as languageBgs, so it too
     * needs eight entries.
     */
    var languageColors: ArrayList<Int> = arrayListOf(
        R.color.language_color_one,
        R.color.language_color_two,
        R.color.language_color_three,
        R.color.language_color_four,
        R.color.language_color_five,
        R.color.language_color_six,
        R.color.language_color_seven,
        R.color.language_color_eight
    )


    override fun getItemCount(): Int {
        return languages.size
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nativeNameView: AppCompatTextView = itemView.findViewById(R.id.tvNativeText)
        val languageView: AppCompatTextView = itemView.findViewById(R.id.tvLanguage)
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rlRoot)
        val selectedIcon: AppCompatImageView = itemView.findViewById(R.id.ivSelected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val languageHolder = holder as LanguageViewHolder
        val language = languages[languageHolder.bindingAdapterPosition]
        languageHolder.languageView.text = language.language
        languageHolder.nativeNameView.text = language.nativeName
        // Both branches set the text colours, the background and the tick, so a recycled holder
        // carries nothing over from its earlier language.
        if (language.isSelected) {
            languageHolder.languageView.setTextColor(Color.parseColor("#FFFFFF"))
            languageHolder.nativeNameView.setTextColor(Color.parseColor("#FFFFFF"))
            // From API 23 the colour list is resolved with the theme; older versions use the
            // overload that takes no theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                languageHolder.rootLayout.backgroundTintList =
                    languageHolder.itemView.context.resources.getColorStateList(
                        languageColors[holder.bindingAdapterPosition % 8],
                        languageHolder.itemView.context.theme
                    )
            } else {
                languageHolder.rootLayout.backgroundTintList =
                    languageHolder.itemView.context.resources.getColorStateList(
                        languageColors[holder.bindingAdapterPosition % 8]
                    )
            }
            languageHolder.selectedIcon.setImageResource(R.drawable.ic_tick_selected)
        } else {
            // The tint is cleared first. Otherwise a tint left by an earlier selected bind would
            // colour over the plain background drawable.
            languageHolder.rootLayout.backgroundTintList = null
            languageHolder.rootLayout.setBackgroundResource(languageBgs[holder.bindingAdapterPosition % 8])
            // AppState.languageTextColors must hold at least eight strings that Color.parseColor
            // accepts, or this line throws.
            languageHolder.languageView.setTextColor(
                Color.parseColor(
                    AppState.languageTextColors[holder.bindingAdapterPosition % 8]
                )
            )
            languageHolder.nativeNameView.setTextColor(
                Color.parseColor(
                    AppState.languageTextColors[holder.bindingAdapterPosition % 8]
                )
            )
            languageHolder.selectedIcon.setImageResource(R.drawable.ic_tick)
        }

        // A new listener on each bind replaces the one left from an earlier item.
        languageHolder.itemView.setOnClickListener(SelectToggleClickListener(this, languageHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language_mf, parent, false)
        return LanguageViewHolder(view)
    }

}
