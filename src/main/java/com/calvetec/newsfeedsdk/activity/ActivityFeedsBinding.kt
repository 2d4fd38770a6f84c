package com.calvetec.newsfeedsdk.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import live.cricket.scores.app.R

/**
 * View binding of layout/activity_feeds: the feed's name, its cards, the loading layout shown
 * until the first page comes, and the empty view when it brings nothing.
 */
class ActivityFeedsBinding private constructor(private val rootView: View) : ViewBinding {
    val backButton: View = rootView.findViewById(R.id.backButton)
    val titleText: TextView = rootView.findViewById(R.id.titleText)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val emptyLayout: View = rootView.findViewById(R.id.emptyLayout)
    val emptyView: View = rootView.findViewById(R.id.emptyView)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityFeedsBinding(inflater.inflate(R.layout.activity_feeds, null, false))
    }
}
