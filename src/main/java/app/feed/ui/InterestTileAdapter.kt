/*
 * Shows interest tiles in a RecyclerView. Each tile gets the interest's label, a background tint
 * chosen by position from a fixed list of nine colours, a selection marker when userSelected is
 * set, and an icon loaded by Glide. Clicks go to a ReelSelectClickListener that holds the adapter
 * and the row holder.
 */
package app.feed.ui

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.content.Interest
import com.bumptech.glide.Glide
import live.cricket.scores.app.R
import java.util.ArrayList

class InterestTileAdapter(var interests: ArrayList<Interest>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Tints are chosen by position modulo the size of this list, so adding or removing entries
     * changes the length of the cycle with no other edit. For example, position 10 uses index 1.
     */
    var interestColors: ArrayList<Int> = arrayListOf(
        R.color.interest_color_one,
        R.color.interest_color_two,
        R.color.interest_color_three,
        R.color.interest_color_four,
        R.color.interest_color_five,
        R.color.interest_color_six,
        R.color.interest_color_seven,
        R.color.interest_color_eight,
        R.color.interest_color_nine,
    )

    override fun getItemCount(): Int {
        return interests.size
    }

    class InterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rlRoot)
        val selectedIcon: AppCompatImageView = itemView.findViewById(R.id.ivSelected)
        val selectedView: View = itemView.findViewById(R.id.vSelected)
        val icon: AppCompatImageView = itemView.findViewById(R.id.ivIcon)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates an InterestViewHolder.
        val interestHolder = holder as InterestViewHolder
        val interest = interests[interestHolder.bindingAdapterPosition]
        interestHolder.title.text = interest.label
        // From API 23 (M) the colour state list is resolved against the context's theme; older
        // versions call the deprecated overload, which takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            interestHolder.rootLayout.backgroundTintList =
                interestHolder.itemView.context.resources.getColorStateList(
                    interestColors[interestHolder.bindingAdapterPosition % interestColors.size],
                    interestHolder.itemView.context.theme
                )
        } else {
            interestHolder.rootLayout.backgroundTintList =
                interestHolder.itemView.context.resources.getColorStateList(
                    interestColors[interestHolder.bindingAdapterPosition % interestColors.size]
                )
        }
        // Each branch sets both marker views, so a recycled holder never keeps the marker of an
        // earlier interest.
        if (interest.userSelected) {
            interestHolder.selectedView.visibility = View.VISIBLE
            interestHolder.selectedIcon.visibility = View.VISIBLE
        } else {
            interestHolder.selectedView.visibility = View.GONE
            interestHolder.selectedIcon.visibility = View.GONE
        }

        // The placeholder drawable shows in the icon until Glide delivers the thumbnail image.
        Glide.with(interestHolder.itemView.context)
            .load(interest.thumbnails?.xxxhdpi)
            .placeholder(R.drawable.ic_interest_placeholder)
            .into(interestHolder.icon)

        // Each bind attaches a new listener, which replaces any listener left from an earlier use
        // of the holder.
        interestHolder.itemView.setOnClickListener(ReelSelectClickListener(this, interestHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_interest_mf, parent, false)
        return InterestViewHolder(view)
    }

}
