/*
 * Stand-in for the app's backend servers (not available here): the cricket part. Scores,
 * scorecards, commentary, equations and results are computed ball by ball from the matches in
 * data/cricket.json; a live match moves on one ball at a time (Cricket.advance).
 */
package stubs.server

import java.util.Locale

class Team(var team_id: String = "", var team_name: String = "", var players: List<String> = listOf())

class InningsData(var batting_team: String = "", var bowling_team: String = "", var balls: String = "")

class MatchData(
    var filename: String = "",
    var type: String = "",
    var status: String = "",
    var series: String = "",
    var title: String = "",
    var venue: String = "",
    var start: String = "",
    var overs: Int = 0,
    var teams: List<String> = listOf(),
    var toss: List<String>? = null,
    var innings: MutableList<InningsData>? = null,
    var next_balls: String = ""
)

class CricketData(var teams: List<Team> = listOf(), var matches: List<MatchData> = listOf())

/**
 * One innings replayed from its balls: a character a delivery, '0'..'6' runs, 'W' a wicket, 'w' a
 * wide (one run, not a legal ball). Bowlers are the bowling side's last five, an over each in turn.
 */
class Innings(val bat: Team, val bowl: Team, val balls: String, val allotted: Int, val target: Int?, val live: Boolean) {
    class Bat(val name: String) { var runs = 0; var balls = 0; var fours = 0; var sixes = 0; var out: String? = null }
    class Bowl(val name: String) { var legal = 0; var maidens = 0; var runs = 0; var wickets = 0 }

    var runs = 0; var wickets = 0; var legal = 0
    val batting = LinkedHashMap<String, Bat>()
    val bowling = LinkedHashMap<String, Bowl>()
    val fallOfWickets = ArrayList<Map<String, String>>()
    /** Commentary entries of each over, oldest first within the over. */
    val overs = ArrayList<MutableList<Map<String, Any?>>>()
    private var striker = bat.players[0]
    private var nonStriker = bat.players[1]
    private var nextIn = 2
    var bowlerNow: String? = null

    init {
        batter(striker); batter(nonStriker)
        var overRuns = 0
        for (c in balls) {
            if (done()) break
            val over = legal / 6
            val bowler = bowl.players.takeLast(5)[over % 5]
            bowlerNow = bowler
            val b = bowling.getOrPut(bowler) { Bowl(bowler) }
            if (overs.size <= over) { overs.add(ArrayList()); overRuns = 0 }
            val label = "$over.${legal % 6 + 1}"
            val batsman = striker
            var ballRuns = 0
            val text: String
            when (c) {
                'w' -> { runs++; b.runs++; overRuns++; ballRuns = 1; text = "wide" }
                'W' -> {
                    legal++; b.legal++; b.wickets++; wickets++
                    val out = batting.getValue(striker)
                    // Every wicket is scored as bowled by the bowler of the over, so howout reads
                    // "b <bowler>" and the commentary "OUT! bowled". The replay has no catches,
                    // run-outs or other dismissals, which real cricket scorecards record.
                    out.balls++; out.out = "b $bowler"
                    fallOfWickets.add(mapOf("batsman" to striker, "score" to "$runs", "wicket_no" to "$wickets", "overs" to oversText(legal)))
                    text = "OUT! bowled"
                    if (wickets < 10 && nextIn < bat.players.size) { striker = bat.players[nextIn++]; batter(striker) }
                }
                else -> {
                    val r = c - '0'
                    legal++; b.legal++; b.runs += r; runs += r; overRuns += r; ballRuns = r
                    val s = batting.getValue(striker)
                    s.runs += r; s.balls++
                    if (r == 4) s.fours++
                    if (r == 6) s.sixes++
                    text = when (r) { 0 -> "no run"; 1 -> "1 run"; 4 -> "FOUR"; 6 -> "SIX"; else -> "$r runs" }
                    if (r % 2 == 1) swap()
                }
            }
            overs[over].add(
                mapOf(
                    "BattingTeam" to bat.team_name, "BowlingTeam" to bowl.team_name, "Over" to label,
                    "Commentary" to mapOf(
                        "Commentary" to "$bowler to $batsman, $text", "Isball" to (c != 'w'),
                        "Isboundary" to (c == '4' || c == '6'), "Iswicket" to (c == 'W'), "Over" to label, "Runs" to "$ballRuns"
                    )
                )
            )
            if (c != 'w' && legal % 6 == 0) {
                if (overRuns == 0) b.maidens++
                swap()
                overs[over].add(
                    mapOf(
                        "BattingTeam" to bat.team_name, "BowlingTeam" to bowl.team_name, "Over" to "${over + 1}",
                        "Summary" to mapOf(
                            "Over" to "${over + 1}", "Runs" to "$overRuns", "Score" to "$runs/$wickets", "Wickets" to "$wickets",
                            "Batsmen" to atCrease().map {
                                mapOf("Batsman" to it.name, "Runs" to "${it.runs}", "Balls" to "${it.balls}", "Fours" to "${it.fours}",
                                    "Sixes" to "${it.sixes}", "Isonstrike" to (it.name == striker))
                            },
                            "Bowler" to listOf(mapOf("Bowler" to bowler, "Overs" to oversText(b.legal), "Maidens" to "${b.maidens}",
                                "Runs" to "${b.runs}", "Wickets" to "${b.wickets}"))
                        )
                    )
                )
            }
        }
    }

    private fun batter(name: String) { batting.getOrPut(name) { Bat(name) } }
    private fun swap() { val t = striker; striker = nonStriker; nonStriker = t }
    private fun atCrease() = batting.values.filter { it.out == null && (it.name == striker || it.name == nonStriker) }

    fun done() = wickets >= 10 || (allotted > 0 && legal >= allotted * 6) || (target != null && runs >= target)

    fun oversNow() = oversText(legal)

    /** The innings as InningDetail reads it. */
    fun detail(): Map<String, Any?> {
        val inPlay = live && !done()
        return mapOf(
            "battingteam" to bat.team_name, "bowlingteam" to bowl.team_name,
            "scores" to mapOf("runs" to "$runs", "wickets" to "$wickets", "overs" to oversNow(),
                "allotted_overs" to if (allotted > 0) "$allotted" else null),
            "batting_details" to batting.values.map { battingLine(it, inPlay) },
            "bowling_details" to bowling.values.map { bowlingLine(it, inPlay && it.name == bowlerNow) },
            "fall_of_wickets" to fallOfWickets,
            "powerplay_details" to if (allotted > 0) {
                val pp = if (allotted >= 50) 10 else 6
                listOf(mapOf("name" to "Powerplay", "overs" to "0.1-$pp",
                    "runs" to "${overs.take(pp).sumOf { o -> o.sumOf { (((it["Commentary"] as Map<*, *>?)?.get("Runs")) as String?)?.toInt() ?: 0 } }}"))
            } else listOf()
        )
    }

    fun battingLine(b: Bat, inPlay: Boolean) = mapOf(
        "batsman" to b.name, "runs" to "${b.runs}", "balls" to "${b.balls}", "fours" to "${b.fours}", "sixes" to "${b.sixes}",
        "strikerate" to if (b.balls == 0) "0.00" else String.format(Locale.ROOT, "%.2f", b.runs * 100.0 / b.balls),
        "howout" to (b.out ?: "not out"), "isbatting" to "${inPlay && b.out == null}", "player_image" to ""
    )

    fun bowlingLine(b: Bowl, now: Boolean) = mapOf(
        "bowler" to b.name, "overs" to oversText(b.legal), "maidens" to "${b.maidens}", "runs" to "${b.runs}", "wickets" to "${b.wickets}",
        "economyrate" to if (b.legal == 0) "0.00" else String.format(Locale.ROOT, "%.2f", b.runs * 6.0 / b.legal),
        "isbowlingnow" to "$now", "player_image" to ""
    )

    companion object {
        fun oversText(legal: Int) = if (legal % 6 == 0) "${legal / 6}" else "${legal / 6}.${legal % 6}"
    }
}

/** The matches and their state: balls added to live matches stay for later answers. */
class Cricket(data: CricketData) {
    private val teams = data.teams.associateBy { it.team_id }
    val matches = data.matches
    private val scriptAt = HashMap<String, Int>()

    fun team(id: String) = teams.getValue(id)

    private fun isTest(m: MatchData) = m.type.lowercase(Locale.ROOT) == "test"

    /** The innings of a match, replayed; each one's target follows from those before it. */
    fun innings(m: MatchData): List<Innings> {
        val out = ArrayList<Innings>()
        for ((i, d) in (m.innings ?: listOf()).withIndex()) {
            val target = when {
                !isTest(m) && i == 1 -> out[0].runs + 1
                isTest(m) && i == 3 -> out[0].runs + out[2].runs - out[1].runs + 1
                else -> null
            }
            out.add(Innings(team(d.batting_team), team(d.bowling_team), d.balls, if (isTest(m)) 0 else m.overs, target, m.status == "live_matches"))
        }
        return out
    }

    /** live_matches until the last innings that can be played is over, then past_matches. */
    fun status(m: MatchData): String = if (m.status == "live_matches" && finished(m, innings(m))) "past_matches" else m.status

    private fun totals(m: MatchData, inns: List<Innings>): Map<String, Int> {
        val t = LinkedHashMap<String, Int>()
        m.teams.forEach { t[it] = 0 }
        inns.forEach { t[it.bat.team_id] = (t[it.bat.team_id] ?: 0) + it.runs }
        return t
    }

    private fun finished(m: MatchData, inns: List<Innings>): Boolean {
        if (inns.isEmpty() || !inns.last().done()) return false
        if (!isTest(m)) return inns.size >= 2
        if (inns.size >= 4) return true
        // An innings defeat: the side that batted twice is still behind.
        return inns.size == 3 && inns[0].runs + inns[2].runs < inns[1].runs
    }

    /** The result of a finished match, or null. */
    fun result(m: MatchData, inns: List<Innings> = innings(m)): String? {
        if (m.status == "upcoming_matches" || !finished(m, inns)) return null
        val last = inns.last()
        val t = totals(m, inns)
        val other = m.teams.first { it != last.bat.team_id }
        val lastTotal = t.getValue(last.bat.team_id)
        val otherTotal = t.getValue(other)
        return when {
            lastTotal > otherTotal -> "${last.bat.team_name} won by ${10 - last.wickets} wickets"
            lastTotal == otherTotal -> "Match tied"
            isTest(m) && inns.size == 3 -> "${team(other).team_name} won by an innings and ${otherTotal - lastTotal} runs"
            else -> "${team(other).team_name} won by ${otherTotal - lastTotal} runs"
        }
    }

    /** The line under the score: what the batting side needs, the lead, the start or the result. */
    fun equation(m: MatchData, inns: List<Innings> = innings(m)): String {
        result(m, inns)?.let { return it }
        if (inns.isEmpty()) return "Starts ${m.start}"
        val now = inns.last()
        if (now.target != null) {
            val need = now.target - now.runs
            return if (now.allotted > 0) "${now.bat.team_name} need $need runs from ${now.allotted * 6 - now.legal} balls"
            else "${now.bat.team_name} need $need runs to win"
        }
        if (isTest(m)) {
            val t = totals(m, inns)
            val diff = t.getValue(now.bat.team_id) - t.getValue(now.bowl.team_id)
            return when {
                diff > 0 -> "${now.bat.team_name} lead by $diff runs"
                diff < 0 -> "${now.bat.team_name} trail by ${-diff} runs"
                else -> "Scores level"
            }
        }
        val rate = if (now.legal == 0) 0.0 else now.runs * 6.0 / now.legal
        return String.format(Locale.ROOT, "%s %d/%d after %s overs (RR %.2f)", now.bat.team_name, now.runs, now.wickets, now.oversNow(), rate)
    }

    /** "A 152/7 (20) · B 108/1 (12.3)", or the teams' names before the start. */
    fun scoreLine(m: MatchData, inns: List<Innings> = innings(m)): String =
        if (inns.isEmpty()) m.teams.joinToString(" vs ") { team(it).team_name }
        else inns.joinToString(" · ") { "${it.bat.team_name} ${it.runs}/${it.wickets} (${it.oversNow()})" }

    /** A match as an item of a cricket_matches card. */
    fun item(m: MatchData, base: String): Map<String, Any?> {
        val inns = innings(m)
        return mapOf(
            "id" to m.filename, "post_id" to m.filename, "kind" to m.type, "key_id" to status(m), "category" to m.series,
            "value" to equation(m, inns), "published_on" to m.start,
            "link" to "${base}cricket-match-detail?filename=${m.filename}", "pwa_link" to "${base}pwa/match?filename=${m.filename}",
            "content" to mapOf("title" to m.teams.joinToString(" vs ") { team(it).team_name },
                "description" to scoreLine(m, inns), "caption" to "${m.title}, ${m.venue}")
        )
    }

    /** The match as CricketMatchDetailData reads it. */
    fun detail(m: MatchData): Map<String, Any?> {
        val inns = innings(m)
        val keys = listOf("first", "second", "third", "fourth")
        val legal = inns.sumOf { it.legal }
        val result = result(m, inns)
        val summary = m.teams.map { id ->
            val batted = inns.filter { it.bat.team_id == id }
            val bowled = inns.filter { it.bowl.team_id == id }
            val best = batted.flatMap { i -> i.batting.values.map { i to it } }.maxByOrNull { it.second.runs }
            val bestBowl = bowled.flatMap { i -> i.bowling.values.map { i to it } }
                .maxWithOrNull(compareBy<Pair<Innings, Innings.Bowl>> { it.second.wickets }.thenBy { -it.second.runs })
            mapOf("best_batsman" to best?.let { it.first.battingLine(it.second, false) },
                "best_bowling" to bestBowl?.let { it.first.bowlingLine(it.second, false) })
        }
        val star = inns.flatMap { i -> i.batting.values.map { it.name to it.runs } + i.bowling.values.map { it.name to it.wickets * 25 } }
            .groupBy({ it.first }, { it.second }).mapValues { it.value.sum() }.maxByOrNull { it.value }?.key
        return mapOf(
            "type" to m.type,
            "day" to if (isTest(m) && inns.isNotEmpty()) "${legal / 540 + 1}" else "",
            "session" to if (isTest(m) && inns.isNotEmpty()) "${legal % 540 / 180 + 1}" else "",
            "innings" to if (inns.isEmpty()) null else inns.withIndex().associate { (i, it) -> keys[i] to it.detail() },
            "matchequation" to listOf(equation(m, inns)),
            "summary" to if (inns.isEmpty()) null else summary,
            "awards" to if (result == null || star == null) listOf()
            else listOf(mapOf("award_type" to "Player of the Match", "player_name" to star, "player_image" to "")),
            "award_type" to listOf(mapOf("id" to "1", "name" to "Player of the Match")),
            "tosswonby" to m.toss?.let { team(it[0]).team_name },
            "toss_elected_to" to m.toss?.get(1),
            "team_info" to m.teams.map { mapOf("team_id" to it, "team_image" to "", "team_name" to team(it).team_name) }
        )
    }

    /** The commentary of one over (0-based) of an innings (1 to 4): newest entry first. */
    fun commentary(m: MatchData, innings: Int, over: Int): Map<String, Any?> {
        val inn = innings(m).getOrNull(innings - 1)
        return mapOf("Commentary" to (inn?.overs?.getOrNull(over)?.reversed() ?: listOf()))
    }

    /** The socket's live-score message: {data:{filename, Equation, Innings:{First..Fourth}}}. */
    fun liveScore(m: MatchData): Map<String, Any?> {
        val inns = innings(m)
        val keys = listOf("First", "Second", "Third", "Fourth")
        return mapOf("data" to mapOf(
            "filename" to m.filename, "Equation" to equation(m, inns),
            "Innings" to inns.withIndex().associate { (i, it) ->
                keys[i] to mapOf("Runs" to "${it.runs}", "Wickets" to "${it.wickets}", "Overs" to it.oversNow())
            }
        ))
    }

    /**
     * Bowls the next ball of a live match (its next_balls, in turn), starting the next innings
     * when the current one is over. False when the match is not live or is finished.
     */
    fun advance(m: MatchData): Boolean {
        if (status(m) != "live_matches") return false
        val list = m.innings ?: ArrayList<InningsData>().also { m.innings = it }
        val inns = innings(m)
        if (inns.isEmpty() || inns.last().done()) {
            val first = m.toss?.let { if (it[1] == "bat") it[0] else m.teams.first { t -> t != it[0] } } ?: m.teams[0]
            val batting = if (inns.isEmpty()) first else inns.last().bowl.team_id
            list.add(InningsData(batting, m.teams.first { it != batting }, ""))
        }
        val script = m.next_balls.ifEmpty { "0" }
        val at = scriptAt.getOrDefault(m.filename, 0)
        scriptAt[m.filename] = at + 1
        list.last().balls += script[at % script.length]
        return true
    }
}
