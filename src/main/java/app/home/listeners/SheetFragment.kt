/*
 * The message and action label travel in the fragment's arguments. onCreateView reads them into
 * the views and wires both buttons to listeners holding this fragment.
 */
package app.home.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import live.cricket.scores.app.R

/**
 * A bottom sheet with a message, an action and a dismiss button. The action goes to listener.
 */
class SheetFragment : BottomSheetDialogFragment() {

    interface SheetListener {
        fun onActionClick()
    }

    /**
     * The listener lives only on this instance, not in arguments, so a sheet the system recreates
     * has a null listener.
     */
    var listener: SheetListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sheet, container, false)
        // Missing arguments give null text, which leaves the view empty.
        view.findViewById<TextView>(R.id.tvSheetMessage).text = arguments?.getString(ARG_MESSAGE)
        view.findViewById<TextView>(R.id.btnSheetAction).text = arguments?.getString(ARG_ACTION)
        view.findViewById<View>(R.id.btnSheetAction).setOnClickListener(SheetActionClickListener(this))
        view.findViewById<View>(R.id.btnSheetDismiss).setOnClickListener(DismissClickListener(this))
        return view
    }

    companion object {
        /**
         * These keys tie newInstance to the reads in onCreateView.
         */
        private const val ARG_MESSAGE = "message"
        private const val ARG_ACTION = "action"

        /**
         * Use this factory, so the texts land in arguments and the listener is set on the same
         * instance.
         */
        fun newInstance(message: String, action: String, listener: SheetListener?) = SheetFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putString(ARG_ACTION, action)
            }
            this.listener = listener
        }
    }
}
