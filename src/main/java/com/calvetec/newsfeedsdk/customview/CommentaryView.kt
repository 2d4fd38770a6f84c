/*
 * A custom view that shows the live commentary screen of a cricket match: a header with team
 * scores, the current batsmen and bowlers, the toss-ordered flags, best performers, the match
 * award and the match equation, then tabs for each innings and a list of recent overs.
 * bindScoreCard must run first, because it looks up every child view, stores fileName and
 * postSource, and finally calls loadOversData for the latest innings. loadOversData swaps in a
 * fresh oversList and starts a chain of OversCallback requests. The chain walks backwards one over
 * number at a time and hands the collected overs to a new OversAdapter. Before bindScoreCard runs,
 * the view fields are null, so the null-safe calls in updateTestInnings, bindBattingAndBowling and
 * the callback do nothing.
 */
package com.calvetec.newsfeedsdk.customview

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import live.cricket.scores.app.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.ads.core.AdManager
import app.ads.view.NativeAdLoader
import app.feed.ui.BallAdapter
import app.feed.ui.OversAdapter
import app.feed.ui.TabAdapter
import app.model.ScoreRepository
import app.ui.listeners.CommentaryTabListener
import app.ui.listeners.ScorecardRequester
import sdk.cricket.core.model.Over
import sdk.cricket.core.model.ScoreRow
import app.content.item.NewsItem
import sdk.cricket.core.model.match.AwardType
import sdk.cricket.core.model.match.BattingDetail
import sdk.cricket.core.model.match.BowlingDetail
import sdk.cricket.core.model.match.CricketMatchDetailData
import sdk.cricket.core.model.match.FallOfWicket
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Takes an AttributeSet constructor so it can be declared in XML. Every view reference below stays
 * null until bindScoreCard assigns it, and rebinding the same instance reassigns them all.
 */
class CommentaryView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * With this view as the root, inflate attaches the layout as children and returns the root
     * itself, so lookups through rootView search the same tree as the plain findViewById calls
     * used for the ad containers.
     */
    private val rootView: View? = inflate(context, R.layout.layout_commentary, this)
    /**
     * The batsman and bowler tables are filled by bindBattingAndBowling. Both fields are assigned
     * in bindScoreCard before that method is first called.
     */
    var rvCommentaryBowler: RecyclerView? = null
    var rvCommentaryBatsmen: RecyclerView? = null
    /**
     * Panel holding the current batsmen and bowlers. bindScoreCard shows or hides it by match
     * state, and bindBattingAndBowling can hide it again.
     */
    var llScoreLayout: LinearLayout? = null
    /**
     * Holds the match data from the most recent bindScoreCard call, replaced on every bind.
     */
    var scoreData: CricketMatchDetailData? = null
    /**
     * Rebuilt at the end of every over-loading chain, wrapping the shared oversList.
     */
    var oversAdapter: OversAdapter? = null
    /**
     * loadOversData replaces this with a new instance at the start of each chain, and
     * OversCallback appends to it. The callback compares list identity against this field to tell
     * whether it still belongs to the current chain.
     */
    var oversList: ArrayList<Over> = ArrayList()

    /**
     * Main header: team names, first-innings score for team A and second-innings score for team B.
     * All are assigned in bindScoreCard.
     */
    var tvTeamA: AppCompatTextView? = null
    var tvTeamB: AppCompatTextView? = null
    var tvLastWicket: AppCompatTextView? = null
    var tvTeamAScore: AppCompatTextView? = null
    var tvTeamBScore: AppCompatTextView? = null
    var tvTeamAOvers: AppCompatTextView? = null
    var tvTeamBOvers: AppCompatTextView? = null
    /**
     * Label showing which innings the batsmen and bowler tables come from, for example "3rd Inns".
     * It is hidden for completed matches.
     */
    var tvInnings: AppCompatTextView? = null

    /**
     * tvMatchEquation receives the session label for tests. notStartedInnings is shown when an
     * innings has no overs to list or loading fails.
     */
    var tvMatchEquation: AppCompatTextView? = null
    var notStartedInnings: AppCompatTextView? = null
    /**
     * The "Two" views carry the same team names and scores as the main header, for the second
     * panel in the layout.
     */
    var tvTeamATwo: AppCompatTextView? = null
    var tvTeamBTwo: AppCompatTextView? = null
    var tvTeamAScoreTwo: AppCompatTextView? = null
    var tvTeamBScoreTwo: AppCompatTextView? = null
    var tvTeamAOversTwo: AppCompatTextView? = null
    var tvTeamBOversTwo: AppCompatTextView? = null
    /**
     * Rows for the third and fourth innings of a test match. updateTestInnings is the only method
     * that changes their visibility.
     */
    var testInningsA: LinearLayout? = null
    var testInningsB: LinearLayout? = null
    var tvTeamATestScore: AppCompatTextView? = null
    var tvTeamBTestScore: AppCompatTextView? = null
    var tvTeamATestOvers: AppCompatTextView? = null
    var tvTeamBTestOvers: AppCompatTextView? = null

    /**
     * Shows the extra test-match innings rows: row A gets the third innings, and row B gets the
     * fourth innings only when a third is present. For example, third-innings runs 210, wickets 6
     * and overs 65.3 give "& 210/6" and "(65.3)". Any exception is printed and leaves the rows in
     * whatever state they reached.
     */
    fun updateTestInnings(data: CricketMatchDetailData) {
        try {
            // Lowercasing with Locale.ROOT makes "Test" or "TEST" match regardless of the device
            // locale. Any other type, or missing innings, hides both rows.
            if (data.type.lowercase(Locale.ROOT) == "test" && data.innings != null) {
                val thirdInnings = data.innings?.third
                val fourthInnings = data.innings?.fourth

                if (thirdInnings != null) {
                    testInningsA?.visibility = View.VISIBLE
                    tvTeamATestScore?.text =
                        "& ${data.innings?.third?.scores?.runs}/${data.innings?.third?.scores?.wickets}"
                    tvTeamATestOvers?.text =
                        "(${data.innings?.third?.scores?.overs})"

                    if (fourthInnings != null) {
                        testInningsB?.visibility = View.VISIBLE
                        // The non-null assertions here throw if the fourth innings has no scores.
                        // The catch below then prints the exception after row B has already been
                        // made visible.
                        tvTeamBTestScore?.text =
                            "${data.innings?.fourth?.scores?.runs!!}/${data.innings?.fourth?.scores?.wickets!!}"
                        tvTeamBTestOvers?.text =
                            "(${data.innings?.fourth?.scores?.overs!!})"
                    } else {
                        testInningsB?.visibility = View.GONE
                    }
                } else {
                    testInningsA?.visibility = View.GONE
                    testInningsB?.visibility = View.GONE
                }
            } else {
                testInningsA?.visibility = View.GONE
                testInningsB?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the test-session prefix for the match equation. For example, day "2" with session "3"
     * gives "Day 2: 3rd Session". An empty day gives just "3rd Session", an empty session gives
     * "Day 2: " with its trailing separator, and both empty give an empty string.
     */
    fun buildSessionLabel(day: String, session: String): String {
        val sb = StringBuilder()
        if (day.isNotEmpty()) sb.append("Day $day: ")
        if (session.isNotEmpty()) {
            // Only the exact strings "1", "2" and "3" get a special ordinal. Anything else has "th
            // Session" appended as is, so "4" gives "4th Session" and "21" gives "21th Session".
            val sessionName = when (session) {
                "1" -> "1st Session"
                "2" -> "2nd Session"
                "3" -> "3rd Session"
                else -> "${session}th Session"
            }
            sb.append(sessionName)
        }
        return sb.toString()
    }
    /**
     * Both are set by bindScoreCard. fileName goes into every scorecard request made by
     * loadOversData and by the callback chain.
     */
    var fileName: String = ""
    var postSource = ""

    companion object {
        internal const val INNINGS_NONE = 0
    }

    /**
     * Inner class so it can read and update the view's fields directly. The same instance is
     * passed back into each follow-up request, so the shared IntRef counter, the innings type and
     * the captured list stay fixed for the whole chain. Worked example: the counter starts at 14
     * and over 14 arrives incomplete, so the counter drops to 13 and over 13 is requested. If over
     * 13 arrives completed, the adapter is built with [14, 13], newest first.
     */
    private inner class OversCallback(
        val overs: Ref.IntRef,
        val commentaryView: CommentaryView,
        val inningsType: Int,
        val postSource: String
    ) : Callback<CricketMatchDetailData> {
        /** The list of the load that started this chain. */
        private val list = oversList

        override fun onResponse(
            call: Call<CricketMatchDetailData>,
            response: Response<CricketMatchDetailData>
        ) {
            // A later loadOversData has replaced the list, so this chain is stale and ends here.
            if (list !== oversList) return
            // Retrofit returns a null body for unsuccessful responses as well as empty ones, so
            // both cases take the same path below.
            val data = response.body()
            // An empty body before any over ends the chain at once with the not-started message.
            if (data == null && oversList.isEmpty()) {
                commentaryLoading?.visibility = View.GONE
                notStartedInnings?.visibility = VISIBLE
                return
            }
            // An empty body after earlier overs ends the chain and shows the overs collected.
            if (data != null) oversList.add(data.over)
            // A completed over is the stopping point: it is kept in the list and no earlier over
            // is requested.
            if (data == null || data.over.isCompleted) {
                notStartedInnings?.visibility = GONE
                rvCommentaryOver?.visibility = VISIBLE
                commentaryLoading?.visibility = View.GONE
                // A new adapter is made over the same oversList instance that the chain filled,
                // together with the innings type and this view.
                oversAdapter =
                    OversAdapter(inningsType, commentaryView, oversList)
                rvCommentaryOver?.adapter = oversAdapter
                oversAdapter?.notifyDataSetChanged()
            } else {
                // Decrementing before the check means over 0 is still requested. A counter of 1
                // becomes 0 and sends a request, while 0 becomes -1 and ends the chain.
                overs.element -= 1
                if (overs.element > -1) {
                    // Passes this same callback back in, so the counter and innings type carry
                    // through the whole chain. postSource goes in the same argument slot that
                    // the first request used.
                    ScoreRepository.getScorecard(
                        this,
                        fileName, "commentary",
                        postSource, inningsType, overs.element
                    )
                } else {
                    // The counter has run below zero without meeting a completed over, so whatever
                    // overs were gathered are shown, exactly as on completion.
                    notStartedInnings?.visibility = GONE
                    rvCommentaryOver?.visibility = VISIBLE
                    commentaryLoading?.visibility = View.GONE
                    oversAdapter =
                        OversAdapter(inningsType, commentaryView, oversList)
                    rvCommentaryOver?.adapter = oversAdapter
                    oversAdapter?.notifyDataSetChanged()
                }
            }
        }

        /**
         * Only the loader is hidden. The over list stays hidden from loadOversData, and the
         * not-started message is not shown, so the over area stays blank.
         */
        override fun onFailure(call: Call<CricketMatchDetailData>, t: Throwable) {
            commentaryLoading?.visibility = View.GONE
        }
    }

    /**
     * Fills the whole screen from one match detail object. Steps run in order: store the request
     * parameters, find views, apply the completed or live presentation and ads, decide whether the
     * match has started, and bind the latest innings' tables and the test rows. It then fills the
     * award, flags, best performers, equation and scores, and finally builds the innings tabs and
     * starts loading overs. Each group of optional data sits in its own try block, so a missing
     * piece is printed and the later groups still run.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun bindScoreCard(
        scoreCardData: CricketMatchDetailData,
        matchType: String,
        fileName: String,
        postSource: String
    ) {
        // These must be stored before loadOversData runs at the end. The callback chain reads
        // fileName from this field rather than from the argument.
        this.scoreData = scoreCardData
        this.fileName = fileName
        this.postSource = postSource
        // rvCommentaryOver and commentaryLoading are needed by loadOversData and OversCallback.
        // They stay null, and their updates are skipped, until this lookup has run.
        rvCommentaryBatsmen = rootView!!.findViewById(R.id.rvCommentaryBatsmen)
        rvCommentaryBowler = rootView!!.findViewById(R.id.rvCommentaryBowler)
        rvCommentaryOver = rootView!!.findViewById(R.id.rvCommentaryOver)
        commentaryLoading = rootView!!.findViewById(R.id.commentaryLoading)
        // Stops the over list from scrolling on its own, so it scrolls with the enclosing scroll
        // container.
        rvCommentaryOver?.isNestedScrollingEnabled = false
        llAdLayout = findViewById(R.id.llAdLayout)
        llAdLayout2 = findViewById(R.id.llAdLayout2)
        llAdLayout3 = findViewById(R.id.llAdLayout3)

        val isTestMatch = scoreCardData.type.lowercase(Locale.ROOT) == "test"

        // The third ad slot is loaded for every match type when ads are enabled, using the
        // live-score ad id. The first slot is handled by the branches below.
        if (AdManager.isAdEnabled()) {
            NativeAdLoader().loadNativeAd(
                llAdLayout3!!,
                R.layout.native_ad_feed_small,
                AdManager.getAdConfig()?.ad_id_live_score.toString()
            )
        }
        // Shown here first; the innings check further down may hide it again when no innings has
        // started.
        val headerView = rootView!!.findViewById<NestedScrollView>(R.id.headerView)
        headerView.visibility = View.VISIBLE
        llScoreLayout = rootView!!.findViewById<LinearLayout>(R.id.llScoreLayout)
        val pbLoading = rootView!!.findViewById<ProgressBar>(R.id.pbLoading)
        val matchStatusBar = rootView!!.findViewById<View>(R.id.viewLive)
        val matchStatus = rootView!!.findViewById<AppCompatTextView>(R.id.tvLive)
        tvInnings = rootView!!.findViewById<AppCompatTextView>(R.id.tvInnings)
        pbLoading.visibility = View.GONE
        // Completed matches hide the live score panel and the innings label, others show both.
        // The summary card is hidden for completed test matches and for every match that is not
        // completed.
        if (matchType == "past_matches") {
            llScoreLayout?.visibility = View.GONE
            // Completed matches tint the status strip and its text green and label them
            // "COMPLETED".
            matchStatusBar.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.gnt_dark_green)
            matchStatus.text = "COMPLETED"
            matchStatus.setTextColor(ContextCompat.getColor(context, R.color.gnt_dark_green))
            tvInnings?.visibility = View.GONE
            // For completed non-test matches, the summary card keeps whatever visibility it
            // already has and the commentary ad goes into the first slot. Completed test matches
            // get neither the card nor that ad.
            if (isTestMatch) {
                rootView!!.findViewById<CardView>(R.id.cvMatchSummary).visibility = GONE
            } else {
                if (AdManager.isAdEnabled()) {
                    NativeAdLoader().loadNativeAd(
                        llAdLayout!!,
                        R.layout.native_ad_feed_small,
                        AdManager.getAdConfig()?.ad_id_commentary.toString()
                    )
                }
            }
        } else {
            // Matches that are not completed always get the commentary ad, the innings label and
            // the score panel, and their summary card is always hidden.
            if (AdManager.isAdEnabled()) {
                NativeAdLoader().loadNativeAd(
                    llAdLayout!!,
                    R.layout.native_ad_feed_small,
                    AdManager.getAdConfig()?.ad_id_commentary.toString()
                )
            }
            tvInnings?.visibility = View.VISIBLE
            llScoreLayout?.visibility = View.VISIBLE
            rootView!!.findViewById<CardView>(R.id.cvMatchSummary).visibility = GONE
        }
        // These are fields rather than locals because updateTestInnings, loadOversData and the
        // callback use them after this method returns.
        tvMatchEquation = rootView!!.findViewById<AppCompatTextView>(R.id.tvMatchEquation)
        notStartedInnings = rootView!!.findViewById<AppCompatTextView>(R.id.notStartedInnings)
        val tvMatchEquationTwo = rootView!!.findViewById<AppCompatTextView>(R.id.tvMatchEquationTwo)
        tvTeamA = rootView!!.findViewById(R.id.tvTeamA)
        tvTeamB = rootView!!.findViewById(R.id.tvTeamB)
        tvTeamAScore = rootView!!.findViewById(R.id.tvTeamAScore)
        tvTeamBScore = rootView!!.findViewById(R.id.tvTeamBScore)
        tvTeamAOvers = rootView!!.findViewById(R.id.tvTeamAOvers)
        tvTeamBOvers = rootView!!.findViewById(R.id.tvTeamBOvers)
        testInningsA = rootView!!.findViewById(R.id.testInningsA)
        testInningsB = rootView!!.findViewById(R.id.testInningsB)
        tvTeamATestScore = rootView!!.findViewById(R.id.tvTeamATestScore)
        tvTeamBTestScore = rootView!!.findViewById(R.id.tvTeamBTestScore)
        tvTeamATestOvers = rootView!!.findViewById(R.id.tvTeamATestOvers)
        tvTeamBTestOvers = rootView!!.findViewById(R.id.tvTeamBTestOvers)
        tvTeamATwo = rootView!!.findViewById(R.id.tvTeamATwo)
        tvTeamBTwo = rootView!!.findViewById(R.id.tvTeamBTwo)
        tvTeamAScoreTwo = rootView!!.findViewById(R.id.tvTeamAScoreTwo)
        tvTeamBScoreTwo = rootView!!.findViewById(R.id.tvTeamBScoreTwo)
        tvTeamAOversTwo = rootView!!.findViewById(R.id.tvTeamAOversTwo)
        tvTeamBOversTwo = rootView!!.findViewById(R.id.tvTeamBOversTwo)

        val tvBatsmanA = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamABatsman)
        val tvBatsmanAScore = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamABatsmanScore)
        val tvBatsmanABalls = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamABatsmanBalls)
        val tvBatsmanB = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamBBatsman)
        val tvBatsmanBScore = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamBBatsmanScore)
        val tvBatsmanBBalls = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamBBatsmanBalls)
        val tvBowlerA = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamABowler)
        val tvBowlerAScore = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamABowlerStats)
        val tvBowlerAOvers = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamABowlerOvers)
        val tvBowlerB = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamBBowler)
        val tvBowlerBScore = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamBBowlerStats)
        val tvBowlerBOvers = rootView!!.findViewById<AppCompatTextView>(R.id.tvTeamBBowlerOvers)
        val ivFlagOne = rootView!!.findViewById<CircleImageView>(R.id.ivFlagOne)
        val ivFlagTwo = rootView!!.findViewById<CircleImageView>(R.id.ivFlagTwo)
        val ivBatsmanAImage = rootView!!.findViewById<CircleImageView>(R.id.ivBatsmanAImage)
        val ivBatsmanBImage = rootView!!.findViewById<CircleImageView>(R.id.ivBatsmanBImage)
        val ivBowlerAImage = rootView!!.findViewById<CircleImageView>(R.id.ivBowlerAImage)
        val ivBowlerBImage = rootView!!.findViewById<CircleImageView>(R.id.ivBowlerBImage)
        val ivAwardPlayerImage =
            rootView!!.findViewById<CircleImageView>(R.id.ivAwardPlayerImage)
        val tvPlayerName = rootView!!.findViewById<AppCompatTextView>(R.id.tvAwardPlayerName)
        val tvAwardType = rootView!!.findViewById<AppCompatTextView>(R.id.tvAwardType)
        tvLastWicket = rootView!!.findViewById(R.id.tvLastWicket)
        val matchNotStarted = rootView!!.findViewById<TextView>(R.id.matchNotStarted)
        // Only the first two innings are checked here. No innings object, or neither first nor
        // second innings, hides the header and shows the not-started text; either one present
        // shows the header.
        if (scoreCardData.innings != null) {
            if (scoreCardData.innings!!.first == null) {
                if (scoreCardData.innings!!.second == null) {
                    headerView.visibility = View.GONE
                    pbLoading.visibility = View.GONE
                    matchNotStarted.visibility = VISIBLE
                } else {
                    headerView.visibility = View.VISIBLE
                    matchNotStarted.visibility = GONE
                }
            } else {
                headerView.visibility = View.VISIBLE
                matchNotStarted.visibility = GONE
            }
        } else {
            headerView.visibility = View.GONE
            pbLoading.visibility = View.GONE
            matchNotStarted.visibility = VISIBLE
        }
        // The batsmen and bowler tables come from the latest innings present, checked from fourth
        // down to first. With no innings at all, the score panel is hidden and no table is bound.
        if (scoreCardData.innings?.fourth != null) {
            tvInnings?.text = "4th Inns"
            bindBattingAndBowling(
                scoreCardData.innings?.fourth!!.fallOfWickets,
                scoreCardData.innings!!.fourth!!.battingDetails,
                scoreCardData.innings!!.fourth!!.bowlingDetails
            )
        } else if (scoreCardData.innings?.third != null) {
            tvInnings?.text = "3rd Inns"
            bindBattingAndBowling(
                scoreCardData.innings?.third!!.fallOfWickets,
                scoreCardData.innings!!.third!!.battingDetails,
                scoreCardData.innings!!.third!!.bowlingDetails
            )
        } else if (scoreCardData.innings?.second != null) {
            tvInnings?.text = "2nd Inns"
            bindBattingAndBowling(
                scoreCardData.innings?.second!!.fallOfWickets,
                scoreCardData.innings!!.second!!.battingDetails,
                scoreCardData.innings!!.second!!.bowlingDetails
            )
        } else if (scoreCardData.innings?.first != null) {
            tvInnings?.text = "1st Inns"
            bindBattingAndBowling(
                scoreCardData.innings?.first!!.fallOfWickets,
                scoreCardData.innings!!.first!!.battingDetails,
                scoreCardData.innings!!.first!!.bowlingDetails
            )
        } else {
            llScoreLayout?.visibility = View.GONE
        }

        // Runs after the test-row views were looked up above; called any earlier, its updates
        // would be skipped.
        updateTestInnings(scoreCardData)

        val awards: List<AwardType>? = scoreCardData.awards

        // An empty award list is treated the same as a missing one and hides the whole award row.
        if (awards == null || awards.isEmpty()) {
            rootView!!.findViewById<LinearLayout>(
                R.id.llPlayerOfTheMatch
            ).visibility = View.GONE
        } else {
            // Only the first award is shown. Its type name is found by matching ids in the match's
            // awardType list.
            val awardId = awards[0].awardType

            // The loop does not stop at a match, so the last matching id wins. With no match,
            // tvAwardType keeps its previous text.
            for (at in scoreCardData.awardType!!) {
                if (at.id == awardId) {
                    tvAwardType.text = at.name
                }
            }
            tvPlayerName.text = awards[0].playerName
            Glide.with(context)
                .load(awards[0].playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivAwardPlayerImage)
        }
        // Puts the team that bats first into ivFlagOne, in line with tvTeamA showing the first
        // innings' batting team. For example, if team 0 wins the toss and elects to field, team 1
        // bats first and takes ivFlagOne. If team 1 wins the toss and fields, team 0 takes it.
        // With fewer than two teams, the index throws and no flag is loaded.
        try {
            if (scoreCardData.tosswonby == scoreCardData.teamInfo!![0].teamId) {
                if (scoreCardData.tossElectedTo == "field") {
                    Glide.with(context).load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context).load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                } else {
                    Glide.with(context).load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context).load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                }
            } else {
                if (scoreCardData.tossElectedTo == "field") {
                    Glide.with(context).load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context).load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                } else {
                    Glide.with(context).load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context).load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The best-performer images and texts use a fixed pairing: summary[0] feeds batsman A and
        // bowler B, and summary[1] feeds batsman B and bowler A. Each block has its own try, so a
        // summary with one entry still fills the summary[0] views.
        try {
            val bestBatsman = scoreCardData.summary!![0].bestBatsman
            Glide.with(context).load(bestBatsman?.playerImage).placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user).into(ivBatsmanAImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBatsman = scoreCardData.summary!![1].bestBatsman
            Glide.with(context).load(bestBatsman?.playerImage).placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user).into(ivBatsmanBImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBowling = scoreCardData.summary!![1].bestBowling
            Glide.with(context).load(bestBowling?.playerImage).placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user).into(ivBowlerAImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBowling = scoreCardData.summary!![0].bestBowling
            Glide.with(context).load(bestBowling?.playerImage).placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user).into(ivBowlerBImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val bestBatsman = scoreCardData.summary!![0].bestBatsman
            // Runs come from the summary object, and the ball count is wrapped in parentheses, for
            // example "(45)".
            tvBatsmanA.text = bestBatsman?.batsman
            tvBatsmanAScore.text = scoreCardData.summary!![0].bestBatsman?.runs
            tvBatsmanABalls.text = "(${scoreCardData.summary!![0].bestBatsman?.balls})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBowling = scoreCardData.summary!![1].bestBowling
            tvBowlerA.text = bestBowling?.bowler
            // Bowling figures read as runs/wickets, for example "32/3", with the overs in
            // parentheses beside them.
            tvBowlerAScore.text =
                "${scoreCardData.summary!![1].bestBowling?.runs}/${scoreCardData.summary!![1].bestBowling?.wickets}"
            tvBowlerAOvers.text = "(${scoreCardData.summary!![1].bestBowling?.overs})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBatsman = scoreCardData.summary!![1].bestBatsman
            tvBatsmanB.text = bestBatsman?.batsman
            tvBatsmanBScore.text = scoreCardData.summary!![1].bestBatsman?.runs
            tvBatsmanBBalls.text = "(${scoreCardData.summary!![1].bestBatsman?.balls})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBowling = scoreCardData.summary!![0].bestBowling
            tvBowlerB.text = bestBowling?.bowler
            tvBowlerBScore.text =
                "${scoreCardData.summary!![0].bestBowling?.runs}/${scoreCardData.summary!![0].bestBowling?.wickets}"
            tvBowlerBOvers.text = "(${scoreCardData.summary!![0].bestBowling?.overs})"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For tests, the main equation line is "Day 2: 3rd Session - " followed by the first
        // equation entry, or just the session label if there are no entries. Other matches show
        // the first entry alone. The second equation view always takes the first entry, so a null
        // or empty list throws and leaves it unset.
        try {
            if (isTestMatch) {
                val equation = scoreCardData.matchequation
                if (equation != null && equation.isNotEmpty()) {
                    tvMatchEquation?.text = buildSessionLabel(scoreCardData.day, scoreCardData.session) + " - " + equation[0]
                } else {
                    tvMatchEquation?.text = buildSessionLabel(scoreCardData.day, scoreCardData.session)
                }
            } else {
                tvMatchEquation?.text = scoreCardData.matchequation!![0]
            }
            tvMatchEquationTwo.text = scoreCardData.matchequation!![0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The first innings sets both headers: its batting team becomes team A with the score, and
        // its bowling team becomes team B.
        try {
            tvTeamA?.text = scoreCardData.innings?.first?.battingteam
            tvTeamB?.text = scoreCardData.innings?.first?.bowlingteam
            tvTeamAScore?.text =
                "${scoreCardData.innings?.first?.scores?.runs}/${scoreCardData.innings?.first?.scores?.wickets}"
            tvTeamAOvers?.text = "(${scoreCardData.innings?.first?.scores?.overs})"
            tvTeamATwo?.text = scoreCardData.innings?.first?.battingteam
            tvTeamBTwo?.text = scoreCardData.innings?.first?.bowlingteam
            tvTeamAScoreTwo?.text =
                "${scoreCardData.innings?.first?.scores?.runs}/${scoreCardData.innings?.first?.scores?.wickets}"
            tvTeamAOversTwo?.text = "(${scoreCardData.innings?.first?.scores?.overs})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Team B's score comes from the second innings. The non-null assertions throw when it is
        // absent, so the B score and overs keep their earlier text.
        try {
            tvTeamBScore?.text =
                scoreCardData.innings?.second?.scores?.runs!! + "/" + scoreCardData.innings?.second?.scores?.wickets!!
            tvTeamBOvers?.text = "(" + scoreCardData.innings?.second?.scores?.overs!! + ")"
            tvTeamBScoreTwo?.text =
                scoreCardData.innings?.second?.scores?.runs!! + "/" + scoreCardData.innings?.second?.scores?.wickets!!
            tvTeamBOversTwo?.text = "(" + scoreCardData.innings?.second?.scores?.overs!! + ")"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Builds one tab per innings up to the latest one present and marks that last tab
        // selected. For example, a present third innings gives tabs 1st, 2nd and 3rd, with 3rd
        // selected and innings 3 loaded. With no innings, no tab adapter is set and no overs are
        // loaded.
        val recyclerView = rootView!!.findViewById<RecyclerView>(R.id.rvCommentaryTabs)
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val newsItems = ArrayList<NewsItem>()
        if (scoreCardData.innings?.fourth != null) {
            newsItems.add(
                NewsItem(
                    selectedInnings = false,
                    inningsNumber = "1st Inns",
                )
            )
            newsItems.add(
                NewsItem(
                    selectedInnings = false,
                    inningsNumber = "2nd Inns",
                )
            )
            newsItems.add(
                NewsItem(
                    selectedInnings = false,
                    inningsNumber = "3rd Inns",
                )
            )
            newsItems.add(
                NewsItem(
                    selectedInnings = true,
                    inningsNumber = "4th Inns",
                )
            )
            recyclerView.adapter =
                TabAdapter(newsItems, tabClickListener)
            // The latest innings' overs and allotted overs choose the starting over number inside
            // loadOversData.
            val overs = scoreCardData.innings?.fourth?.scores?.overs
            val allottedOvers = scoreCardData.innings?.fourth?.scores?.allottedOvers
            loadOversData(4, scoreCardData, postSource, overs, allottedOvers)
        } else if (scoreCardData.innings?.third != null) {
            newsItems.add(
                NewsItem(
                    selectedInnings = false,
                    inningsNumber = "1st Inns",
                )
            )
            newsItems.add(
                NewsItem(
                    selectedInnings = false,
                    inningsNumber = "2nd Inns",
                )
            )
            newsItems.add(
                NewsItem(
                    selectedInnings = true,
                    inningsNumber = "3rd Inns",
                )
            )
            recyclerView.adapter =
                TabAdapter(newsItems, tabClickListener)
            val overs = scoreCardData.innings?.third?.scores?.overs
            val allottedOvers = scoreCardData.innings?.third?.scores?.allottedOvers
            loadOversData(3, scoreCardData, postSource, overs, allottedOvers)
        } else if (scoreCardData.innings?.second != null) {
            newsItems.add(
                NewsItem(
                    selectedInnings = false,
                    inningsNumber = "1st Inns",
                )
            )
            newsItems.add(
                NewsItem(
                    selectedInnings = true,
                    inningsNumber = "2nd Inns",
                )
            )
            recyclerView.adapter =
                TabAdapter(newsItems, tabClickListener)
            val overs = scoreCardData.innings?.second?.scores?.overs
            val allottedOvers = scoreCardData.innings?.second?.scores?.allottedOvers
            loadOversData(2, scoreCardData, postSource, overs, allottedOvers)
        } else if (scoreCardData.innings?.first != null) {
            newsItems.add(
                NewsItem(
                    selectedInnings = true,
                    inningsNumber = "1st Inns",
                )
            )
            recyclerView.adapter =
                TabAdapter(newsItems, tabClickListener)
            val overs = scoreCardData.innings?.first?.scores?.overs
            val allottedOvers = scoreCardData.innings?.first?.scores?.allottedOvers
            loadOversData(1, scoreCardData, postSource, overs, allottedOvers)
        }

    }

    /**
     * Found in bindScoreCard; loadOversData hides it, and the callback shows it once the chain
     * ends.
     */
    private var rvCommentaryOver: RecyclerView? = null
    var commentaryLoading: ProgressBar? = null
    /**
     * Starts loading recent overs for the given innings number, from the latest over backwards,
     * and cancels the effect of any chain still running. It relies on bindScoreCard having set
     * fileName and found the loader, the not-started message and the over list.
     */
    fun loadOversData(
        inningsType: Int,
        scoreCardData: CricketMatchDetailData,
        postSource: String,
        overs: String?,
        allottedOvers: String?
    ) {
        try {
            // Replacing the list rather than clearing it gives this chain a distinct instance,
            // which is how an older chain's callback recognises that it is stale.
            oversList = ArrayList()
            // The loader is shown, and both the message and the list are hidden, while requests
            // are in flight.
            notStartedInnings?.visibility = View.GONE
            rvCommentaryOver?.visibility = View.GONE
            commentaryLoading?.visibility = View.VISIBLE

            // A mutable integer box shared by reference with the callback, so its decrements
            // persist across the chained requests.
            val limit: Ref.IntRef = Ref.IntRef()

            // Over number from which the commentary is requested
            val lastOver: Int = if (
                TextUtils.isEmpty(scoreCardData.innings?.second?.scores?.allottedOvers) ||
                overs?.toFloat()?.toInt() != allottedOvers?.toFloat()?.toInt()
            ) {
                // A fractional overs value keeps its whole part and a whole value steps back one.
                // So "14.2" gives 14, "14" or "14.0" gives 13, and "0" gives -1, which is still
                // requested. A null or non-numeric overs throws here and is caught below; no
                // request is sent and the not-started message replaces the loading indicator.
                if (overs!!.toFloat() % 1 != 0f) overs.toFloat().toInt() else overs.toFloat().toInt() - 1
            } else {
                // Reached when the second innings has allotted overs and the whole parts of overs
                // and allottedOvers are equal. For example, "20" of "20" gives 19, and so does
                // "20.3" of "20", where the branch above would give 20.
                overs!!.toFloat().toInt() - 1
            }
            // The counter starts at the same over as the first request, and the callback
            // decrements it after each incomplete over.
            limit.element = lastOver

            // The first request asks for the "commentary" kind at lastOver. Its response goes to a
            // fresh callback that carries the counter.
            ScoreRepository.getScorecard(
                OversCallback(
                    limit,
                    this,
                    inningsType,
                    postSource
                ), fileName, "commentary",
                postSource, inningsType, lastOver
            )
        } catch (e: Exception) {
            // Any failure while computing the start over or sending the request replaces the
            // loader with the not-started message.
            e.printStackTrace()
            commentaryLoading?.visibility = View.GONE
            notStartedInnings?.visibility = View.VISIBLE
        }
    }

    /**
     * Native ad containers looked up in bindScoreCard. The first and third receive ads there when
     * ads are enabled.
     */
    var llAdLayout: LinearLayout? = null
    var llAdLayout2: LinearLayout? = null
    var llAdLayout3: LinearLayout? = null

    /**
     * Both are created with this view during construction. The tab listener is handed to every
     * TabAdapter that bindScoreCard builds.
     */
    private var tabClickListener = CommentaryTabListener(this)
    var scoreListener = ScorecardRequester(this)

    /**
     * Fills the last-wicket text and the current batsmen and bowler tables for one innings. Each
     * call creates new adapters and layout managers. A null fall-of-wickets list throws before
     * either table is touched, and a null batting list skips the bowler table; the catch prints
     * either case.
     */
    fun bindBattingAndBowling(
        fallOfWickets: List<FallOfWicket>?,
        battingDetails: List<BattingDetail>?,
        bowlingDetails: List<BowlingDetail>?
    ) {
        try {
            // Iterating the reversed list and breaking at once takes the last entry's batsman. An
            // empty list leaves the previous last-wicket text.
            for (fw in fallOfWickets!!.reversed()) {
                tvLastWicket?.text = fw.batsman
                break
            }
            val scoreTableList = ArrayList<ScoreRow?>()
            for (batsman in battingDetails!!) {
                // Only entries whose isbatting text equals "true", in any letter case, count as
                // batting now.
                if (batsman.isbatting?.lowercase(Locale.ROOT) == "true") {
                    // Batting row columns are name, runs, balls, fours, sixes and strike rate,
                    // each converted with toString.
                    scoreTableList.add(
                        ScoreRow(
                            batsman.batsman.toString(),
                            batsman.runs.toString(),
                            batsman.balls.toString(),
                            batsman.fours.toString(),
                            batsman.sixes.toString(),
                            batsman.strikerate.toString(), false
                        )
                    )
                }
            }
            val adapter = BallAdapter(scoreTableList)
            rvCommentaryBatsmen?.layoutManager = LinearLayoutManager(context)
            rvCommentaryBatsmen?.adapter = adapter
            val bowlerList = ArrayList<ScoreRow?>()
            for (bowler in bowlingDetails!!) {
                // The bowler check lowercases with the device's default locale, unlike the batting
                // check above.
                if (bowler.isbowlingnow?.lowercase(Locale.getDefault()) == "true") {
                    // Bowler row columns are name, overs, maidens, runs, wickets and economy rate,
                    // in the same six-column ScoreRow shape as batsmen.
                    bowlerList.add(
                        ScoreRow(
                            bowler.bowler.toString(),
                            bowler.overs.toString(), bowler.maidens.toString(),
                            bowler.runs.toString(), bowler.wickets.toString(),
                            bowler.economyrate.toString(), false
                        )
                    )
                }
            }
            val bowlerAdapter = BallAdapter(bowlerList)
            rvCommentaryBowler?.layoutManager = LinearLayoutManager(context)
            rvCommentaryBowler?.adapter = bowlerAdapter
            // Either table empty hides the panel; bindScoreCard shows it again for a later bind of
            // a match that is not completed.
            if (scoreTableList.isEmpty() || bowlerList.isEmpty()) {
                // Only hides; showing the panel is left to bindScoreCard.
                llScoreLayout?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
