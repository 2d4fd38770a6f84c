/*
 * Inflates activity_post_native_detail detached and resolves each view by id once, in the
 * constructor, so callers reach views through fields rather than repeated lookups. The private
 * constructor leaves inflate as the only way to build one from outside the class. Every field is
 * non-null, so a layout lacking any of these ids fails at inflate time instead of later at use.
 */
package com.calvetec.newsfeedsdk.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import live.cricket.scores.app.R

/**
 * View binding of layout/activity_post_native_detail: the post's text and image, the two article
 * ad slots, the related posts and the banner slot.
 */
class ActivityPostNativeDetailBinding private constructor(private val rootView: View) : ViewBinding {
    val backButton: View = rootView.findViewById(R.id.backButton)
    val shareButton: View = rootView.findViewById(R.id.shareButton)
    val whatsappButton: View = rootView.findViewById(R.id.whatsappButton)
    val titleText: TextView = rootView.findViewById(R.id.titleText)
    val timeText: TextView = rootView.findViewById(R.id.timeText)
    val postImage: ImageView = rootView.findViewById(R.id.postImage)
    val descriptionText: TextView = rootView.findViewById(R.id.descriptionText)
    /**
     * The ad slots are typed as LinearLayout and FrameLayout, so views can be added to them
     * directly.
     */
    val betweenNative: LinearLayout = rootView.findViewById(R.id.betweenNative)
    val endShareButton: View = rootView.findViewById(R.id.endShareButton)
    val articleEndNative: LinearLayout = rootView.findViewById(R.id.articleEndNative)
    val relatedTitle: View = rootView.findViewById(R.id.relatedTitle)
    val relatedPosts: RecyclerView = rootView.findViewById(R.id.relatedPosts)
    val adContainer: FrameLayout = rootView.findViewById(R.id.adContainer)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Passing a null parent means the root's layout params are only applied once the activity
         * sets it as content.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityPostNativeDetailBinding(inflater.inflate(R.layout.activity_post_native_detail, null, false))
    }
}
