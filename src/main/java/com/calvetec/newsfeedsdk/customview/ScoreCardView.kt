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

/**
 * Every constructor stores the context and then calls setupViews, so each inflation path yields
 * the same layout.
 */
class ScoreCardView : LinearLayout {
    /**
     * This field shadows the inherited context and must be set before setupViews, which reads it
     * with !!.
     */
    private var context: Context? = null
    private var rootView: View? = null
    private var cardData: CricketMatchDetailData? = null
    private var progressBar: ProgressBar? = null
    private var matchContainer: LinearLayout? = null
    private var firstInnings: ScoreInningsView? = null
    private var secondInnings: ScoreInningsView? = null
    private var thirdInnings: ScoreInningsView? = null
    private var fourthInnings: ScoreInningsView? = null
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

    /**
     * This four-argument LinearLayout constructor exists only from API 21.
     */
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
        // Inflation errors are caught and printed, so construction still completes but rootView
        // and llAdLayout may stay null.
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
     * Always returns null, so callers must handle a missing view.
     */
    fun getTvMatchEquation(): AppCompatTextView? {
        return null
    }
}
