/*
 * Shows the match cards for the mode named by the "matchesMode" intent extra. It reuses the list
 * cached under that mode in AppState.cardsMap and asks CricketScheduleRepository for the schedule
 * only when there is no entry or the cached list is empty. onCreate builds the views and binds the
 * adapter to the cached list, then calls fetchSchedule. On success that call retypes the match
 * cards, replaces the cache entry and pushes it to the adapter. In "live_matches" mode the header
 * is shown and a SocketCallback is registered, and onComplete reloads the adapter from that cache
 * entry.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.AdConfig
import app.AppState
import app.AppState.MediaType
import app.ads.view.SharedPrefsUtil
import app.ads.view.SocketClient
import app.ads.view.loadBanner
import app.callbacks.BackClickListener
import app.callbacks.RefreshClickListener
import app.callbacks.ShareClickListener
import app.callbacks.ShareFailureListener
import app.callbacks.ShareScoreCardListener
import app.ui.listeners.SocketCallback
import app.callbacks.WhatsAppShareClickListener
import app.data.CricketSchedule
import app.content.item.FeedCard
import app.content.item.FeedCard.Companion.setFontFamily
import app.databinding.ActivityMatchesBinding
import app.feed.ui.FeedCardAdapter
import app.listener.OnCompleteCallback
import app.model.CricketScheduleRepository
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import java.util.Locale
import live.cricket.scores.app.R

class MatchesActivity : AppCompatActivity(), OnCompleteCallback {
    private var binding: ActivityMatchesBinding? = null
    private var adapter: FeedCardAdapter? = null
    override fun onDestroy() {
        super.onDestroy()
        // AppState.isDestroyed stays false from onCreate until this point.
        AppState.isDestroyed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.title.setFontFamily(R.font.roboto_regular, true)
        binding?.noMatches.setFontFamily(R.font.roboto_regular, true)
        AppState.isDestroyed = false
        // No banner is requested unless ads are enabled and the device is online.
        if (AdConfig.adsEnabled && AppState.isOnline()) {
            loadBanner(
                bannerId = AppState.getBannerId(),
                adContainer = binding!!.bannerAd
            )
        }
        binding?.backBtn?.setOnClickListener(
            BackClickListener(this)
        )

        // Only "live_matches" shows the header and registers for socket updates; any other mode,
        // including a missing extra (null), hides the header.
        if (intent.getStringExtra("matchesMode") == "live_matches") {
            binding?.headerLayout?.visibility = View.VISIBLE
            try {
                // An exception while setting the socket callback is printed and ignored, so
                // onCreate goes on and the list still loads.
                SocketClient.callback = SocketCallback(this)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        else {
            binding?.headerLayout?.visibility = View.GONE
        }
        // Fetch the schedule when no cards are cached for this mode
        var newCall = false
        if (!AppState.cardsMap.containsKey(intent.getStringExtra("matchesMode"))){
            newCall = true
        }
        else if (AppState.cardsMap.get(intent.getStringExtra("matchesMode"))!!.size <= DEFAULT_VALUE){
            newCall = true
        }
        if (newCall){
            // An empty list is stored first so that the lookup below finds an entry in either
            // branch.
            AppState.cardsMap.put(intent.getStringExtra("matchesMode")!!, arrayListOf())
        }
        adapter = FeedCardAdapter(
            cards =  AppState.cardsMap.get(intent.getStringExtra("matchesMode"))!!,
            null,
            mediaType = "${intent.getStringExtra("matchesMode")}",
            null,
            null
        )
        binding?.recyclerView?.adapter = adapter
        // The spinner starts hidden, and fetchSchedule shows it again while a request runs.
        binding?.pbLoading?.visibility = View.GONE
        if (newCall) fetchSchedule()
        binding?.share?.setOnClickListener(
            ShareClickListener(this)
        )

        binding?.whatsappShare?.setOnClickListener(
            WhatsAppShareClickListener(this)
        )

        binding?.refresh?.setOnClickListener(
            RefreshClickListener(this)
        )

    }

    private fun fetchSchedule() {
        // The spinner stays visible until one of the two callbacks hides it.
        binding?.pbLoading?.visibility = View.VISIBLE
        CricketScheduleRepository().getCricketSchedule(
            type = intent.getStringExtra("matchesMode")!!,
            callback = object : CricketScheduleRepository.ScheduleCallback {
                override fun onSuccess(cricketScheduleResponse: CricketSchedule) {
                    // Cricket match cards from this schedule are shown as live matches
                    cricketScheduleResponse.cards.forEach {
                        // Compares the lowercased enum name, for example "cricket_matches", and
                        // replaces it with the lowercased CRICKET_MATCHES_LIVE name.
                        if (MediaType.CRICKET_MATCHES.toString().lowercase(Locale.getDefault()) == it.cardType) {
                            it.cardType = MediaType.CRICKET_MATCHES_LIVE.toString()
                                .lowercase(Locale.getDefault())
                        }
                    }
                    // The cast requires the response to hold an ArrayList; this replaces any
                    // cached list of the mode.
                    AppState.cardsMap.put(
                        intent.getStringExtra("matchesMode")!!,
                        cricketScheduleResponse.cards as ArrayList<FeedCard>
                    )
                    // The adapter gets the list just stored in the cache, so the adapter and the
                    // cache share one list.
                    adapter?.updateCards(AppState.cardsMap.get(intent.getStringExtra("matchesMode")!!)!!)
                    binding?.pbLoading?.visibility = View.GONE
                    // Hiding the view on a non-empty result clears an empty state left by an
                    // earlier failure or empty response.
                    if (cricketScheduleResponse.cards.isEmpty()) {
                        binding?.noMatches?.visibility = View.VISIBLE
                    } else
                        binding?.noMatches?.visibility = View.GONE
                    // The listener held by SharedPrefsUtil, if any, is called only after the list
                    // is updated.
                    SharedPrefsUtil.onCompleteListener?.onComplete()
                }

                override fun onFailure(error: Throwable) {
                    // No schedule to show: the spinner goes and the empty state shows.
                    binding?.pbLoading?.visibility = View.GONE
                    binding?.noMatches?.visibility = View.VISIBLE
                }

            },
            platform = 1
        )
    }

    /**
     * Prefixes the live-matches string resource with the dynamic link domain and "?" to get the
     * long link, then asks Firebase Dynamic Links for a short link. The result goes to
     * ShareScoreCardListener, and a failure goes to ShareFailureListener. isWhatsAppShare is
     * passed to both.
     */
    fun shareMatches(
        context: Context,
        id: String?,
        description: String?,
        imageLink: String?,
        isWhatsAppShare: Boolean,
        postUrl: String
    ) {
        val link =
            AdConfig.dynamicLinkDomain + "?" + context.getString(R.string.dynamic_link_live_matches)

        // If the resource holds a %s placeholder, an id of "42" is put in its place, and a null id
        // is formatted as "null".
        val dynamicLinkUri = String.format(link, id)
        val dynamicLink = Firebase.dynamicLinks.shortLinkAsync {
            this.link = Uri.parse(dynamicLinkUri)
            domainUriPrefix = AdConfig.dynamicLinkDomain
            androidParameters(context.packageName) {
            }
            socialMetaTagParameters {
                // Both values are force-unwrapped, so AdConfig.shareTitle and description must be
                // non-null when sharing.
                this.title = AdConfig.shareTitle!!
                this.description = description!!
                this.imageUrl = Uri.parse(imageLink)
            }
        }

        // The failure listener receives the long, unshortened link.
        dynamicLink.addOnSuccessListener(
            ShareScoreCardListener(
                context = context,
                activity = this,
                shareToWhatsapp = isWhatsAppShare
            )
        ).addOnFailureListener(
            ShareFailureListener(
                whatsAppShare = isWhatsAppShare,
                postUrl = dynamicLinkUri,
                context = context
            )
        )
    }

    /** A live score update reloaded the live matches (SocketCallback). */
    override fun onComplete() {
        // Reads the "live_matches" entry whatever mode this screen was opened in.
        adapter?.updateCards(AppState.cardsMap.get("live_matches")!!)
    }

    companion object{
        /**
         * A cached list with this many cards or fewer is fetched again in onCreate.
         */
        const val DEFAULT_VALUE = 0
    }
}
