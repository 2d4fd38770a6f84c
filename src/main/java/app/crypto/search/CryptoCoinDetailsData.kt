package app.crypto.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A coin's details as a coin page's link answers them.
 */
data class CryptoCoinDetailsData(
    @Expose
    @SerializedName("coin_id")
    var coinId: String = "",
    @Expose
    @SerializedName("coin_name")
    var coinName: String = "",
    @Expose
    @SerializedName("coin_symbol")
    var coinSymbol: String = "",
    @Expose
    @SerializedName("image")
    var image: String = "",
    @Expose
    @SerializedName("current_price")
    var currentPrice: CurrentPrice? = null
)
