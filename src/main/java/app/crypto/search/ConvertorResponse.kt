/*
 * Holds the "cards" array from JSON, with each element left untyped as Any.
 */
package app.crypto.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConvertorResponse(
    @SerializedName("cards")
    @Expose
    val cards: List<Any>)
