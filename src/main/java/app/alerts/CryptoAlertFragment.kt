/*
 * Shows the user's crypto price alerts. On view creation it loads them from CryptoAlertApi, either
 * at once or, when delayLoad is set, by posting CryptoDelayRunnable one second later. Each result
 * swaps the progress bar for either the empty-state message or a RecyclerView of FeedCardAdapter
 * cards. While its view exists it is SharedPrefsUtil.listener, so onComplete re-runs the load and
 * reuses an existing adapter. Both add-alert buttons go to NavigateToSearchClickListener, and the
 * back button to BackClickListener.
 */
package app.alerts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.view.SharedPrefsUtil
import app.content.item.FeedCard
import app.databinding.FragmentCryptoAlertListBinding
import app.feed.ui.FeedCardAdapter
import app.listener.OnCompleteCallback
import app.model.CryptoAlertApi
import live.cricket.scores.app.R

/**
 * SharedPrefsUtil calls onComplete through OnCompleteCallback to reload the alerts.
 */
class CryptoAlertFragment : Fragment(), OnCompleteCallback {
    /**
     * Stays null until a load returns at least one card; onComplete updates it in place, while the
     * load in onViewCreated always replaces it.
     */
    var adapter: FeedCardAdapter? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created; true defers the
     * first load by 1000 ms.
     */
    var delayLoad = false
    /**
     * Also read only in onViewCreated: false hides backBtn with GONE.
     */
    var showBackButton = true
    /**
     * Assigned in onCreateView, so onComplete and every callback below need the view to exist
     * already, or the lateinit access throws.
     */
    lateinit var binding: FragmentCryptoAlertListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_crypto_alert_list, container, false)
        binding = FragmentCryptoAlertListBinding.bind(view)
        return binding.root
    }

    override fun onComplete() {
        // Resets to the loading state before the request; cryptoPriceAlert keeps whatever
        // visibility it already had.
        binding.pbLoading.visibility = View.VISIBLE
        binding.rvPosts.visibility = View.GONE
        binding.noPriceAlerts.visibility = View.GONE
        CryptoAlertApi().getCryptoAlertView(object : CryptoAlertApi.CryptoAlertCallback {
            override fun onSuccess(
                cryptoResponse: CryptoAlertApi.CryptoListData,
                nextUrl: String,
                currentTime: Long
            ) {
                // With no cards, rvPosts stays GONE from the reset above, and only the empty
                // message remains visible.
                if (cryptoResponse.cards.isEmpty()) {
                    binding.pbLoading.visibility = View.GONE
                    binding.cryptoPriceAlert.visibility = View.GONE
                    binding.noPriceAlerts.visibility = View.VISIBLE
                } else {
                    binding.pbLoading.visibility = View.GONE
                    binding.rvPosts.visibility = View.VISIBLE
                    binding.cryptoPriceAlert.visibility = View.VISIBLE
                    // The first load that returns cards creates the adapter; later ones update it.
                    if (adapter == null) {
                        adapter = FeedCardAdapter(cryptoResponse.cards, null, "crypto_alert")
                        binding.rvPosts.adapter = adapter
                        binding.rvPosts.layoutManager = LinearLayoutManager(requireContext())
                    } else {
                        // Keeps the existing adapter and RecyclerView setup and only swaps the
                        // card list.
                        adapter?.updateCards(cryptoResponse.cards)
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FeedCard.setFontFamily(binding.priceAlertsTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.addPriceAlertTitle, R.font.roboto_regular)
        // The static field keeps a reference to this fragment until it is replaced or this view goes.
        SharedPrefsUtil.listener = this

        // Either way the click listeners below are attached at once; only the data load waits.
        if (delayLoad) {
            // Delay of 1 second
            Handler(Looper.getMainLooper()).postDelayed(CryptoDelayRunnable(this), 1000)
        } else {
            // No delay, load alerts immediately
            CryptoAlertApi().getCryptoAlertView(object : CryptoAlertApi.CryptoAlertCallback {
                override fun onSuccess(
                    cryptoResponse: CryptoAlertApi.CryptoListData,
                    nextUrl: String,
                    currentTime: Long
                ) {
                    if (cryptoResponse.cards.isEmpty()) {
                        binding.pbLoading.visibility = View.GONE
                        binding.cryptoPriceAlert.visibility = View.GONE
                        binding.noPriceAlerts.visibility = View.VISIBLE
                    } else {
                        binding.pbLoading.visibility = View.GONE
                        binding.rvPosts.visibility = View.VISIBLE
                        binding.cryptoPriceAlert.visibility = View.VISIBLE
                        // This first-load path does not check for an existing adapter and always
                        // builds a fresh one.
                        adapter = FeedCardAdapter(
                            cryptoResponse.cards,
                            null,
                            "crypto_alert"
                        )

                        binding.rvPosts.adapter = adapter
                        binding.rvPosts.layoutManager =
                            LinearLayoutManager(requireContext())
                    }
                }
            })
        }

        // The add button and the empty-state button share one behaviour through separate listener
        // instances.
        binding.cryptoPriceAlert.setOnClickListener(NavigateToSearchClickListener(this))
        binding.noPriceCryptoPriceAlert.setOnClickListener(NavigateToSearchClickListener(this))
        binding.backBtn.setOnClickListener(BackClickListener)
        binding.backBtn.visibility = if (showBackButton) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check stops a fragment that registered later from losing its registration
        // when this one's view goes.
        if (SharedPrefsUtil.listener === this) SharedPrefsUtil.listener = null
    }

    companion object {

    }
}
