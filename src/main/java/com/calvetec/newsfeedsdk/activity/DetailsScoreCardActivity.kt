/*
 * Shows one match's live commentary and scorecard as two swipeable tabs, and feeds live score text
 * from the shared SocketClient into both tab views on the UI thread. onCreate builds the tabs in
 * setupViewPager before it installs the socket callback, and that callback reaches the views
 * through the two fragment fields set there. onDestroy removes the callback only if SocketClient
 * still holds this screen's one. Back navigation from a task-root screen opens the host's home
 * activity instead of leaving. shareMatchLink turns match and series ids into a Firebase short
 * link and hands the result to share listeners.
 */
package com.calvetec.newsfeedsdk.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.AdConfig
import app.AppState
import app.feed.sdk.adapters.RankingPagerAdapter
import newsfeed.sdk.core.databinding.ActivityDetailsScoreCardBinding
import app.alerts.CommentaryFragment
import newsfeed.sdk.core.fragments.ScoreCardFragment
import app.callbacks.ScoreCardActionClickListener
import app.callbacks.ScoreCardBackClickListener
import app.callbacks.ScoreCardShareClickListener
import app.callbacks.ShareMatchDetailsListener
import app.callbacks.ShareFailureListener
import app.callbacks.ShareScoreCardListener
import newsfeed.sdk.core.listeners.TabTitleConfigurator
import app.content.item.FeedCard
import newsfeed.sdk.core.updaters.ScoreCardUpdater
import app.ui.listeners.ScoreUpdater
import app.ads.view.DimensionUtils
import app.ads.view.SharedPrefsUtil
import app.ads.view.SocketClient
import lib.json.GenericResponse
import live.cricket.scores.app.R

class DetailsScoreCardActivity : AppCompatActivity() {
    lateinit var binding: ActivityDetailsScoreCardBinding
    /**
     * Set in setupViewPager and read by the socket callback to reach each tab's view.
     */
    private var commentaryFragment: CommentaryFragment? = null
    private var scoreCardFragment: ScoreCardFragment? = null
    /**
     * Page order is tab order: index 0 is commentary and index 1 is scorecard, which the
     * landing_page check in setupViewPager relies on.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * The callback this instance installed, so onDestroy can tell whether SocketClient.callback
     * still points at this screen.
     */
    private var socketCallback: SocketClient.Callback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailsScoreCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Creates both fragments and fills the fields the socket callback reads, so it runs before
        // the callback is installed.
        setupViewPager()
        FeedCard.setFontFamily(binding.title, R.font.roboto_regular, true)

        if (AdConfig.adsEnabled == true){
            if (AdConfig.adsEnabled == true){
                DimensionUtils.loadBanner(this,AppState.getBannerId(), binding.bannerAd)
            }
        }


        binding.refresh.setOnClickListener(ScoreCardActionClickListener(this))

        // Connects only when the shared client reports no connection; the callback below is
        // installed either way.
        if (!SocketClient.isConnected()) {
            SocketClient.connect()
        }
        val callback = object : SocketClient.Callback {
            override fun onScoreUpdate(liveScoreData: String) {
                // Updates are ignored unless the screen was opened with matchType "live_matches";
                // otherwise both tabs keep what they first loaded.
                if (intent.getStringExtra("matchType") == "live_matches") {
                    if (fragments.isNotEmpty()) {
                        // A tab whose view is null skips this update.
                        commentaryFragment?.commentaryView?.let {
                            // If the view's context is not an Activity, the cast throws and the
                            // catch prints it. The scorecard update below still runs because it
                            // has its own try.
                            try {
                                (it.context as Activity).runOnUiThread(
                                    ScoreUpdater(
                                        liveScoreData, it
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        scoreCardFragment?.scoreCardView?.let {
                            try {
                                (it.context as Activity).runOnUiThread(
                                    ScoreCardUpdater(
                                        liveScoreData, it
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }
            }

            // Generic responses are received but not used on this screen.
            override fun onGenericResponse(liveScoreObject: GenericResponse) {

            }


        }
        // Assigning replaces any callback the client already held, so only the most recently
        // created screen gets score updates.
        SocketClient.callback = callback
        socketCallback = callback
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared socket lets go of this screen, unless another one has taken it since.
        if (SocketClient.callback === socketCallback) SocketClient.callback = null
    }

    /**
     * Reads the extras "filename", "matchType" and "post_source" once for each tab; a missing
     * extra becomes the text "null" through toString, not a Kotlin null.
     */
    fun setupViewPager() {
        val tabTxt = arrayListOf("Commentary", "Scorecard")
        // A new list on each call, so the pages never mix with those from an earlier call.
        fragments = ArrayList()

        // Commentary tab: match details are passed through fields, arguments stay empty
        val fileName = intent.getStringExtra("filename").toString()
        val matchType = intent.getStringExtra("matchType").toString()
        val postSource = intent.getStringExtra("post_source").toString()
        val commentary = CommentaryFragment()
        val commentaryArgs = Bundle()
        commentary.fileName = fileName
        commentary.matchType = matchType
        commentary.postSource = postSource
        commentary.arguments = commentaryArgs
        commentaryFragment = commentary

        // Scorecard tab: match details are passed through arguments
        val param1 = intent.getStringExtra("filename").toString()
        val param2 = intent.getStringExtra("matchType").toString()
        val scoreCardPostSource = intent.getStringExtra("post_source").toString()
        val scoreCard = ScoreCardFragment()
        val scoreCardArgs = Bundle()
        // The scorecard tab gets the same three values under the keys param1, param2 and
        // postSource.
        scoreCardArgs.putString("param1", param1)
        scoreCardArgs.putString("param2", param2)
        scoreCardArgs.putString("postSource", scoreCardPostSource)
        scoreCard.arguments = scoreCardArgs
        scoreCardFragment = scoreCard

        // Adding commentary first, then scorecard, matches the title order in tabTxt.
        fragments.add(commentaryFragment!!)



        fragments.add(scoreCardFragment!!)

        val vpAdapter = RankingPagerAdapter(this, fragments)
        binding.vpCommentary.adapter = vpAdapter
        val tabLayout = binding.tabLayout
        val viewPager = binding.vpCommentary
        // Tab titles are taken from tabTxt by position, so "Commentary" labels page 0 and
        // "Scorecard" page 1.
        val tabConfigurationStrategy = TabTitleConfigurator(tabTxt, this)
        TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach()


        binding.backBtn.setOnClickListener(ScoreCardBackClickListener(this))
        binding.share.setOnClickListener(ShareMatchDetailsListener(this))
        binding.whatsappShare.setOnClickListener(ScoreCardShareClickListener(this))

        // When landing_page is "scorecard", the pager opens on page 1 with no scroll animation;
        // any other value or no extra leaves it on page 0.
        if (this.intent.hasExtra("landing_page") && this.intent.getStringExtra("landing_page") == "scorecard"){
            binding.vpCommentary.setCurrentItem(1, false)
        }
    }

    /**
     * When this is the only activity in its task, back starts the home activity named in AdConfig
     * with cricket extras and finishes. It also stores that intent in
     * SharedPrefsUtil.pendingIntent. If the class name can't be loaded or starting fails, the
     * catch falls back to normal back handling.
     */
    override fun onBackPressed() {
        try {
            if (isTaskRoot) {
                val intent = Intent(
                    this,
                    Class.forName(AdConfig.homeActivityClassName)
                )
                intent.putExtra(
                    "fromLiveMatch",
                    true
                )
                intent.putExtra(
                    "interests",
                    "cricket"
                )
                intent.putExtra(
                    "short_video",
                    "false"
                )
                SharedPrefsUtil.pendingIntent =
                    intent
                startActivity(intent)
                finish()
            } else
                super.onBackPressed()
        } catch (e: Exception) {
            super.onBackPressed()
            e.printStackTrace()
        }
    }
    /**
     * Fills matchId and seriesId into the match-details format string and appends it after the
     * prefix and "?". It then asks Firebase for a short link. On success ShareScoreCardListener
     * receives the short link. On failure ShareFailureListener receives the long link.
     */
    fun shareMatchLink(
        context: Context,
        matchId: String?,
        seriesId: String?,
        description: String?,
        imageUrl: String?,
        openWhatsApp: Boolean,
        postUrl: String
    ) {
        try {
            // The match-details resource is a format string whose placeholders take matchId and
            // then seriesId; the filled text follows the domain and "?" to form the long link.
            val dynamicLink = String.format(
                AdConfig.dynamicLinkDomain.toString()+
                        "?"+
                        context.getString(R.string.dynamic_link_match_details),
                matchId,
                seriesId)

            // The short link uses the same domain as prefix. A null shareTitle or description
            // makes its !! throw; the catch prints it, and then no listener is attached and
            // nothing is shared.
            val dynamicLinkBuilder = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(dynamicLink.toUri())
                .setDomainUriPrefix(AdConfig.dynamicLinkDomain.toString())
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(context.packageName).build()
                )
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(AdConfig.shareTitle!!)
                        .setDescription(description!!)
                        .setImageUrl(Uri.parse(imageUrl))
                        .build()
                )
                .buildShortDynamicLink()

            // The short-link request is asynchronous, so one of these listeners runs after this
            // method has returned.
            dynamicLinkBuilder
                .addOnSuccessListener(ShareScoreCardListener(context, this, openWhatsApp))
                .addOnFailureListener(ShareFailureListener(openWhatsApp, dynamicLink, context))
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }

}
