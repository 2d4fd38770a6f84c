/*
 * Holds a search result: a JSON array whose elements Gson maps into coin items by the keys named
 * in each field's annotation.
 */
package app.crypto.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class CryptoSearchResponse : ArrayList<CryptoSearchResponse.CryptoSearchResponseItem>(){
    /**
     * All parameters have defaults, so Kotlin also generates a no-argument constructor for this
     * class.
     */
    data class CryptoSearchResponseItem(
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
        var image: String = ""
    )


}
