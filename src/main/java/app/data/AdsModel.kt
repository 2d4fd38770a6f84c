/*
 * Holds the ad unit ids, each starting empty until Gson fills it, plus the upload interval in
 * minutes.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * Ad unit ids of the ad slots, and how often the impressions upload runs (minutes; 0 turns it
 * off).
 */
class AdsModel {
    @JvmField @SerializedName("ad_id_between_article_native") var ad_id_between_article_native: String = ""
    @JvmField @SerializedName("ad_id_between_article_native_fallback") var ad_id_between_article_native_fallback: String = ""
    @JvmField @SerializedName("ad_id_article_end_native") var ad_id_article_end_native: String = ""
    @JvmField @SerializedName("native_footer_banner") var native_footer_banner: String = ""
    @JvmField @SerializedName("ad_id_player_ranking") var ad_id_player_ranking: String = ""
    @JvmField @SerializedName("ad_id_scorecard") var ad_id_scorecard: String = ""
    @JvmField @SerializedName("ad_id_live_score") var ad_id_live_score: String = ""
    @JvmField @SerializedName("ad_id_commentary") var ad_id_commentary: String = ""
    /**
     * Defaults to 15 minutes when the key is absent.
     */
    @JvmField @SerializedName("background_time_interval_in_min") var background_time_interval_in_min: Int = 15

    /**
     * These two ids also get Java bean-style getters beside their public fields.
     */
    fun getAd_id_between_article_native_fallback(): String = ad_id_between_article_native_fallback

    fun getAd_id_article_end_native(): String = ad_id_article_end_native
}
