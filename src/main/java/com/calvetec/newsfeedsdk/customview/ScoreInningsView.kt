/*
 * Builds one expandable innings card of a cricket scorecard from an InningDetail. The constructor
 * inflates the card layout, sets fonts and finds the did-not-bat and ad views. setInningsData is
 * the main entry point: it finds the header and table views, fills the header with the title, a
 * flag image loaded by Glide and the score, picks the open or closed style, and then fills four
 * tables (batting, bowling, fall of wickets, powerplay) before it may load a native ad.
 * setScoreFromJson only rewrites the header score, and has no effect until setInningsData has set
 * the three header text fields.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import de.hdodenhof.circleimageview.CircleImageView
import com.bumptech.glide.Glide
import app.AdConfig
import app.ads.view.DimensionUtils
import app.ads.view.NativeAdLoader
import feed.sdk.core.data.cricket.InningDetail
import app.feed.sdk.models.utils.FontUtils
import app.ui.listeners.ArrowClickListener
import app.ui.listeners.ViewClickListener
import live.cricket.scores.app.R
import org.json.JSONObject

/**
 * The two-argument constructor is the one the layout inflater calls, so this card can be declared
 * in XML or built in code; it stays empty until setInningsData is called.
 */
class ScoreInningsView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * The constructor's context, kept so that every table row, cell and divider, every color
     * lookup and the Glide request use the same context.
     */
    private val context: Context
    /**
     * Set from inflate with this view as the parent. Inflating into a non-null root attaches the
     * layout and returns that root, so this is the card itself. It stays null only if inflate
     * threw, and then every rootView!! in setInningsData throws and is caught there.
     */
    private var rootView: View? = null
    /**
     * These three header text views are public and are only assigned in setInningsData, so they
     * are null before that call and setScoreFromJson skips them.
     */
    var tvTeam: AppCompatTextView? = null
    var tvTeamScore: AppCompatTextView? = null
    var tvTeamOvers: AppCompatTextView? = null
    private var tvDidNotBat: AppCompatTextView? = null
    private var bowlersTable: TableLayout? = null
    private var didNotBatLayout: LinearLayout? = null
    /**
     * Unlike most other views, this is found in init, so it is ready before setInningsData passes
     * it to the ad loader.
     */
    var llAdLayout: LinearLayout? = null
    /**
     * The expandable body under the header. It is shown only when the card opens by default and is
     * hidden when there is no innings data.
     */
    var teamLayout: LinearLayout? = null
    private var batsmanTable: TableLayout? = null
    private var fallOfWicketsTable: TableLayout? = null
    private var powerplayTable: TableLayout? = null
    /**
     * The header row. Its background color marks the open or closed state, and it forwards taps to
     * the arrow.
     */
    var mainLayout: LinearLayout? = null
    /**
     * Comma-separated names built up by addBattingTable. This class only appends to it and never
     * clears it, so a second batting table on the same card adds its names after those already
     * here.
     */
    private var didNotBatNames = ""

    /**
     * If inflate or any lookup throws, the exception is printed and the card stays as far as it
     * got, with later fields left null.
     */
    init {
        this.context = context
        try {
            rootView = inflate(context, R.layout.layout_score_innings_card, this)
            // This must run after inflate, because it finds its text views inside rootView.
            applyFonts()
            tvDidNotBat = findViewById(R.id.tvDidNotBat)
            didNotBatLayout = findViewById(R.id.tvDidNotBatLayout)
            llAdLayout = findViewById(R.id.llAdLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends one heading row and then one row plus one divider per batsman who has both runs and
     * balls. Any other batsman goes into didNotBatNames instead. Nothing here removes existing
     * children, so calling it twice on the same table shows the heading and rows twice.
     */
    private fun addBattingTable(
        inningsData: InningDetail,
        battingTable: TableLayout
    ) {

        // A null list returns before anything is added, which leaves the table empty and the
        // did-not-bat views as they were. An empty list still adds the heading and then hides the
        // did-not-bat layout, provided no names are left from earlier calls.
        val battingDetails = inningsData.battingDetails ?: return

        //Headings
        val rowHeading = TableRow(context)
        // This one params object is applied to every content row of this table. It gives each row
        // 10dp margins above and below, and the full width.
        val params: TableRow.LayoutParams = TableRow.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10))
        // The six heading cells must stay in the same order as the six cells of each content row
        // below: name, R, B, 4s, 6s, SR. Otherwise the columns no longer line up.
        val battersTextView = TextView(context)
        battersTextView.text = "BATSMEN"
        battersTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        battersTextView.typeface = Typeface.DEFAULT_BOLD
        battersTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(battersTextView)
        val runsTextView = TextView(context)
        runsTextView.text = "R"
        runsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        runsTextView.typeface = Typeface.DEFAULT_BOLD
        runsTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(runsTextView)
        val ballsTextView = TextView(context)
        ballsTextView.text = "B"
        ballsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        ballsTextView.typeface = Typeface.DEFAULT_BOLD
        ballsTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(ballsTextView)
        val foursTextView = TextView(context)
        foursTextView.text = "4s"
        foursTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        foursTextView.typeface = Typeface.DEFAULT_BOLD
        foursTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(foursTextView)
        val sixsTextView = TextView(context)
        sixsTextView.text = "6s"
        sixsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        sixsTextView.typeface = Typeface.DEFAULT_BOLD
        sixsTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(sixsTextView)
        val strikeRatesTextView = TextView(context)
        strikeRatesTextView.text = "SR"
        strikeRatesTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        strikeRatesTextView.typeface = Typeface.DEFAULT_BOLD
        strikeRatesTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(strikeRatesTextView)
        // Only the heading row gets the border background and 15dp vertical padding. Content rows
        // get horizontal padding only.
        rowHeading.setBackgroundResource(R.drawable.bg_border_scorecard)
        rowHeading.setPadding(
            DimensionUtils.dpToPx(10),
            DimensionUtils.dpToPx(15),
            DimensionUtils.dpToPx(10),
            DimensionUtils.dpToPx(15)
        )
        battingTable.addView(rowHeading)

        //Content
        for (battingDetail in battingDetails) {
            // Only empty or null strings count, not zero. Runs "" with balls "" lists the batsman
            // as did not bat, runs "0" with balls "1" gives a normal row, and runs "12" with balls
            // null also goes to the did-not-bat text.
            if (battingDetail.runs.isNullOrEmpty() || battingDetail.balls.isNullOrEmpty()) {
                //A batsman without runs or balls is listed as did not bat
                if (didNotBatNames.isEmpty()) {
                    // The first name is stored with no separator and each later one is prefixed
                    // with ", ". For example, A then B gives "A, B". A null name shows as the text
                    // "null", because Kotlin turns null into that string when it converts or joins
                    // it.
                    didNotBatNames = battingDetail.batsman.toString()
                } else {
                    didNotBatNames += ", " + battingDetail.batsman
                }
                continue
            }
            val row: TableRow = TableRow(context)
            // Name and dismissal text are stacked in one vertical LinearLayout, so together they
            // fill a single table cell and the row keeps exactly six cells to match the heading.
            val llBatsman = LinearLayout(context)
            llBatsman.orientation = LinearLayout.VERTICAL
            val tvBatsman = TextView(context)
            tvBatsman.text = battingDetail.batsman
            tvBatsman.setTextColor(Color.parseColor("#0084FF"))
            llBatsman.addView(tvBatsman)
            val tvHowout = TextView(context)
            tvHowout.text = battingDetail.howout
            tvHowout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tvHowout.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            llBatsman.addView(tvHowout)
            row.addView(llBatsman)
            val tvRuns = TextView(context)
            // The values are shown exactly as the strings arrive, with no formatting. Only runs is
            // bold.
            tvRuns.text = battingDetail.runs
            tvRuns.setTypeface(Typeface.DEFAULT_BOLD)
            tvRuns.setGravity(Gravity.START)
            tvRuns.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvRuns)
            val tvBalls = TextView(context)
            tvBalls.text = battingDetail.balls
            tvBalls.gravity = Gravity.START
            tvBalls.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvBalls)
            val tvFours = TextView(context)
            tvFours.text = battingDetail.fours
            tvFours.gravity = Gravity.START
            tvFours.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvFours)
            val tvSixes = TextView(context)
            tvSixes.text = battingDetail.sixes
            tvSixes.gravity = Gravity.START
            tvSixes.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvSixes)
            val tvSR = TextView(context)
            tvSR.text = battingDetail.strikerate
            tvSR.gravity = Gravity.START
            tvSR.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvSR)
            battingTable.addView(row)
            // The shared params are set after the row is added. The row then takes the 10dp top
            // and bottom margins and 10dp side padding.
            row.setLayoutParams(params)
            row.setPadding(DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10), 0)

            //Divider
            val divider = View(context)
            // The divider is a 1-pixel-high full-width line added after every content row. After a
            // call, the table's new children are therefore one heading plus two children per
            // listed batsman.
            val dividerParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            divider.layoutParams = dividerParam
            divider.setBackgroundColor(Color.parseColor("#E8F1FB"))
            divider.setPadding(DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10), 0)
            battingTable.addView(divider)
        }
        // This decides visibility from the field, not from this call alone, so names stored by an
        // earlier call also keep the section visible.
        if (didNotBatNames.isNotEmpty()) {
            didNotBatLayout?.visibility = View.VISIBLE
            tvDidNotBat?.text = didNotBatNames
        } else {
            didNotBatLayout?.visibility = View.GONE
        }
    }

    /**
     * Appends a BOWLER/O/M/R/W/Eco heading and one row plus divider per bowler. Unlike batting, no
     * entry is skipped. A null list adds nothing, and an empty list adds only the heading.
     * Existing rows are never removed.
     */
    private fun addBowlingTable(
        inningsData: InningDetail,
        bowlingTable: TableLayout
    ) {
        val bowlingDetails = inningsData.bowlingDetails ?: return

        //Headings
        val rowHeading = TableRow(context)
        val params: TableRow.LayoutParams = TableRow.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10))
        val bowlerTextView = TextView(context)
        bowlerTextView.text = "BOWLER"
        bowlerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        bowlerTextView.typeface = Typeface.DEFAULT_BOLD
        // Heading cells, and the bold overs value, pass the extra true argument to FontUtils.
        // Plain value cells leave it out.
        FontUtils.setFontFamily(bowlerTextView, R.font.roboto_regular, true)
        bowlerTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(bowlerTextView)
        val oversTextView = TextView(context)
        oversTextView.text = "O"
        oversTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        oversTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(oversTextView, R.font.roboto_regular, true)
        oversTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(oversTextView)

        val maidenTextView = TextView(context)
        maidenTextView.text = "M"
        maidenTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        maidenTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(maidenTextView, R.font.roboto_regular, true)
        maidenTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(maidenTextView)
        val runsTextView = TextView(context)
        runsTextView.text = "R"
        runsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        runsTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(runsTextView, R.font.roboto_regular, true)
        runsTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(runsTextView)
        val wicketTextView = TextView(context)
        wicketTextView.text = "W"
        wicketTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        wicketTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(wicketTextView, R.font.roboto_regular, true)
        wicketTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(wicketTextView)
        val ecoTextView = TextView(context)
        ecoTextView.text = "Eco"
        ecoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        ecoTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(ecoTextView, R.font.roboto_regular, true)
        ecoTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(ecoTextView)
        rowHeading.setBackgroundResource(R.drawable.bg_border_scorecard)
        rowHeading.setPadding(
            DimensionUtils.dpToPx(10),
            DimensionUtils.dpToPx(15),
            DimensionUtils.dpToPx(10),
            DimensionUtils.dpToPx(15)
        )
        bowlingTable.addView(rowHeading)

        //Content
        for (bowlerDetail in bowlingDetails) {
            val row = TableRow(context)
            val tvBowler = TextView(context)
            tvBowler.text = bowlerDetail.bowler
            tvBowler.setTextColor(Color.parseColor("#0084FF"))
            FontUtils.setFontFamily(tvBowler, R.font.roboto_regular)
            row.addView(tvBowler)
            val tvOvers = TextView(context)
            tvOvers.text = bowlerDetail.overs
            tvOvers.gravity = Gravity.START
            // Overs is the only bold value in a bowling row, in the same way that runs is in a
            // batting row.
            tvOvers.setTypeface(Typeface.DEFAULT_BOLD)
            FontUtils.setFontFamily(tvOvers, R.font.roboto_regular, true)
            tvOvers.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvOvers)
            val tvMaidens = TextView(context)
            tvMaidens.text = bowlerDetail.maidens
            tvMaidens.gravity = Gravity.START
            FontUtils.setFontFamily(tvMaidens, R.font.roboto_regular)
            tvMaidens.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvMaidens)
            val tvRuns = TextView(context)
            tvRuns.text = bowlerDetail.runs
            tvRuns.gravity = Gravity.START
            FontUtils.setFontFamily(tvRuns, R.font.roboto_regular)
            tvRuns.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvRuns)
            val tvWickets = TextView(context)
            tvWickets.text = bowlerDetail.wickets
            tvWickets.gravity = Gravity.START
            FontUtils.setFontFamily(tvWickets, R.font.roboto_regular)
            tvWickets.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvWickets)
            val tvEco = TextView(context)
            tvEco.text = bowlerDetail.economyrate
            tvEco.gravity = Gravity.START
            FontUtils.setFontFamily(tvEco, R.font.roboto_regular)
            tvEco.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(tvEco)
            bowlingTable.addView(row)
            row.setLayoutParams(params)
            row.setPadding(DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10), 0)

            //Divider
            val divider = View(context)
            val dividerParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            divider.layoutParams = dividerParam
            divider.setBackgroundColor(Color.parseColor("#E8F1FB"))
            divider.setPadding(DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10), 0)
            // This runs after the dp-based padding above, so bowling rows end up with 30 raw
            // pixels on each side, and that amount does not scale with screen density.
            row.setPadding(30, 0, 30, 0)
            bowlingTable.addView(divider)
        }
    }

    /**
     * This is the only table builder that is public. It also returns on an empty list, not just a
     * null one, so the powerplay table gets no heading when there is nothing to list.
     */
    fun addPowerplayTable(
        inningsData: InningDetail,
        powerplayTable: TableLayout
    ) {
        val powerplayDetails = inningsData.powerplayDetails
        if (powerplayDetails.isNullOrEmpty()) {
            return
        }

        //Headings
        val rowHeading = TableRow(context)
        val params: TableRow.LayoutParams = TableRow.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10))
        // There are three heading cells (POWERPLAY, OVER, RUN), matching the name, overs and runs
        // cells of each row below.
        val powerplayTextView = TextView(context)
        powerplayTextView.text = "POWERPLAY"
        powerplayTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        powerplayTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(powerplayTextView, R.font.roboto_regular, true)
        powerplayTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(powerplayTextView)
        val oversTextView = TextView(context)
        oversTextView.text = "OVER"
        oversTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        oversTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(oversTextView, R.font.roboto_regular, true)
        oversTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(oversTextView)
        val runTextView = TextView(context)
        runTextView.text = "RUN"
        runTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        runTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(runTextView, R.font.roboto_regular, true)
        runTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(runTextView)
        rowHeading.setBackgroundResource(R.drawable.bg_border_scorecard)
        rowHeading.setPadding(
            DimensionUtils.dpToPx(10),
            DimensionUtils.dpToPx(15),
            DimensionUtils.dpToPx(10),
            DimensionUtils.dpToPx(15)
        )
        powerplayTable.addView(rowHeading)

        //Content
        for (player in powerplayDetails) {
            val row = TableRow(context)
            val name = TextView(context)
            name.text = player.name
            name.setTextColor(Color.parseColor("#0084FF"))
            FontUtils.setFontFamily(name, R.font.roboto_regular)
            row.addView(name)
            val overs = TextView(context)
            overs.text = player.overs
            overs.setTypeface(Typeface.DEFAULT_BOLD)
            overs.gravity = Gravity.START
            FontUtils.setFontFamily(overs, R.font.roboto_regular, true)
            overs.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(overs)
            val runs = TextView(context)
            runs.text = player.runs
            runs.gravity = Gravity.START
            FontUtils.setFontFamily(runs, R.font.roboto_regular)
            runs.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(runs)
            powerplayTable.addView(row)
            row.setLayoutParams(params)
            row.setPadding(DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10), 0)

            //Divider
            val divider = View(context)
            val dividerParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            divider.layoutParams = dividerParam
            divider.setBackgroundColor(Color.parseColor("#E8F1FB"))
            divider.setPadding(DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10), 0)
            powerplayTable.addView(divider)
        }
    }

    /**
     * Appends a FALL OF WICKETS/SCORE/OVERS heading and one row plus divider per entry. The
     * batsman column has no separate width rule, so each row keeps the three-cell shape of the
     * heading.
     */
    private fun addFallOfWicketsTable(
        inningsData: InningDetail,
        fallOfWicketsTable: TableLayout
    ) {
        // A null list adds nothing. An empty list still adds the heading row, unlike
        // addPowerplayTable.
        val fallOfWickets = inningsData.fallOfWickets ?: return

        //Headings
        val rowHeading = TableRow(context)
        val params: TableRow.LayoutParams = TableRow.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10))
        val fallOfWicketsTextView = TextView(context)
        fallOfWicketsTextView.text = "FALL OF WICKETS"
        fallOfWicketsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        fallOfWicketsTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(fallOfWicketsTextView, R.font.roboto_regular, true)
        fallOfWicketsTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(fallOfWicketsTextView)
        val scoreTextView = TextView(context)
        scoreTextView.text = "SCORE"
        scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        scoreTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(scoreTextView, R.font.roboto_regular, true)
        scoreTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(scoreTextView)
        val oversTextView = TextView(context)
        oversTextView.text = "OVERS"
        oversTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        oversTextView.typeface = Typeface.DEFAULT_BOLD
        FontUtils.setFontFamily(oversTextView, R.font.roboto_regular, true)
        oversTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cricket_feed_grey
            )
        )
        rowHeading.addView(oversTextView)
        rowHeading.setBackgroundResource(R.drawable.bg_border_scorecard)
        rowHeading.setPadding(
            DimensionUtils.dpToPx(10),
            DimensionUtils.dpToPx(15),
            DimensionUtils.dpToPx(10),
            DimensionUtils.dpToPx(15)
        )
        fallOfWicketsTable.addView(rowHeading)

        //Content
        for (fallOfWicket in fallOfWickets) {
            val row = TableRow(context)
            val batsman = TextView(context)
            batsman.text = fallOfWicket.batsman
            batsman.setTextColor(Color.parseColor("#0084FF"))
            FontUtils.setFontFamily(batsman, R.font.roboto_regular)
            row.addView(batsman)
            val score = TextView(context)
            // The score is joined with the wicket number. For example, score 45 and wicketNo 2
            // give "45/2". A null in either field prints as "null", for example "45/null".
            score.text =
                fallOfWicket.score.toString() + "/" + fallOfWicket.wicketNo.toString()
            score.setTypeface(Typeface.DEFAULT_BOLD)
            score.gravity = Gravity.START
            FontUtils.setFontFamily(score, R.font.roboto_regular, true)
            score.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(score)
            val overs = TextView(context)
            overs.text = fallOfWicket.overs
            overs.gravity = Gravity.START
            FontUtils.setFontFamily(overs, R.font.roboto_regular)
            overs.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cricket_feed_title
                )
            )
            row.addView(overs)
            fallOfWicketsTable.addView(row)
            row.setLayoutParams(params)
            row.setPadding(DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10), 0)

            //Divider
            val divider = View(context)
            val dividerParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            divider.layoutParams = dividerParam
            divider.setBackgroundColor(Color.parseColor("#E8F1FB"))
            divider.setPadding(DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10), 0)
            fallOfWicketsTable.addView(divider)
        }
    }

    /**
     * This is the entry point that fills the card. It looks up the views, sets the title and flag,
     * and then, when inningsData is present, sets the score, applies the open or closed style,
     * wires the taps, builds the four tables and may load an ad. The tables are only ever added
     * to, so it is meant to be called once per card instance.
     */
    fun setInningsData(
        inningsData: InningDetail?,
        hasOpenByDefault: Boolean,
        inningsTitle: String?,
        teamImage: String
    ) {
        // This logs the whole InningDetail through its toString, along with the other two inputs,
        // at debug level.
        Log.d("TAG", "setInningsData: $inningsData $hasOpenByDefault $inningsTitle")
        try {
            // Every lookup goes through rootView!!. If inflate failed, the first lookup throws and
            // the outer catch leaves the card blank.
            teamLayout = rootView!!.findViewById(R.id.team)
            batsmanTable = rootView!!.findViewById(R.id.batsmanTable)
            bowlersTable = rootView!!.findViewById(R.id.bowlersTable)
            fallOfWicketsTable = rootView!!.findViewById(R.id.fallOfWicketsTable)
            powerplayTable = rootView!!.findViewById(R.id.powerPlayTable)
            mainLayout = rootView!!.findViewById(R.id.mainLayout)
            val arrow = rootView!!.findViewById<ImageView>(R.id.arrow)
            val flag = rootView!!.findViewById<CircleImageView>(R.id.ivFlag)
            tvTeam = rootView!!.findViewById(R.id.tvTeam)
            tvTeamScore = rootView!!.findViewById(R.id.tvTeamScore)
            tvTeamOvers = rootView!!.findViewById(R.id.tvTeamOvers)
            // Title and image have their own try, so a failure here still lets the score, style
            // and tables below be filled.
            try {
                tvTeam?.text = inningsTitle
                // Glide loads teamImage asynchronously into the round flag view. It shows ic_flag
                // while loading and also when the load fails.
                Glide.with(context)
                    .asDrawable()
                    .load(teamImage)
                    .placeholder(R.drawable.ic_flag)
                    .error(R.drawable.ic_flag)
                    .into(flag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With no innings data, only the title and flag are shown, in the else branch below.
            if (inningsData != null) {
                arrow.visibility = VISIBLE
                try {
                    // For example, runs 152, wickets 6 and overs "20.0" give "152/6" and "(20.0)".
                    // A null scores object gives "null/null" and "(null)", because null values are
                    // turned into text.
                    tvTeamScore?.let { scoreView ->
                        scoreView.text = "${inningsData.scores?.runs}/${inningsData.scores?.wickets}"
                    }
                    tvTeamOvers?.let { oversView ->
                        oversView.text = "(${inningsData.scores?.overs})"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Open shows the body, a dark header with white title and score, half-transparent
                // white overs and an up arrow. Closed hides the body, uses a light header with the
                // title and grey colors and shows a down arrow.
                if (hasOpenByDefault) {
                    teamLayout?.visibility = VISIBLE
                    mainLayout?.setBackgroundColor(Color.parseColor("#233E56"))
                    tvTeam?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvTeamOvers?.setTextColor(Color.parseColor("#80FFFFFF"))
                    tvTeamScore?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    arrow.setImageResource(R.drawable.ic_up_arrow)
                } else {
                    teamLayout?.visibility = GONE
                    mainLayout?.setBackgroundColor(Color.parseColor("#F7FBFF"))
                    tvTeam?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.cricket_feed_title
                        )
                    )
                    tvTeamOvers?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.cricket_feed_grey
                        )
                    )
                    tvTeamScore?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.cricket_feed_title
                        )
                    )
                    arrow.setImageResource(R.drawable.ic_down_arrow)
                }
                // The listener receives both the arrow and this card. Expanding or collapsing
                // after the first draw is left to it.
                arrow.setOnClickListener(ArrowClickListener(arrow, this))
                // A tap anywhere on the header works as a tap on the arrow.
                mainLayout?.setOnClickListener(ViewClickListener(arrow))
                // Each table is built in its own try, so an exception in one, such as a null table
                // from a missing id hitting !!, does not stop the others. Batting runs first, and
                // it alone updates the did-not-bat text.
                try {
                    addBattingTable(inningsData, batsmanTable!!)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    addBowlingTable(inningsData, bowlersTable!!)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    addFallOfWicketsTable(inningsData, fallOfWicketsTable!!)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    addPowerplayTable(inningsData, powerplayTable!!)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Runs after all tables, so a null llAdLayout or a loader failure only skips the
                // ad. If AdConfig.adsModel is null, the id passed is the text "null".
                if (AdConfig.adsEnabled) {
                    NativeAdLoader().loadNativeAd(
                        llAdLayout!!,
                        R.layout.native_ad_feed,
                        AdConfig.adsModel?.ad_id_scorecard.toString(),
                        "category"
                    )
                }
            } else {
                // This branch sets no click listeners and builds no tables, so the card shows just
                // its title and flag, with the score views left as they were.
                arrow.visibility = GONE
                teamLayout?.visibility = GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This gives the header texts and did-not-bat texts their font. The lookups use rootView?., so
     * a null rootView passes null to FontUtils.
     */
    private fun applyFonts() {
        FontUtils.setFontFamily(rootView?.findViewById<TextView>(R.id.tvTeam), R.font.roboto_regular, true)
        FontUtils.setFontFamily(rootView?.findViewById<TextView>(R.id.tvTeamOvers), R.font.roboto_regular, true)
        FontUtils.setFontFamily(rootView?.findViewById<TextView>(R.id.tvTeamScore), R.font.roboto_regular, true)
        FontUtils.setFontFamily(rootView?.findViewById<TextView>(R.id.didNotBatTitle), R.font.roboto_regular, true)
        FontUtils.setFontFamily(rootView?.findViewById<TextView>(R.id.tvDidNotBat), R.font.roboto_regular)
    }

    /**
     * This rewrites only the header score and overs from a JSON object with string keys Runs,
     * Wickets and Overs. It has no effect before setInningsData has found the text views. A
     * missing key makes getString throw a JSONException, which is caught, and by then the score
     * may already be updated while the overs are not.
     */
    fun setScoreFromJson(inningsData: JSONObject) {
        try {
            tvTeamScore?.let { scoreView ->
                scoreView.text =
                    inningsData.getString("Runs") + "/" + inningsData.getString("Wickets")
            }
            // For example, Runs "87", Wickets "3" and Overs "10.2" give "87/3" and "(10.2 ov)".
            // This overs format adds " ov", while setInningsData writes "(10.2)".
            tvTeamOvers?.let { oversView ->
                oversView.text = "(" + inningsData.getString("Overs") + " ov)"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
