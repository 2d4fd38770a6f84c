/*
 * Backs a coin picker screen: it inflates its binding in onCreateView, then in onViewCreated wires
 * the back and search buttons, a text watcher and a first data request. The watcher and the search
 * callback share coinList. Each typed change sends a remote search and filters coinList locally at
 * once. Search results are merged into coinList without duplicates. The binding must exist before
 * onViewCreated or hideKeyboard touch it.
 */
package app.alerts

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.view.EndlessScrollListener
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.crypto.search.CryptoSearchResponse
import app.databinding.FragmentCryptoAlertSelectBinding
import app.feed.ui.CoinAdapter
import app.model.CryptoAlertApi
import live.cricket.scores.app.R

class AlertFragment : Fragment(), CryptoAlertApi.CryptoSearchCallback {
    lateinit var binding: FragmentCryptoAlertSelectBinding

    companion object

    var pageIndex = 0
    var scrollListener: EndlessScrollListener? = null
    var layoutManager: LinearLayoutManager? = null
    var coinListAdapter: CoinAdapter? = null
    var isLoading = false
    /**
     * Grows with every coin a search result or a page brings first. Nothing here clears it.
     */
    var coinList = ArrayList<NewsItem>()

    var searchQuery: String = ""

    /** Who asked for a coin: "crypto_converter", else a new price alert. */
    var source: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCryptoAlertSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun hideKeyboard() {
        // requireContext throws once the fragment is detached, and binding throws if the view was
        // never inflated; the catch turns both into a logged stack trace, which matters because
        // onDestroy also calls this.
        try {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchText.windowToken, 0)
        } catch (ei: Exception) {
            ei.printStackTrace()
        }
    }


    /** Leaves the picker with no coin chosen: back to the screen before it, or out of its host. */
    fun finishSelection() {
        hideKeyboard()
        requireActivity().onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    /**
     * Each coin in the response whose coinId is already in coinList is skipped, so repeated
     * searches for the same text do not grow the list with copies. The adapter is not updated
     * here; new coins show when the next text change filters coinList again.
     */
    override fun onSuccess(cryptoResponse: CryptoSearchResponse) {
        coinList.addAll(cryptoResponse.filter { found -> coinList.none { it.coinId == found.coinId } }.map {
            NewsItem(
                coinId = it.coinId,
                coinName = it.coinName,
                coinSymbol = it.coinSymbol,
                coinImage = it.image,
            )
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FeedCard.setFontFamily(binding.headerText, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.searchText, R.font.roboto_regular)

        binding.backBtn.setOnClickListener(NavigateBackClickListener(this))

        binding.searchIcon.setOnClickListener(SearchIconClickListener(this))

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Empty text restores the full coinList; any other text sends a remote search and also
            // shows, at once, coins whose name contains the text ignoring case, so "bit" keeps
            // "Bitcoin". A coin with a null name never matches.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text == null || text.isEmpty()) {
                    coinListAdapter?.updateList(coinList)
                } else {
                    CryptoAlertApi().searchCryptoCoins(text.toString(), this@AlertFragment)
                    val queriedList = coinList.filter {
                        it.coinName?.contains(text, ignoreCase = true) == true
                    }
                    coinListAdapter?.updateList(queriedList)
                }
            }
        })

        // Asks for page 0 with no extra filters; the response goes to CardsLoadHandler along with
        // this fragment.
        CryptoAlertApi().getCryptoDetails(
            null,
            null,
            0,
            CardsLoadHandler(this)
        )

    }

}
