/*
 * Renders a cricket match scorecard: an equation line plus up to four innings cards, or a
 * not-started message when there is no first innings. Every constructor stores the context and
 * calls setupViews, which inflates the layout and sets fonts. A failure there is printed and
 * swallowed, and if inflation itself fails, rootView stays null. bindScoreCard looks up the
 * innings views on each call and hides the loading bar. It then shows or hides each card according
 * to which innings in the data are non-null.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView

import sdk.cricket.core.model.match.CricketMatchDetailData
import app.feed.sdk.models.utils.FontUtils

import live.cricket.scores.app.R

class ScoreCardView : LinearLayout {
    /**
     * Kept apart from View's own context so that setupViews can inflate with it. Each constructor
     * assigns it before calling setupViews.
     */
    private var context: Context? = null
    private var rootView: View? = null
    private var cardData: CricketMatchDetailData? = null
    private var progressBar: ProgressBar? = null
    private var matchContainer: LinearLayout? = null
    /**
     * Public references to the four innings cards. They are null until bindScoreCard first runs,
     * and it reassigns them on every call.
     */
    var firstInnings: ScoreInningsView? = null
    var secondInnings: ScoreInningsView? = null
    var thirdInnings: ScoreInningsView? = null
    var fourthInnings: ScoreInningsView? = null
    var llAdLayout: LinearLayout? = null
    var fileName: String = ""

    constructor(context: Context) : super(context) {
        this.context = context
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        this.context = context
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        this.context = context
        setupViews()
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        this.context = context
        setupViews()
    }

    private fun setupViews() {
        try {
            rootView = inflate(context!!, R.layout.layout_score_card, this)
            FontUtils.setFontFamily(
                rootView?.findViewById(R.id.tvMatchEquation),
                R.font.roboto_regular,
                true
            )
            FontUtils.setFontFamily(
                rootView?.findViewById(R.id.matchNotStarted),
                R.font.roboto_regular
            )
            llAdLayout = findViewById(R.id.llAdLayout)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The equation line; null while the layout failed to inflate.
     */
    fun getTvMatchEquation(): AppCompatTextView? {
        return rootView?.findViewById(R.id.tvMatchEquation)
    }

    /**
     * Shows a match's scorecard: the equation and one card per innings played, the latest one
     * open. With no innings the not-started message shows instead.
     */
    fun bindScoreCard(scoreCardData: CricketMatchDetailData, fileName: String) {
        this.cardData = scoreCardData
        this.fileName = fileName
        progressBar = findViewById(R.id.pbLoading)
        matchContainer = findViewById(R.id.matchContainer)
        firstInnings = findViewById(R.id.firstInnings)
        secondInnings = findViewById(R.id.secondInnings)
        thirdInnings = findViewById(R.id.thirdInnings)
        fourthInnings = findViewById(R.id.fourthInnings)
        progressBar?.visibility = View.GONE
        val innings = scoreCardData.innings
        // A null first innings counts as a match not yet started, whatever the later innings hold.
        // The method returns before touching the equation or the cards.
        if (innings?.first == null) {
            matchContainer?.visibility = View.GONE
            findViewById<View>(R.id.matchNotStarted).visibility = View.VISIBLE
            return
        }
        findViewById<View>(R.id.matchNotStarted).visibility = View.GONE
        matchContainer?.visibility = View.VISIBLE
        // Only the first equation string is shown; an empty or null list sets the text to null.
        getTvMatchEquation()?.text = scoreCardData.matchequation?.firstOrNull()
        val played = listOf(innings.first, innings.second, innings.third, innings.fourth)
        // Index of the last non-null innings. With first and second present and the rest null,
        // latest is 1, so only the second card gets true. Gaps are allowed: if second is null but
        // third is not, the second card is hidden and latest is 2.
        val latest = played.indexOfLast { it != null }
        listOf(firstInnings, secondInnings, thirdInnings, fourthInnings).forEachIndexed { index, inningsView ->
            val inningsData = played[index]
            inningsView?.visibility = if (inningsData == null) View.GONE else View.VISIBLE
            if (inningsData != null) {
                // The team image comes from the first teamInfo entry whose teamName equals the
                // batting team. It is an empty string when no entry matches or teamInfo is null.
                inningsView?.setInningsData(
                    inningsData,
                    index == latest,
                    inningsData.battingteam,
                    scoreCardData.teamInfo?.firstOrNull { it.teamName == inningsData.battingteam }?.teamImage.orEmpty()
                )
            }
        }
    }
}
