package app.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.AppState
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.databinding.FragmentCryptoAlertPriceBinding
import app.listener.OnLabelSelectListener
import app.model.CryptoAlertApi
import java.math.BigDecimal
import java.math.RoundingMode
import live.cricket.scores.app.R

/**
 * Screen for one coin where the user types a price threshold on the num pad. The threshold is
 * compared with currentPrice to pick the upper or lower icon.
 */
class PriceAlertFragment : Fragment() {
    lateinit var binding: FragmentCryptoAlertPriceBinding

    /**
     * Set only through newInstance and not saved in the arguments Bundle. A fragment recreated by
     * the system starts with null and empty strings.
     */
    var currentPrice: Double? = null
    var coinName: String = ""
    var coinId: String = ""
    var coinIcon: String = ""


    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newInstance(coinId: String, coinName: String, coinIcon: String, price: Double, currentPrice: Double?) = PriceAlertFragment().apply {
            this.coinName = coinName
            this.coinId = coinId
            this.coinIcon = coinIcon
            this.currentPrice = currentPrice
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCryptoAlertPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FeedCard.setFontFamily(binding.title, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.coinName, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.editPrice, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.enterTargetPrice, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.currPriceTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.currPrice, R.font.roboto_regular, true)
        FeedCard.setFontFamily(binding.setPriceTitle, R.font.roboto_regular)

        binding.backBtn.setOnClickListener(BackClickListener)

        binding.coinName.text = coinName

        NewsItem.setImage(binding.coinSymbol, coinIcon)

        if (currentPrice != null) {
            // Two decimals with banker's rounding: 0.125 shows as 0.12 and 0.375 as 0.38.
            binding.currPrice.text = AppState.getCurrencySymbol() + (BigDecimal(currentPrice!!).setScale(2, RoundingMode.HALF_EVEN))
        } else {
            // With no price given, the coin's current price is fetched and becomes the reference
            // price.
            CryptoAlertApi().getCryptoCoinDetails(coinId, null, null, null, null,
                object : CryptoAlertApi.CoinDetailsCallback {
                    override fun onSuccess(cryptoResponse: CryptoAlertApi.CryptoListData, url: String, time: Long) {
                        try {
                            // Expects the first card to be a FeedCard whose first item is a
                            // NewsItem. An empty list or another type throws, and the catch leaves
                            // currPrice and currentPrice unchanged.
                            val newsItem = cryptoResponse.cards[0].items[0]
                            currentPrice = newsItem.current_price
                            binding.currPrice.text =
                                AppState.getCurrencySymbol() + (BigDecimal(currentPrice!!).setScale(2, RoundingMode.HALF_EVEN))
                        } catch (ei: Exception) {
                            ei.printStackTrace()
                        }
                    }
                })

        }

        binding.cryptoPriceAlert.setOnClickListener(PriceAlertClickListener(this))


        binding.editPrice.showSoftInputOnFocus = false
        binding.numPad.setEt(binding.editPrice)
        binding.numPad.setListener(object : OnLabelSelectListener {
            override fun onLabelSelected(value: String, index: Int) {
                try {
                    binding.editPrice.setText(value)
                    binding.editPrice.setSelection(index)
                    // If currentPrice is still null, or the value does not parse as a number, this
                    // throws and the icon keeps its last state. A value equal to currentPrice shows
                    // the lower icon.
                    if (value.toDouble() > currentPrice!!) {
                        binding.thresholdIcon.setImageResource(R.drawable.ic_crypto_alert_upper_threshold)
                    } else {
                        binding.thresholdIcon.setImageResource(R.drawable.ic_crypto_alert_lower_threshold)
                    }
                } catch (ei: Exception) {
                    ei.printStackTrace()
                }
            }
        })


    }

}
