/*
 * Holds a coin's price in two currencies, which Gson reads from the inr and usd keys.
 */
package app.crypto.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrentPrice(
    @Expose
    @SerializedName("inr")
    val inr: Double,
    @Expose
    @SerializedName("usd")
    val usd: Double
)
