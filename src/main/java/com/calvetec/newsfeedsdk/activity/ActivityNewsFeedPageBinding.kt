/*
 * Inflates activity_news_feed_page with no parent and looks up each view by id once, in the
 * constructor, keeping them as fields; getRoot returns the inflated view for setContentView.
 * Because the constructor is private, callers outside the class can only build one through
 * inflate. Each field is declared non-null, so an id missing from the layout makes construction
 * fail rather than leaving a null field.
 */
package com.calvetec.newsfeedsdk.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import live.cricket.scores.app.R

/**
 * View binding of layout/activity_news_feed_page: a post's text and image, its web page link, its
 * likes, and its related posts.
 */
class ActivityNewsFeedPageBinding private constructor(private val rootView: View) : ViewBinding {
    val backButton: View = rootView.findViewById(R.id.backButton)
    val shareButton: View = rootView.findViewById(R.id.shareButton)
    val whatsappButton: View = rootView.findViewById(R.id.whatsappButton)
    /**
     * NewsFeedPageActivity scrolls this back to the top after each post loads.
     */
    val scrollView: ScrollView = rootView.findViewById(R.id.scrollView)
    val titleText: TextView = rootView.findViewById(R.id.titleText)
    val publisherText: TextView = rootView.findViewById(R.id.publisherText)
    val postImage: ImageView = rootView.findViewById(R.id.postImage)
    val descriptionText: TextView = rootView.findViewById(R.id.descriptionText)
    val readMoreText: TextView = rootView.findViewById(R.id.readMoreText)
    /**
     * Shows the reaction total and takes both a tap and a long press.
     */
    val tvLikes: TextView = rootView.findViewById(R.id.tvLikes)
    val relatedTitle: View = rootView.findViewById(R.id.relatedTitle)
    val relatedPosts: RecyclerView = rootView.findViewById(R.id.relatedPosts)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflated detached, with attachToRoot false, until setContentView attaches the returned
         * root.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityNewsFeedPageBinding(inflater.inflate(R.layout.activity_news_feed_page, null, false))
    }
}
