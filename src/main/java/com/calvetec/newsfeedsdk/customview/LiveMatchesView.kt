/*
 * Builds the live-matches section: it inflates a layout, binds its child views by hand into a
 * LiveMatchesBinding, fills a FeedCardAdapter from Constants.cardsMap["live_matches"] and requests
 * the live-matches schedule. onComplete reads that map entry again to hide the section, toggle the
 * view-all link and push the cards into the adapter. State is shared through Constants.cardsMap,
 * Constants.showViewAll and SharedPrefsUtil.liveMatchesView. binding must be assigned before
 * setFonts or onComplete run, because they reach views only through safe calls on it.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import feed.sdk.core.Constants
import app.feed.ui.FeedCardAdapter
import app.model.CricketScheduleRepository
import app.ui.listeners.CheckedListener
import app.ui.listeners.MatchesCallback
import app.ui.listeners.SocketCallback
import app.databinding.LiveMatchesBinding
import app.databinding.NotificationSettingsBinding
import app.listener.OnCompleteCallback
import app.content.item.FeedCard
import app.ads.view.SharedPrefsUtil
import app.ads.view.SocketClient
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import live.cricket.scores.app.R

class LiveMatchesView : LinearLayout, OnCompleteCallback {

    companion object {
        const val defaultIndex = 0
    }


    var liveMatchesAdapter: FeedCardAdapter? = null
    var binding: LiveMatchesBinding? = null

    /**
     * Inflating with attachToRoot false returns the layout's own root view, which setupViews later
     * casts to LinearLayout; it is then added as this view's only child.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Load layout
        val view = LayoutInflater.from(context).inflate(R.layout.live_matches_view, this, false)
        addView(view)
        // Initialize views
        setupViews(view)
    }

    private fun setupViews(view: View) {
        // Bind every child view; a missing one fails with its resource name
        var missingId = R.id.ivCricketBall
        // missingId is moved forward before each lookup, so a null result leaves it on that view's
        // ID; for example, if rlHeader is absent, the final exception carries the rlHeader
        // resource name.
        val ivCricketBall = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivCricketBall)
        if (ivCricketBall != null) {
            missingId = R.id.layoutNoti
            val layoutNoti = ViewBindings.findChildViewById<View>(view, R.id.layoutNoti)
            if (layoutNoti != null) {
                // layoutNoti is an included layout, so it gets its own
                // NotificationSettingsBinding, which LiveMatchesBinding exposes as
                // notificationBinding.
                val notificationBinding = NotificationSettingsBinding.bind(layoutNoti)
                missingId = R.id.liveMatchLayout
                val liveMatchLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.liveMatchLayout)
                if (liveMatchLayout != null) {
                    missingId = R.id.liveMatchUpdatesTitle
                    val liveMatchUpdatesTitle =
                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.liveMatchUpdatesTitle)
                    if (liveMatchUpdatesTitle != null) {
                        missingId = R.id.llAdLayout
                        val llAdLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llAdLayout)
                        if (llAdLayout != null) {
                            missingId = R.id.rlHeader
                            val rlHeader = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rlHeader)
                            if (rlHeader != null) {
                                missingId = R.id.rvLiveMatches
                                val rvLiveMatches =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvLiveMatches)
                                if (rvLiveMatches != null) {
                                    missingId = R.id.viewAll
                                    val viewAll = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.viewAll)
                                    if (viewAll != null) {
                                        // The cast throws if the layout's root is not a
                                        // LinearLayout.
                                        val root = view as LinearLayout
                                        binding = LiveMatchesBinding(
                                            root,
                                            ivCricketBall,
                                            notificationBinding,
                                            liveMatchLayout,
                                            liveMatchUpdatesTitle,
                                            llAdLayout,
                                            rlHeader,
                                            rvLiveMatches,
                                            viewAll
                                        )
                                        // Runs after binding is assigned, so the title and
                                        // view-all text views are reached through it rather than
                                        // skipped as null.
                                        setFonts(root)
                                        // The first cards come from whatever cardsMap holds for
                                        // "live_matches", or an empty list if there is no entry
                                        // yet.
                                        liveMatchesAdapter = FeedCardAdapter(
                                            cards = Constants.cardsMap["live_matches"] ?: arrayListOf(),
                                            null,
                                            mediaType = "live_matches",
                                            null,
                                            null
                                        )
                                        rvLiveMatches.adapter = liveMatchesAdapter
                                        // Opens MatchesActivity with matchesMode "live_matches".
                                        viewAll.setOnClickListener {
                                            context.startActivity(
                                                Intent(context, MatchesActivity::class.java)
                                                    .putExtra("matchesMode", "live_matches")
                                            )
                                        }
                                        // Publishes this view through SharedPrefsUtil so other
                                        // code can reach it.
                                        SharedPrefsUtil.liveMatchesView = this
                                        CricketScheduleRepository().getCricketSchedule("live_matches", MatchesCallback(this), 0)
                                        // isChecked is set before the listener is attached, so
                                        // showing the stored state does not trigger
                                        // CheckedListener.
                                        binding?.notificationBinding?.notificationSwitch?.isChecked = Constants.notificationsEnabled
                                        binding?.notificationBinding?.notificationSwitch?.setOnCheckedChangeListener(CheckedListener)
                                        // Returning here is the only way to skip the throw below,
                                        // so every view above must be found.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    /**
     * The binding fields get the extra true flag; the two podcast text views are looked up by ID
     * inside the given view.
     */
    private fun setFonts(view: View?) {
        FeedCard.setFontFamily(binding?.liveMatchUpdatesTitle, R.font.roboto_regular, true)
        FeedCard.setFontFamily(binding?.viewAll, R.font.roboto_regular, true)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.podcastBottomTitle), R.font.roboto_regular)
        FeedCard.setFontFamily(
            view?.findViewById<TextView>(R.id.podcastBottomPublisherName),
            R.font.roboto_regular
        )
    }

    /**
     * A null entry changes nothing. An empty list hides the whole section. Otherwise the socket
     * callback is set, and the list size picks the view-all state: with 1 card showViewAll becomes
     * false and the link is hidden; with 3 it becomes true and the link is shown. The adapter then
     * receives the list.
     */
    override fun onComplete() {
        if (Constants.cardsMap["live_matches"] != null) {
            if (Constants.cardsMap["live_matches"]!!.isEmpty()) {
                binding?.liveMatchLayout?.visibility = View.GONE
            } else {
                try {
                    // Any exception is printed and not rethrown, so the view-all and adapter
                    // updates below still run.
                    SocketClient.callback = SocketCallback(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (Constants.cardsMap["live_matches"]!!.size == 1) {
                    Constants.showViewAll = false
                    binding?.viewAll?.visibility = View.GONE
                } else {
                    Constants.showViewAll = true
                    binding?.viewAll?.visibility = View.VISIBLE
                }
                liveMatchesAdapter?.updateCards(Constants.cardsMap["live_matches"]!!)
            }
        }
    }
}
