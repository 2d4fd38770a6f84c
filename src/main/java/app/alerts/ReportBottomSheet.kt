/*
 * Shows a bottom sheet for reporting a post: the user picks a reason in a radio group, then
 * submits it or taps go back to close the sheet. The dialog is built in onCreateDialog with the
 * theme from getTheme, then onCreateView inflates the layout, sets fonts and hands the sheet to
 * its listeners. listener is the hook told when the sheet closes after a report.
 */
package app.alerts

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.content.item.FeedCard
import app.home.listeners.DismissClickListener
import app.listener.OnDismissListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import live.cricket.scores.app.R

class ReportBottomSheet : BottomSheetDialogFragment() {

    var listener: OnDismissListener? = null
    var postId: String = ""
    var reportReason: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme reads getTheme below, so the dialog uses AppBottomSheetDialogTheme.
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), theme)
        val bottomSheetBehavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
        val displayMetrics = DisplayMetrics()
        this.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A peek height equal to the full display height makes the collapsed state already show
        // the whole sheet, so it opens at full size instead of part way.
        bottomSheetBehavior.peekHeight = displayMetrics.heightPixels
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_report, container, false)

        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.fakeNews), R.font.roboto_regular)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.violent), R.font.roboto_regular)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.obscene), R.font.roboto_regular)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.other), R.font.roboto_regular)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.btnSave), R.font.roboto_regular,true)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.tvGoBack), R.font.roboto_regular)

        val btnSave =
            view.findViewById<AppCompatButton>(R.id.btnSave)
        val tvGoBack =
            view.findViewById<AppCompatTextView>(R.id.tvGoBack)
        val rgReport = view.findViewById<RadioGroup>(R.id.rgReport)
        val pbSaving = view.findViewById<ProgressBar>(R.id.pbSaving)

        // The check listener receives the inflated view as well as the sheet, so it can reach
        // other views in this layout.
        rgReport.setOnCheckedChangeListener(ReportCheckListener(this, view))

        // Go back only dismisses the sheet and sends no report.
        tvGoBack.setOnClickListener(DismissClickListener(this))

        // The submit listener is given the button itself, which can be used as the anchor for
        // feedback after the sheet closes.
        btnSave?.setOnClickListener(ReportSubmitClickListener(this, btnSave))

        return view
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
