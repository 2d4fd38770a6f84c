/*
 * Stand-in for the app's backend servers (not available here): every endpoint of the app's
 * FeedApiService and NotificationApi, the sign-in (OTP) calls, and the live-score socket.io
 * server. Answers are computed from the JSON files in data/ and from what the app posted before
 * (reactions, comments, follows, reports, impressions, user updates, crypto alerts, sign-ups),
 * held in memory while it runs. Control paths for tests and the start command are
 * under /stub/ and are no part of the app's API.
 *
 * Usage: Main [--port N] [--socket-port N] [--data DIR] [--live-every SECONDS]
 * Ports default to those of the app.server / app.socket system properties, else 8089 / 8090.
 */
package stubs.server

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class Publisher(var id: String = "", var name: String = "", var followers: Int = 0)

class Post(
    var post_id: String = "", var publisher_id: String = "", var interests: List<String> = listOf(), var language: String = "",
    var tags: List<String> = listOf(), var published_on: String = "", var title: String = "", var description: String = "",
    var caption: String = "", var reactions: Map<String, Int> = mapOf(), var comments: Int = 0,
    var is_video: Boolean = false, var short_video: Boolean = false, var duration: String? = null
)

class InterestData(var key_id: String = "", var label: String = "", var languages: List<String> = listOf())
class Language(var id: String = "", var language: String = "", var native_name: String = "", var countries: List<String> = listOf())
class Coin(var coin_id: String = "", var coin_name: String = "", var coin_symbol: String = "", var prices: List<List<Double>> = listOf())
class Coins(var usd_to_inr: Double = 1.0, var coins: List<Coin> = listOf())
class NotificationData(var id: String = "", var package_id: String = "", var type: String = "", var post_id: String = "")

class Alert(val coinId: String, var min: Double?, var max: Double?, var currency: String)

/** A user of the app, known by the Authorization token it sends ([token]: the one issued at sign-up) or by its id. */
class User(val id: String, val token: String) {
    var email: String? = null
    var phone: String? = null
    val settings = LinkedHashMap<String, Any?>()
    val following = LinkedHashSet<String>()
    val reactions = HashMap<String, String>()
    val reported = LinkedHashMap<String, String>()
    val issues = ArrayList<String>()
    val seen = LinkedHashSet<String>()
    val alerts = LinkedHashMap<String, Alert>()
}

class StubServer(private val dataDir: File) {
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private inline fun <reified T> load(name: String): T =
        gson.fromJson(File(dataDir, name).readText(), object : TypeToken<T>() {}.type)

    private val publishers: Map<String, Publisher> = load<List<Publisher>>("publishers.json").associateBy { it.id }
    private val posts: List<Post> = load<List<Post>>("posts.json").sortedByDescending { it.published_on }
    private val podcasts: List<Post> = load<List<Post>>("podcasts.json").sortedByDescending { it.published_on }
    private val interests: List<InterestData> = load("interests.json")
    private val languages: List<Language> = load("languages.json")
    private val coins: Coins = load("coins.json")
    private val notifications: List<NotificationData> = load("notifications.json")
    val cricket = Cricket(load("cricket.json"))

    // What the app posted.
    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, String>()
    private val comments = HashMap<String, MutableList<Map<String, String>>>()
    private val impressions = HashMap<String, Int>()
    private val otps = HashMap<String, HashMap<String, String>>()
    private val random = SecureRandom()

    var socket: SocketIOServer? = null

    class Answer(val status: Int, val body: String, val type: String = "application/json; charset=utf-8", val location: String? = null,
                 val bytes: ByteArray? = null)

    /** One request: its path (no leading slash), query, JSON body, user and the server's base URL. */
    inner class Call(val method: String, val path: String, val rawQuery: String?, val body: JsonObject, val user: User, val base: String) {
        val query: Map<String, String> = (rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        fun q(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }
        fun list(name: String): List<String> = q(name)?.split(',')?.map { it.trim().lowercase(Locale.ROOT) }?.filter { it.isNotEmpty() } ?: listOf()
        val page: Int get() = q("page_number")?.toIntOrNull() ?: 0
        fun str(name: String): String? = body.get(name)?.takeIf { !it.isJsonNull }?.asString
    }

    private fun json(value: Any?, status: Int = 200) = Answer(status, gson.toJson(value))
    private fun error(status: Int, message: String) = json(mapOf("message" to message), status)
    private fun redirect(call: Call, path: String) =
        Answer(302, "", location = "/$path" + (call.rawQuery?.let { "?$it" } ?: ""))

    private fun <T> page(list: List<T>, call: Call, size: Int = PAGE): List<T> =
        list.drop(call.page * size).take(size)

    // Users

    private fun userFor(token: String): User {
        tokens[token]?.let { return users.getValue(it) }
        return users[token] ?: newUser(token)
    }

    private fun newUser(token: String = "t%016x".format(random.nextLong())): User =
        User("u${users.size + 1}", token).also { users[it.id] = it; tokens[token] = it.id }

    private fun userDetails(u: User): Map<String, Any?> = mapOf(
        "user" to linkedMapOf<String, Any?>(
            "user_id" to u.id,
            "first_name" to (u.email?.substringBefore('@') ?: u.phone),
            "username" to username(u),
            "email" to u.email, "phone_number" to u.phone,
            "interests" to (u.settings["interests"] ?: listOf<String>()),
            "languages" to (u.settings["language"] ?: listOf<String>()),
            "following" to u.following.toList(), "reported_posts" to u.reported.size,
            "issues_reported" to u.issues.size, "posts_seen" to u.seen.size, "crypto_alerts" to u.alerts.size
        ).also { it.putAll(u.settings.filterKeys { k -> k != "interests" && k != "language" }) }
    )

    private fun updateUser(call: Call): Answer {
        val keys = listOf("interests", "language", "tags", "latitude", "longitude", "device_token", "privacy", "font", "cricket_notification")
        val changed = keys.filter { call.body.has(it) }
        if (changed.isEmpty()) return error(400, "Nothing to update")
        for (k in changed) {
            val v = call.body.get(k)
            call.user.settings[k] = when {
                v.isJsonNull -> null
                k == "interests" || k == "language" || k == "tags" -> v.asString.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                v.asJsonPrimitive.isBoolean -> v.asBoolean
                v.asJsonPrimitive.isNumber -> v.asDouble
                else -> v.asString
            }
        }
        return json("Updated ${changed.joinToString(", ")} of user ${call.user.id}")
    }

    private fun availability(call: Call): Answer {
        val email = call.q("email")
        val phone = call.q("phone_number")
        if (email == null && phone == null) return error(400, "email or phone_number is needed")
        val known = users.values.firstOrNull { (email != null && it.email == email) || (phone != null && it.phone == phone) }
        val user = known ?: newUser().also { it.email = email; it.phone = phone }
        return json(mapOf("user_id" to user.id, "available" to (known == null), "token" to user.token))
    }

    // Posts

    private fun reactionCounts(p: Post): Map<String, Int> {
        val names = listOf("like", "love", "laugh", "wow", "sad", "angry")
        return names.associate { n ->
            "${n}_count" to (p.reactions[n] ?: 0) + users.values.count { it.reactions[p.post_id]?.lowercase(Locale.ROOT) == n }
        }
    }

    private fun commentCount(p: Post) = p.comments + (comments[p.post_id]?.size ?: 0)

    private fun postItem(p: Post, u: User, base: String): Map<String, Any?> {
        val publisher = publishers[p.publisher_id]
        return mapOf(
            "id" to p.post_id, "post_id" to p.post_id, "kind" to if (p.duration != null) "podcast" else if (p.is_video) "video" else "article",
            "link" to "${base}posts/${p.post_id}", "platform" to "app",
            "content" to mapOf("title" to p.title, "description" to p.description, "caption" to p.caption,
                "media_list" to mediaList(p, base), "duration" to p.duration),
            "publisher_id" to p.publisher_id, "publisher_name" to publisher?.name, "publisher_profile_pic" to "",
            "published_on" to p.published_on, "reactions_count" to reactionCounts(p), "is_reacted" to u.reactions[p.post_id],
            "is_following_publisher" to (p.publisher_id in u.following), "is_video" to p.is_video, "short_video" to p.short_video,
            "app_comments" to commentCount(p), "key_id" to p.interests.firstOrNull(),
            "category" to interests.firstOrNull { it.key_id == p.interests.firstOrNull() }?.label,
            "impressions" to (impressions[p.post_id] ?: 0)
        )
    }

    private fun postCard(p: Post, u: User, base: String) = mapOf(
        "card_type" to when { p.duration != null -> "podcast"; p.is_video -> "media_video_big"; else -> "media_image" },
        "items" to listOf(postItem(p, u, base))
    )

    /** Posts the user has not reported, filtered by interests, languages and country when given. */
    private fun visible(list: List<Post>, call: Call, interestsKey: String = "interests", languageKey: String = "language"): List<Post> {
        val wanted = call.list(interestsKey)
        val langs = call.list(languageKey)
        val country = (call.q("country_code") ?: call.q("country"))?.lowercase(Locale.ROOT)
        return list.filter { p ->
            p.post_id !in call.user.reported &&
                (wanted.isEmpty() || p.interests.any { it.lowercase(Locale.ROOT) in wanted }) &&
                (langs.isEmpty() || p.language in langs) &&
                (country == null || languages.any { l -> l.id == p.language && ("*" in l.countries || country in l.countries) })
        }
    }

    private fun cards(list: List<Post>, call: Call) = mapOf("cards" to list.map { postCard(it, call.user, call.base) })

    private fun feeds(call: Call): Answer {
        var list = visible(posts, call)
        if (call.q("is_video") == "true") list = list.filter { it.is_video }
        if (call.q("short_video") == "true") list = list.filter { it.short_video }
        call.q("first_post")?.let { id -> list.firstOrNull { it.post_id == id }?.let { first -> list = listOf(first) + (list - first) } }
        val shown = page(list, call).map { postCard(it, call.user, call.base) }
        val plain = call.q("is_video") != "true" && call.q("short_video") != "true"
        return json(mapOf("cards" to if (plain) withHomeCards(withFeedCards(shown, list, call), call) else shown))
    }

    /**
     * The first page of the user's own feed (of the interests they picked, every one when none)
     * also leads to cricket and crypto: the live matches strip on top while a match is live, then
     * after the page the top gainers, the coins for the watchlist card (the app keeps the
     * watchlist: all coins, or those of a watchlist given) and the cricket home. A feed of cricket
     * or sports alone (one of the cricket home's own pages) gets no cricket home again.
     */
    private fun withHomeCards(cards: List<Map<String, Any?>>, call: Call): List<Map<String, Any?>> {
        val wanted = call.list("interests")
        val own = wanted.isEmpty() || wanted.toSet() == setting(call.user, "interests").map { it.lowercase(Locale.ROOT) }.toSet()
        if (call.page != 0 || cards.isEmpty() || !own) return cards
        // get-feeds names no currency: prices in the one the app's crypto calls ask for.
        val cur = call.q("currency") ?: "inr"
        fun coinCard(type: String, list: List<Coin>) =
            mapOf("card_type" to type, "side_text" to FEED_CARD_TITLES[type], "items" to list.map { coinItem(it, cur, call.base) })
        val cricketPage = wanted.size == 1 && interests.any { it.key_id.lowercase(Locale.ROOT) == wanted[0] && it.label.lowercase(Locale.ROOT) in CRICKET_PAGES }
        val live = cricket.matches.any { cricket.status(it) == "live_matches" }
        return (if (live) listOf(mapOf("card_type" to "live_matches", "items" to listOf<Any>())) else listOf()) + cards +
            coinCard("crypto_gainers", coinList(call, "crypto_gainers").take(3)) + coinCard("crypto_watchlist", coinList(call, null)) +
            (if (cricketPage) listOf() else listOf(mapOf("card_type" to "cricket_home", "items" to listOf<Any>())))
    }

    // Feed cards besides posts: a page's posts each take the next card type of FEED_CARDS after
    // them (page 0 the first four ...), the last page all that are left. Computed from the data
    // and what the user picked; a type with nothing to show is left out.

    private class FeedCardsData(var telegram: String = "", var web_platforms: List<Map<String, String>> = listOf(), var covid: Covid = Covid())
    private class Covid(var country: String = "", var regions: List<Map<String, Any>> = listOf())

    private val feedCardsData: FeedCardsData = load("feed_cards.json")

    private fun withFeedCards(postCards: List<Map<String, Any?>>, visible: List<Post>, call: Call): List<Map<String, Any?>> {
        if (postCards.isEmpty()) return postCards
        val first = call.page * PAGE
        val last = first + PAGE >= visible.size
        val out = ArrayList<Map<String, Any?>>()
        postCards.forEachIndexed { i, card ->
            out.add(card)
            FEED_CARDS.getOrNull(first + i)?.let { feedCard(it, visible, call)?.let(out::add) }
        }
        if (last) FEED_CARDS.drop(first + postCards.size).forEach { feedCard(it, visible, call)?.let(out::add) }
        return out
    }

    private fun feedCard(type: String, visible: List<Post>, call: Call): Map<String, Any?>? {
        val user = call.user
        val items: List<Map<String, Any?>> = when (type) {
            "hashtags" -> visible.flatMap { it.tags }.distinct().map { mapOf("key_id" to it, "value" to "#$it", "link" to "") }
            "trending_posts" -> visible.sortedByDescending { reactionCounts(it).values.sum() + commentCount(it) }.take(5)
                .map { postItem(it, user, call.base) }
            "popular_accounts" -> publishers.values.sortedByDescending { p -> p.followers + users.values.count { p.id in it.following } }
                .map { p ->
                    mapOf("publisher_id" to p.id, "publisher_name" to p.name, "publisher_profile_pic" to "",
                        "is_following_publisher" to (p.id in user.following),
                        "published_on" to posts.firstOrNull { it.publisher_id == p.id }?.published_on)
                }
            "reels" -> visible.filter { it.short_video }.map { postItem(it, user, call.base) }
            "videos_horizontal" -> visible.filter { it.is_video }.map { postItem(it, user, call.base) }
            "posts_category" -> visible.map { postItem(it, user, call.base) }
            "interests" -> interests.filter { i -> setting(user, "language").let { l -> l.isEmpty() || i.languages.any { it in l } } }.map {
                mapOf("key_id" to it.key_id, "value" to it.label, "link" to "", "selected" to (it.key_id in setting(user, "interests")))
            }
            "languages" -> languages.map { mapOf("id" to it.id, "key_id" to it.id, "value" to it.native_name, "selected" to (it.id in setting(user, "language"))) }
            "telegram" -> listOf(mapOf("link" to feedCardsData.telegram))
            "covid_tracker" -> listOf(covidItem())
            "web_platforms" -> feedCardsData.web_platforms.map { mapOf("value" to it["name"], "link" to it["link"]) }
            else -> listOf()
        }
        if (items.isEmpty() && type in setOf("hashtags", "trending_posts", "popular_accounts", "reels", "videos_horizontal", "posts_category")) return null
        return mapOf("card_type" to type, "side_text" to FEED_CARD_TITLES[type], "items" to items)
    }

    /** A user's list setting (interests, language) as update-user stored it. */
    private fun setting(u: User, key: String): List<String> = (u.settings[key] as? List<*>)?.map { it.toString() } ?: listOf()

    /** The covid tracker's figures: every region, then the country's (their sums); active = confirmed - recovered - deceased. */
    private fun covidItem(): Map<String, Any?> {
        fun num(m: Map<String, Any>, k: String) = (m[k] as? Number)?.toLong() ?: 0L
        fun entry(name: String, c: Long, r: Long, d: Long) =
            mapOf("name" to name, "confirmed" to "%,d".format(c), "active" to "%,d".format(c - r - d), "recovered" to "%,d".format(r), "deceased" to "%,d".format(d))
        val regions = feedCardsData.covid.regions
        val data = regions.map { entry(it["name"].toString(), num(it, "confirmed"), num(it, "recovered"), num(it, "deceased")) } +
            entry(feedCardsData.covid.country, regions.sumOf { num(it, "confirmed") }, regions.sumOf { num(it, "recovered") }, regions.sumOf { num(it, "deceased") })
        return mapOf("covid_data" to data, "covid_initial_state_index" to 0, "covid_country_index" to data.size - 1)
    }

    /**
     * A video post's media: the server's /media/<post_id> (a short tone: the stand-in has no films);
     * none (left out: the cards read a media list's first entry) for the others.
     */
    /** A post's media link: /media serves the sound of videos and podcasts and the picture of the others. */
    private fun mediaList(p: Post, base: String): List<String> = listOf("${base}media/${p.post_id}")

    /** Two seconds of a 440 Hz tone as 8 kHz 8-bit mono WAV, or a picture of one colour (PNG) taken from the id. */
    private fun media(id: String): Answer {
        val p = (posts + podcasts).firstOrNull { it.post_id == id } ?: return error(404, "No media $id")
        if (!p.is_video && p.duration == null) {
            val picture = java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB)
            picture.createGraphics().apply { color = java.awt.Color(id.hashCode() and 0x7f7f7f); fillRect(0, 0, 160, 90) }
            return Answer(200, "", "image/png", bytes = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(picture, "png", it) }.toByteArray())
        }
        val rate = 8000
        val samples = ByteArray(rate * 2) { i -> (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)).toInt().toByte() }
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + samples.size); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(1); putShort(1); putInt(rate); putInt(rate); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(samples.size)
        }.array()
        return Answer(200, "", "audio/wav", bytes = header + samples)
    }

    private fun postDetails(call: Call, id: String): Answer {
        val p = posts.firstOrNull { it.post_id == id } ?: return error(404, "No post $id")
        val item = postItem(p, call.user, call.base)
        val related = posts.filter { it !== p && it.post_id !in call.user.reported && it.interests.any { i -> i in p.interests } }
        fun detail(x: Post, fields: Map<String, Any?>) = LinkedHashMap(fields).apply {
            put("is_native", true)
            put("content", mapOf("title" to x.title, "caption" to x.caption, "description" to x.description,
                "media_list" to mediaList(x, call.base), "url" to "${call.base}posts/${x.post_id}", "video_url" to ""))
        }
        return json(mapOf("post" to detail(p, item), "related_posts" to page(related, call).map { detail(it, postItem(it, call.user, call.base)) }))
    }

    private fun react(call: Call): Answer {
        val id = call.str("post_id") ?: return error(400, "post_id is needed")
        val p = posts.firstOrNull { it.post_id == id } ?: return error(404, "No post $id")
        val type = call.str("reaction_type")?.uppercase(Locale.ROOT)
        if (type == null) call.user.reactions.remove(id) else call.user.reactions[id] = type
        return json(mapOf("reactions_count" to reactionCounts(p), "is_reacted" to call.user.reactions[id]))
    }

    private fun comment(call: Call): Answer {
        val id = call.str("post_id") ?: return error(400, "post_id is needed")
        val p = posts.firstOrNull { it.post_id == id } ?: return error(404, "No post $id")
        val value = call.str("comment_value").orEmpty()
        if (value.isBlank()) return error(400, "Empty comment")
        comments.getOrPut(id) { ArrayList() }.add(mapOf("user_id" to call.user.id, "type" to (call.str("comment_type") ?: ""), "value" to value))
        return json(mapOf("msg" to "Comment added", "app_comments" to commentCount(p)))
    }

    private fun follow(call: Call): Answer {
        val id = call.str("publisher_id") ?: return error(400, "publisher_id is needed")
        val publisher = publishers[id] ?: return error(404, "No publisher $id")
        if (call.body.get("follow")?.asBoolean == true) call.user.following.add(id) else call.user.following.remove(id)
        return json(mapOf("is_following_publisher" to (id in call.user.following),
            "followers_count" to publisher.followers + users.values.count { id in it.following }))
    }

    private fun report(call: Call): Answer {
        val id = call.str("post_id") ?: return error(400, "post_id is needed")
        if (posts.none { it.post_id == id }) return error(404, "No post $id")
        call.user.reported[id] = call.str("reason") ?: ""
        return json(mapOf("msg" to "Reported", "reports" to users.values.count { id in it.reported }))
    }

    private fun postImpressions(call: Call): Answer {
        val ids = call.body.getAsJsonArray("post_ids")?.map { it.asString } ?: listOf()
        ids.forEach { impressions[it] = (impressions[it] ?: 0) + 1; call.user.seen.add(it) }
        return json(mapOf("msg" to "Recorded", "recorded" to ids.size))
    }

    // Interests, languages, explore

    private fun interestItem(i: InterestData) = mapOf("key_id" to i.key_id, "label" to i.label, "thumbnails" to mapOf("xxxhdpi" to ""))

    private fun interestList(langs: List<String>) =
        interests.filter { langs.isEmpty() || it.languages.any { l -> l in langs } }.map { interestItem(it) }

    private fun explore(call: Call): Answer {
        val langs = call.list("lang")
        val shown = interests.filter { langs.isEmpty() || it.languages.any { l -> l in langs } }
        val focus = call.q("another_interest")?.lowercase(Locale.ROOT)
        val list = visible(posts, call, interestsKey = "another_interest", languageKey = "lang")
        return json(mapOf("cards" to listOf(
            mapOf("card_type" to "tabs", "items" to shown.map {
                mapOf("key_id" to it.key_id, "category" to it.label, "selected" to (it.key_id.lowercase(Locale.ROOT) == focus))
            })
        ) + list.map { postCard(it, call.user, call.base) }))
    }

    // Cricket

    private val cricketTabs = listOf("cricket_news" to "News", "results" to "Results", "upcoming_matches" to "Upcoming",
        "team_ranking" to "Points Table", "player_ranking" to "Rankings")

    private fun match(call: Call) = cricket.matches.firstOrNull { it.filename == call.q("filename") }

    private fun matchCard(list: List<MatchData>, call: Call) =
        mapOf("card_type" to "cricket_matches", "items" to list.map { cricket.item(it, call.base) })

    private fun cricketHome(call: Call): Answer {
        val cricketId = interests.first { it.label.equals("cricket", true) }.key_id
        val news = visible(posts, call).filter { cricketId in it.interests }
        val cards = ArrayList<Map<String, Any?>>()
        if (call.page == 0) {
            cards.add(mapOf("card_type" to "tabs", "items" to cricketTabs.map { (k, v) -> mapOf("key_id" to k, "category" to v) }))
            cards.add(matchCard(cricket.matches.filter { cricket.status(it) == "live_matches" }, call))
        }
        page(news, call).forEach { cards.add(postCard(it, call.user, call.base)) }
        return json(mapOf("cards" to cards))
    }

    private fun cricketTabs(call: Call): Answer {
        val live = cricket.matches.filter { cricket.status(it) == "live_matches" }
        val items = listOf(mapOf("key_id" to "cricket_news", "category" to "News", "pwa_link" to "")) +
            live.map {
                mapOf("key_id" to it.filename, "category" to it.teams.joinToString(" vs ") { t -> cricket.team(t).team_name },
                    "pwa_link" to "${call.base}pwa/match?filename=${it.filename}")
            } +
            cricketTabs.drop(1).map { (k, v) -> mapOf("key_id" to k, "category" to v, "pwa_link" to "${call.base}pwa/$k") }
        return json(mapOf("cards" to listOf(mapOf("card_type" to "tabs", "items" to items))))
    }

    private fun schedule(call: Call): Answer {
        val type = call.q("match_type") ?: "live_matches"
        val list = page(cricket.matches.filter { cricket.status(it) == type }, call, MATCH_PAGE)
        val items = list.map { cricket.item(it, call.base) }
        // A match card a match: its row shows the card's first item, and "View all" counts cards.
        return json(mapOf("cards" to list.map { matchCard(listOf(it), call) }, "cricket_matches" to items))
    }

    /** Points from finished matches: 2 a win, 1 a tie, per series. */
    private fun pointsTable(): List<Map<String, Any?>> = cricket.matches.filter { cricket.result(it) != null }.groupBy { it.series }.map { (series, ms) ->
        val rows = LinkedHashMap<String, IntArray>()
        for (m in ms) {
            val result = cricket.result(m)!!
            for (t in m.teams) {
                val row = rows.getOrPut(t) { IntArray(4) }
                row[0]++
                when {
                    result == "Match tied" -> row[3] += 1
                    result.startsWith(cricket.team(t).team_name + " won") -> { row[1]++; row[3] += 2 }
                    else -> row[2]++
                }
            }
        }
        mapOf("card_type" to "points_table", "side_text" to series, "items" to rows.entries.sortedByDescending { it.value[3] }.map { (t, r) ->
            mapOf("id" to t, "category" to cricket.team(t).team_name, "value" to "${r[3]}",
                "content" to mapOf("title" to cricket.team(t).team_name, "description" to "P ${r[0]} W ${r[1]} L ${r[2]}"))
        })
    }

    /** Players ranked per format: batsmen by runs, bowlers by wickets, all-rounders by both. */
    private fun playerRanking(): List<Map<String, Any?>> = cricket.matches.groupBy { it.type }.flatMap { (format, ms) ->
        val runs = LinkedHashMap<Pair<String, String>, Int>()
        val wickets = LinkedHashMap<Pair<String, String>, Int>()
        for (m in ms) for (i in cricket.innings(m)) {
            i.batting.values.forEach { runs.merge(it.name to i.bat.team_name, it.runs, Int::plus) }
            i.bowling.values.forEach { wickets.merge(it.name to i.bowl.team_name, it.wickets, Int::plus) }
        }
        val all = (runs.keys + wickets.keys).associateWith { (runs[it] ?: 0) + 20 * (wickets[it] ?: 0) }
        listOf("batsmen" to runs, "bowlers" to wickets, "all_rounders" to all).map { (kind, table) ->
            mapOf("card_type" to "player_ranking", "side_text" to "$format/$kind", "items" to table.entries.sortedByDescending { it.value }.take(5).map { (p, v) ->
                mapOf("id" to p.first, "category" to p.second, "value" to "$v", "content" to mapOf("title" to p.first, "description" to p.second))
            })
        }
    }

    /** A small web page for a cricket tab's pwa_link, from the same figures as the JSON answers. */
    private fun pwa(call: Call, key: String): Answer {
        val (title, rows) = when (key) {
            "match" -> {
                val m = match(call) ?: return error(404, "No match ${call.q("filename")}")
                cricket.scoreLine(m) to listOf(cricket.equation(m))
            }
            "results", "upcoming_matches", "live_matches" -> {
                val type = if (key == "results") "past_matches" else key
                key to cricket.matches.filter { cricket.status(it) == type }.map { cricket.scoreLine(it) + " — " + cricket.equation(it) }
            }
            "team_ranking" -> "Points table" to pointsTable().flatMap { c ->
                (c["items"] as List<*>).map { "${c["side_text"]}, ${(it as Map<*, *>)["category"]}: ${it["value"]}" }
            }
            "player_ranking" -> "Rankings" to playerRanking().flatMap { c ->
                (c["items"] as List<*>).map { "${c["side_text"]}, ${(it as Map<*, *>)["id"]}: ${it["value"]}" }
            }
            else -> return error(404, "No page $key")
        }
        val html = "<html><body><h3>${esc(title)}</h3><ul>" + rows.joinToString("") { "<li>${esc(it)}</li>" } + "</ul></body></html>"
        return Answer(200, html, "text/html; charset=utf-8")
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;")

    // Crypto

    private fun price(c: Coin, currency: String) =
        Math.round(c.prices.last()[1] * (if (currency.equals("inr", true)) coins.usd_to_inr else 1.0) * 10000) / 10000.0

    private fun change(c: Coin) = (c.prices.last()[1] - c.prices.first()[1]) / c.prices.first()[1] * 100

    private fun coinItem(c: Coin, currency: String, base: String) = mapOf(
        "id" to c.coin_id, "coin_id" to c.coin_id, "coin_name" to c.coin_name, "coin_symbol" to c.coin_symbol, "coin_image" to "",
        "current_price" to price(c, currency), "value" to String.format(Locale.ROOT, "%.2f", change(c)),
        "link" to "${base}get-coin-details?coin_id=${c.coin_id}&currency=$currency"
    )

    private fun currency(call: Call) = call.q("currency")?.lowercase(Locale.ROOT) ?: "usd"

    /** Coins of a watchlist (comma separated coin ids) when one is given, in an order. */
    private fun coinList(call: Call, order: String?): List<Coin> {
        val watch = call.list("watchlist").filter { id -> coins.coins.any { it.coin_id == id } }
        val list = coins.coins.filter { watch.isEmpty() || it.coin_id in watch }
        return when (order) {
            "crypto_gainers" -> list.filter { change(it) > 0 }.sortedByDescending { change(it) }
            "crypto_losers" -> list.filter { change(it) < 0 }.sortedBy { change(it) }
            else -> list.sortedByDescending { price(it, "usd") }
        }
    }

    private fun cryptoHome(call: Call): Answer {
        val cur = currency(call)
        val cards = ArrayList<Map<String, Any?>>()
        if (call.page == 0) listOf("crypto_gainers", "crypto_losers").forEach { order ->
            cards.add(mapOf("card_type" to order, "items" to coinList(call, order).take(3).map { coinItem(it, cur, call.base) }))
        }
        cards.add(mapOf("card_type" to "crypto_coins", "items" to page(coinList(call, null), call).map { coinItem(it, cur, call.base) }))
        return json(mapOf("cards" to cards))
    }

    private fun coinDetails(call: Call): Answer {
        val c = coins.coins.firstOrNull { it.coin_id == call.q("coin_id") } ?: return error(404, "No coin ${call.q("coin_id")}")
        val cur = currency(call)
        val rate = if (cur == "inr") coins.usd_to_inr else 1.0
        val start = call.q("start")?.toLongOrNull() ?: Long.MIN_VALUE
        val end = call.q("end")?.toLongOrNull() ?: Long.MAX_VALUE
        val points = c.prices.filter { it[0].toLong() in start..end }
        val related = visible(posts, call).filter { p -> p.tags.any { it == "crypto" || it == c.coin_id } }
        return json(mapOf("cards" to listOf(
            mapOf("card_type" to "coin_details", "side_text" to (call.q("tab") ?: "overview"), "items" to listOf(coinItem(c, cur, call.base))),
            mapOf("card_type" to "coin_chart", "items" to points.map {
                mapOf("id" to "${it[0].toLong()}", "value" to "${Math.round(it[1] * rate * 10000) / 10000.0}")
            })
        ) + related.map { postCard(it, call.user, call.base) }))
    }

    /** The user's alerts as one crypto_alert card; no card while there are none. */
    private fun alertsView(call: Call) = json(mapOf("cards" to listOf(mapOf("card_type" to "crypto_alert", "items" to
        call.user.alerts.values.map { a ->
            LinkedHashMap(coinItem(coins.coins.first { it.coin_id == a.coinId }, a.currency, call.base)).apply {
                put("threshold_min", a.min); put("threshold_max", a.max); put("currency", a.currency)
            }
        })).filter { (it["items"] as List<*>).isNotEmpty() }))

    private fun alertChange(call: Call, action: String): Answer {
        val id = call.str("coin_id") ?: return error(400, "coin_id is needed")
        if (coins.coins.none { it.coin_id == id }) return error(404, "No coin $id")
        fun num(k: String) = call.body.get(k)?.takeIf { !it.isJsonNull }?.asDouble
        val alerts = call.user.alerts
        when (action) {
            "add" -> alerts[id] = Alert(id, num("threshold_min"), num("threshold_max"), call.str("currency") ?: "usd")
            "modify" -> alerts[id]?.apply { min = num("threshold_min"); max = num("threshold_max"); currency = call.str("currency") ?: currency }
                ?: return error(404, "No alert for $id")
            "delete" -> alerts.remove(id) ?: return error(404, "No alert for $id")
        }
        return json(mapOf("msg" to "Alert ${mapOf("add" to "added", "modify" to "modified", "delete" to "deleted")[action]}", "alerts" to alerts.size))
    }

    // Podcasts

    private fun podcastPage(call: Call, list: List<Post>) =
        json(mapOf("cards" to page(list, call).map { postCard(it, call.user, call.base) }, "ad_placement" to listOf(6)))

    // Sign-in (OTP)

    private fun sendOtp(call: Call): Answer {
        val phone = call.str("phone_number") ?: return error(400, "phone_number is needed")
        val key = call.str("session_key")?.takeIf { it in otps } ?: "s%08x".format(random.nextInt()).also { otps[it] = HashMap() }
        val code = "%06d".format(random.nextInt(1_000_000))
        otps.getValue(key)[phone] = code
        // The code goes only to this process's standard output, where whoever runs the server
        // reads it. Nothing is sent to the phone number, whereas an OTP sign-in service delivers
        // the code to the phone, usually by SMS.
        println("OTP for $phone: $code")
        return json(mapOf("session_key" to key))
    }

    private fun username(u: User) = u.email?.substringBefore('@') ?: u.phone ?: u.id

    /** A username is taken when another user of the app has it. */
    private fun checkUsername(call: Call): Answer {
        val name = call.q("username") ?: return error(400, "username is needed")
        return json(mapOf("available" to users.values.none { it !== call.user && username(it).equals(name, true) }))
    }

    private fun verifyOtp(call: Call): Answer {
        val ok = otps[call.str("session_key")]?.get(call.str("phone_number")) == call.str("otp") && call.str("otp") != null
        return if (ok) json(mapOf("verified" to true)) else json(mapOf("verified" to false, "message" to "Invalid OTP"), 400)
    }

    // Control paths (not the app's API)

    /** Bowls the next ball of a live match and sends its score on the socket's live-score event. */
    fun pushLiveScore(filename: String?): Answer {
        val m = cricket.matches.firstOrNull { it.filename == filename }
            ?: cricket.matches.firstOrNull { filename == null && cricket.status(it) == "live_matches" }
            ?: return error(404, "No match ${filename ?: "is live"}")
        if (!cricket.advance(m)) return error(409, "Match ${m.filename} is not live")
        val message = cricket.liveScore(m)
        socket?.broadcastOperations?.sendEvent(LIVE_SCORE, message)
        return json(message)
    }

    private val posting = setOf("react-post", "comment-post", "follow-publisher", "report-post", "post-impressions", "update-user",
        "report-issues", "crypto-alert-add", "crypto-alert-modify", "crypto-alert-delete", "send-otp", "verify-otp", "stub/live-score")

    fun answer(call: Call): Answer {
        val path = call.path
        if ((path in posting) != (call.method == "POST")) return error(405, "${call.method} is not served on /$path")
        val parts = path.split('/')
        return when {
            path == "get-feeds" -> feeds(call)
            path == "get-publisher-posts" -> redirect(call, "publishers/${enc(call.q("publisher_id") ?: "")}/posts")
            path == "get-posts-by-tag" -> redirect(call, "tags/${enc(call.q("tag") ?: "")}/posts")
            path == "get-posts-details" -> redirect(call, "posts/${enc(call.q("post_id") ?: "")}")
            parts.size == 3 && parts[0] == "publishers" && parts[2] == "posts" ->
                if (parts[1] !in publishers) error(404, "No publisher ${parts[1]}")
                else json(cards(page(visible(posts, call).filter { it.publisher_id == parts[1] }, call), call))
            parts.size == 3 && parts[0] == "tags" && parts[2] == "posts" ->
                json(cards(page(visible(posts, call, languageKey = "lang").filter { p -> p.tags.any { it.equals(parts[1], true) } }, call), call))
            parts.size == 2 && parts[0] == "posts" -> postDetails(call, parts[1])
            parts.size == 2 && parts[0] == "media" -> media(parts[1])
            path == "get-interests" -> json(mapOf("interests" to interestList(call.list("lang"))))
            path == "get-interests-appwise" -> json(mapOf("interests" to
                interests.filter { call.list("interests").isEmpty() || it.key_id in call.list("interests") }.map { interestItem(it) }))
            path == "get-languages" -> json(languages.filter { l ->
                call.q("country_code").let { it == null || "*" in l.countries || it.lowercase(Locale.ROOT) in l.countries }
            }
                .map { mapOf("id" to it.id, "language" to it.language, "native_name" to it.native_name) })
            path == "react-post" -> react(call)
            path == "comment-post" -> comment(call)
            path == "follow-publisher" -> follow(call)
            path == "report-post" -> report(call)
            path == "post-impressions" -> postImpressions(call)
            path == "user-details" -> json(userDetails(call.user))
            path == "update-user" -> updateUser(call)
            path == "report-issues" -> call.str("issue")?.takeIf { it.isNotBlank() }?.let {
                call.user.issues.add(it); json(mapOf("msg" to "Issue ${call.user.issues.size} received"))
            } ?: error(400, "issue is needed")
            path == "check-email-number-availablity" -> availability(call)
            path == "cricket-home" -> cricketHome(call)
            path == "get-cricket-tabs" -> cricketTabs(call)
            path == "get-cricket-schedule" -> schedule(call)
            path == "cricket-match-detail" -> match(call)?.let { m ->
                val innings = call.q("innings")?.toIntOrNull()
                val over = call.q("over")?.toIntOrNull()
                json(if (innings != null && over != null) cricket.commentary(m, innings, over) else cricket.detail(m))
            } ?: error(404, "No match ${call.q("filename")}")
            path == "points-table" -> json(mapOf("cards" to pointsTable()))
            path == "player-ranking" -> json(mapOf("cards" to playerRanking()))
            path == "get-crypto-home" -> cryptoHome(call)
            path == "get-crypto-details" -> json(mapOf("cards" to mapOf("card_type" to (call.q("order") ?: "crypto_coins"),
                "items" to page(coinList(call, call.q("order")), call).map { coinItem(it, currency(call), call.base) })))
            path == "get-coin-details" -> coinDetails(call)
            path == "crypto-search" -> json(coins.coins.filter { c ->
                val text = call.q("coin")?.lowercase(Locale.ROOT) ?: ""
                text in c.coin_name.lowercase(Locale.ROOT) || text in c.coin_symbol || text in c.coin_id
            }.map { mapOf("coin_id" to it.coin_id, "coin_name" to it.coin_name, "coin_symbol" to it.coin_symbol, "image" to "") })
            path == "crypto-currency-converter" -> json(mapOf("cards" to listOf(mapOf("card_type" to "crypto_converter", "items" to
                coins.coins.filter { call.list("coin_id_list").isEmpty() || it.coin_id in call.list("coin_id_list") }.map {
                    mapOf("coin_id" to it.coin_id, "coin_name" to it.coin_name, "coin_symbol" to it.coin_symbol, "coin_image" to "",
                        "current_price" to mapOf("inr" to price(it, "inr"), "usd" to price(it, "usd")))
                }))))
            path == "crypto-alert-view" -> alertsView(call)
            path.startsWith("crypto-alert-") -> alertChange(call, path.removePrefix("crypto-alert-"))
            path == "explore" -> explore(call)
            path == "podcast-home" -> podcastPage(call, visible(podcasts, call))
            path == "podcast-category" -> podcastPage(call, visible(podcasts, call))
            path == "podcast-publisher" -> podcastPage(call, visible(podcasts, call).filter { it.publisher_id == call.q("publisher_id") })
            path == "notifications" -> json(notifications.filter { call.q("package_id") == null || it.package_id == call.q("package_id") }.mapNotNull { n ->
                posts.firstOrNull { it.post_id == n.post_id }?.let { p ->
                    mapOf("id" to n.id, "data" to gson.toJson(mapOf("notificationType" to n.type, "title" to p.title, "message" to p.description,
                        "post_id" to p.post_id, "publisher_name" to publishers[p.publisher_id]?.name)))
                }
            })
            path == "send-otp" -> sendOtp(call)
            path == "check-username" -> checkUsername(call)
            path == "verify-otp" -> verifyOtp(call)
            parts.size == 2 && parts[0] == "pwa" -> pwa(call, parts[1])
            path == "stub/live-score" -> pushLiveScore(call.q("filename"))
            else -> error(404, "No endpoint /$path")
        }
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

    fun handle(ex: HttpExchange) {
        val answer = try {
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
            val host = ex.requestHeaders.getFirst("Host") ?: "${ex.localAddress.hostString}:${ex.localAddress.port}"
            val uri: URI = ex.requestURI
            val token = ex.requestHeaders.getFirst("Authorization") ?: ""
            val path = (uri.rawPath ?: "/").trim('/').split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }
            synchronized(this) {
                answer(Call(ex.requestMethod, path, uri.rawQuery, body, userFor(token), "http://$host/"))
            }
        } catch (e: Exception) {
            error(400, "Bad request: ${e.message}")
        }
        val bytes = answer.bytes ?: answer.body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", answer.type)
        answer.location?.let { ex.responseHeaders.add("Location", it) }
        ex.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    companion object {
        const val PAGE = 4
        val FEED_CARDS = listOf("hashtags", "trending_posts", "popular_accounts", "reels", "videos_horizontal", "posts_category",
            "interests", "languages", "share", "telegram", "rating", "covid_tracker", "web_platforms", "ad")
        val FEED_CARD_TITLES = mapOf("hashtags" to "Trending hashtags", "trending_posts" to "Trending now", "popular_accounts" to "Popular accounts",
            "reels" to "Reels", "videos_horizontal" to "Videos", "posts_category" to "Topics", "interests" to "Your interests",
            "languages" to "Your languages", "crypto_gainers" to "Top gainers", "crypto_watchlist" to "Your watchlist")
        val CRICKET_PAGES = setOf("cricket", "sports")
        const val MATCH_PAGE = 2
        const val LIVE_SCORE = "live-score"
    }
}

private fun portOf(property: String, fallback: Int): Int =
    System.getProperty(property)?.let { URI(it).port.takeIf { p -> p > 0 } } ?: fallback

fun main(args: Array<String>) {
    val opts = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
    val port = opts["port"]?.toInt() ?: portOf("app.server", 8089)
    val socketPort = opts["socket-port"]?.toInt() ?: portOf("app.socket", 8090)
    val server = StubServer(File(opts["data"] ?: "stubs/server/data"))
    val http = try {
        HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    } catch (e: java.io.IOException) {
        System.err.println("Port $port is taken: ${e.message}")
        exitProcess(1)
    }
    http.createContext("/") { server.handle(it) }
    http.executor = Executors.newFixedThreadPool(4)
    val socket = SocketIOServer(Configuration().apply { hostname = "127.0.0.1"; this.port = socketPort; socketConfig.isReuseAddress = true })
    try {
        socket.start()
    } catch (e: Exception) {
        System.err.println("Port $socketPort is taken: ${e.message}")
        exitProcess(1)
    }
    server.socket = socket
    http.start()
    Runtime.getRuntime().addShutdownHook(Thread { http.stop(0); socket.stop() })
    opts["live-every"]?.toLongOrNull()?.let { seconds ->
        Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }.scheduleAtFixedRate({
            synchronized(server) { server.cricket.matches.filter { server.cricket.status(it) == "live_matches" }.forEach { server.pushLiveScore(it.filename) } }
        }, seconds, seconds, TimeUnit.SECONDS)
    }
    println("Stand-in servers ready: http://127.0.0.1:$port/ (app.server), socket.io http://127.0.0.1:$socketPort (app.socket)")
}
