/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method returns an RxJava
 * Observable that sends its request when subscribed. All methods except getLanguages and
 * getCryptoCoinDetailsByUrl take the auth token as an Authorization header argument, so callers
 * must pass it on every call. Query strings and bodies are built only from the method arguments.
 * Several methods share one path and differ only in their parameters or body type, so the method a
 * caller picks decides which fields reach the server.
 */
package app.api

import app.content.item.FeedResponse
import app.crypto.search.ConvertorResponse
import app.crypto.search.CryptoCoinDetailsData
import app.crypto.search.CryptoSearchResponse
import sdk.cricket.core.model.match.CricketMatchDetailData
import app.data.Category
import app.data.CommentCallbackResponse
import app.data.CommentRequest
import app.data.CommentResponse
import app.data.CricketHomeData
import app.data.CricketSchedule
import app.data.FollowPublisherRequest
import app.data.FollowPublisherResponse
import app.data.InterestResponse
import app.data.InterestsAppwiseResponse
import app.data.PersonalizationRequest
import app.data.PostDetails
import app.data.PostImpressionRequest
import app.data.ReactPostRequest
import app.data.ReactPostResponse
import app.data.ReportPostRequest
import app.data.UserCountryUpdateRequest
import app.data.UserDetailsResponse
import app.data.UserDeviceUpdateRequest
import app.data.UserInterestsUpdateRequest
import app.data.UserLanguageUpdateRequest
import app.data.UserNotificationUpdateRequest
import app.data.UserPrivacyUpdateRequest
import app.data.UserSettingsUpdateRequest
import app.data.UserTagsUpdateRequest
import app.data.explore.ExploreData
import app.model.CryptoAlertApi
import app.model.IssueResponseModel
import app.model.PodcastResponse
import app.model.ReportIssueRequest
import lib.core.common.model.AvailabilityResponse
import f.d.a.s.scorecard.CommentaryResponse
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Some methods return Observable<Response<T>>, and others return the bare body type. With the
 * standard RxJava call adapter, a Response-wrapped call delivers a non-2xx reply as a value whose
 * status code and error body can be read. A bare call reports the same reply through onError
 * instead, so its subscribers need an error handler.
 */
interface FeedApiService {

    /**
     * Feed and Content Endpoints
     */
    @GET("get-feeds?")
    fun getFeeds(
        @Header("Authorization") token: String,
        @Query("country_code") countryCode: String,
        @Query("page_number") pageNumber: Int,
        @Query("is_video") isVideo: Boolean,
        @Query("short_video") isShortVideo: Boolean,
        @Query("interests") interests: String,
        @Query("language") language: String,
        @Query("post_source") source: String,
        @Query("feed_type") feedType: String
    ): Observable<Response<FeedResponse>>

    /**
     * This uses the same path and parameters as getFeeds, with first_post added. Retrofit writes
     * query pairs in parameter order, so here feed_type and first_post come before post_source. No
     * argument is nullable, so every key is always present in the URL.
     */
    @GET("get-feeds?")
    fun getFeedsWithFirstPost(
        @Header("Authorization") token: String,
        @Query("country_code") countryCode: String,
        @Query("page_number") pageNumber: Int,
        @Query("is_video") isVideo: Boolean,
        @Query("short_video") isShortVideo: Boolean,
        @Query("interests") interests: String,
        @Query("language") language: String,
        @Query("feed_type") feedType: String,
        @Query("first_post") firstPostId: String,
        @Query("post_source") source: String
    ): Observable<Response<FeedResponse>>

    /**
     * This get-feeds variant sends no is_video or short_video key. interests is a single String,
     * so any list of interests must already be encoded into it by the caller.
     */
    @GET("get-feeds?")
    fun getFeedsByInterests(
        @Header("Authorization") token: String,
        @Query("country_code") countryCode: String,
        @Query("interests") interests: String,
        @Query("page_number") pageNumber: Int,
        @Query("language") language: String,
        @Query("feed_type") feedType: String,
        @Query("first_post") firstPostId: String,
        @Query("post_source") source: String
    ): Observable<Response<FeedResponse>>

    /**
     * This matches getFeedsByInterests minus the firstPostId parameter, so the request carries no
     * first_post key at all.
     */
    @GET("get-feeds?")
    fun getFeedsByInterestsAndSource(
        @Header("Authorization") token: String,
        @Query("country_code") countryCode: String,
        @Query("interests") interests: String,
        @Query("page_number") pageNumber: Int,
        @Query("language") language: String,
        @Query("post_source") source: String,
        @Query("feed_type") feedType: String
    ): Observable<Response<FeedResponse>>

    /**
     * Publisher pages decode into the same FeedResponse type as the get-feeds calls. Only
     * page_number and publisher_id are sent.
     */
    @GET("get-publisher-posts?")
    fun getPublisherPosts(
        @Header("Authorization") token: String,
        @Query("page_number") pageNumber: Int,
        @Query("publisher_id") publisherId: String
    ): Observable<Response<FeedResponse>>

    /**
     * Unlike the other feed calls, this one has no page_number parameter. lang is nullable, and
     * Retrofit drops the lang key from the URL when it is null.
     */
    @GET("get-posts-by-tag")
    fun getPostsByTag(
        @Header("Authorization") token: String,
        @Query("tag") tag: String,
        @Query("post_source") postSource: String,
        @Query("feed_type") feedType: String,
        @Query("lang") lang: String?
    ): Observable<Response<FeedResponse>>

    /**
     * Get post details
     * @param token Auth token
     * @param postId Post ID
     * @param postSource Post source
     * @param feedType Feed type
     * @param pageNumber Optional page number
     */
    @GET("get-posts-details?")
    fun getPostDetails(
        @Header("Authorization") token: String,
        @Query("post_id") postId: String,
        @Query("post_source") postSource: String,
        @Query("feed_type") feedType: String,
        @Query("page_number") pageNumber: Int?
    ): Observable<Response<PostDetails>>

    @GET("get-interests?")
    fun getInterests(
        @Header("Authorization") token: String,
        @Query("lang") lang: String
    ): Observable<InterestResponse>

    /**
     * interests travels as one query value, which Retrofit URL-encodes.
     */
    @GET("get-interests-appwise")
    fun getInterestsAppwise(
        @Header("Authorization") token: String,
        @Query("interests") interests: String
    ): Observable<InterestsAppwiseResponse>

    /**
     * This call sends no Authorization header. The reply must be a JSON array, because it decodes
     * into List<Category>.
     */
    @GET("get-languages")
    fun getLanguages(
        @Query("country_code") countryCode: String
    ): Observable<List<Category>>

    /**
     * Reactions and Engagements
     */
    @POST("react-post")
    fun reactToPost(
        @Header("Authorization") token: String,
        @Body request: ReactPostRequest
    ): Observable<ReactPostResponse>

    @POST("comment-post")
    fun addComment(
        @Header("Authorization") token: String,
        @Body request: CommentRequest
    ): Observable<CommentResponse>

    /**
     * The path keeps a trailing question mark, although the call sends no query parameters and all
     * its data goes in the POST body.
     */
    @POST("follow-publisher?")
    fun followPublisher(
        @Header("Authorization") token: String,
        @Body request: FollowPublisherRequest
    ): Observable<FollowPublisherResponse>

    @POST("report-post")
    fun reportPost(
        @Header("Authorization") token: String,
        @Body request: ReportPostRequest
    ): Observable<JSONObject>

    /**
     * Because the reply is wrapped in Response, a failed impression post can be inspected by
     * status code without terminating the stream.
     */
    @POST("post-impressions")
    fun postImpressions(
        @Header("Authorization") token: String,
        @Body request: PostImpressionRequest
    ): Observable<Response<JSONObject>>

    /**
     * User Management Endpoints
     */
    @GET("user-details")
    fun getUserDetails(
        @Header("Authorization") token: String
    ): Observable<UserDetailsResponse>

    /**
     * update-user is the target of nine methods in this interface. Each posts a different request
     * body type and expects a raw String reply. On the wire, the only difference between these
     * calls is the fields that their body type serializes.
     */
    @POST("update-user")
    fun updateUserInterests(
        @Header("Authorization") token: String,
        @Body request: UserInterestsUpdateRequest
    ): Observable<String>

    @POST("update-user")
    fun updateUserTags(
        @Header("Authorization") token: String,
        @Body request: UserTagsUpdateRequest
    ): Observable<String>

    @POST("update-user")
    fun updateUserLanguage(
        @Header("Authorization") token: String,
        @Body request: UserLanguageUpdateRequest
    ): Observable<String>

    @POST("update-user")
    fun updateUserCountry(
        @Header("Authorization") token: String,
        @Body request: UserCountryUpdateRequest
    ): Observable<String>

    @POST("update-user")
    fun updateUserDevice(
        @Header("Authorization") token: String,
        @Body request: UserDeviceUpdateRequest
    ): Observable<String>

    @POST("update-user")
    fun updateUserPrivacy(
        @Header("Authorization") token: String,
        @Body request: UserPrivacyUpdateRequest
    ): Observable<String>

    @POST("update-user")
    fun updateUserNotifications(
        @Header("Authorization") token: String,
        @Body request: UserNotificationUpdateRequest
    ): Observable<String>

    /**
     * This sits among the update-user methods but posts to report-issues, and it decodes a typed
     * IssueResponseModel rather than a String.
     */
    @POST("report-issues")
    fun reportIssue(
        @Header("Authorization") token: String,
        @Body request: ReportIssueRequest
    ): Observable<IssueResponseModel>

    @POST("update-user")
    fun updateUserSettings(
        @Header("Authorization") token: String,
        @Body request: UserSettingsUpdateRequest
    ): Observable<String>

    @POST("update-user")
    fun updateUserPersonalization(
        @Header("Authorization") token: String,
        @Body request: PersonalizationRequest
    ): Observable<String>

    /**
     * Cricket Endpoints
     */
    @GET("cricket-match-detail")
    fun getCricketMatchDetail(
        @Header("Authorization") token: String,
        @Query("filename") matchId: String,
        @Query("tab") tab: String,
        @Query("post_source") postSource: String,
        @Query("language") language: String
    ): Observable<CricketMatchDetailData>

    /**
     * This uses the same path as getCricketMatchDetail, with innings and over added, and decodes
     * into CommentaryResponse instead of CricketMatchDetailData. In both methods the match id is
     * sent under the filename key.
     */
    @GET("cricket-match-detail")
    fun getCricketInningsDetail(
        @Header("Authorization") token: String,
        @Query("filename") matchId: String,
        @Query("tab") tab: String,
        @Query("innings") innings: Int,
        @Query("over") over: Int,
        @Query("post_source") postSource: String,
        @Query("language") language: String
    ): Observable<CommentaryResponse>


    /**
     * This sends no query parameters and decodes into the same CricketSchedule type as
     * getCricketSchedule.
     */
    @GET("get-cricket-tabs")
    fun getCricketTabs(
        @Header("Authorization") token: String
    ): Observable<Response<CricketSchedule>>

    @GET("get-cricket-schedule")
    fun getCricketSchedule(
        @Header("Authorization") token: String,
        @Query("match_type") matchType: String,
        @Query("page_number") pageNumber: Int,
        @Query("language") language: String
    ): Observable<Response<CricketSchedule>>

    /**
     * language and postSource are nullable and are left out of the URL when null. country and
     * page_number are always sent.
     */
    @GET("cricket-home")
    fun getCricketHome(
        @Header("Authorization") token: String,
        @Query("country") country: String,
        @Query("language") language: String?,
        @Query("page_number") pageNumber: Int,
        @Query("post_source") postSource: String?
    ): Observable<CricketHomeData>

    /**
     * points-table and player-ranking each take only a language and both decode into
     * CommentCallbackResponse.
     */
    @GET("points-table")
    fun getPointsTable(
        @Header("Authorization") token: String,
        @Query("language") language: String
    ): Observable<CommentCallbackResponse>

    @GET("player-ranking")
    fun getPlayerRanking(
        @Header("Authorization") token: String,
        @Query("language") language: String
    ): Observable<CommentCallbackResponse>

    /**
     * Either email or phone_number may be null, and Retrofit omits a null one, so a call can check
     * a single field. The parameter is named authToken here but fills the same Authorization
     * header.
     */
    @GET("check-email-number-availablity")
    fun checkEmailPhoneAvailability(
        @Header("Authorization") authToken: String,
        @Query("email") email: String?,
        @Query("phone_number") phoneNumber: String?
    ): Observable<AvailabilityResponse>

    /**
     * Crypto and Finance Endpoints
     */
    @GET("get-crypto-home")
    fun getCryptoHome(
        @Header("Authorization") token: String,
        @Query("watchlist") isWatchlist: String,
        @Query("currency") currency: String,
        @Query("page_number") pageNumber: Int,
        @Query("feed_type") feedType: String
    ): Observable<Response<CryptoAlertApi.CryptoListData>>

    /**
     * watchlist and order are nullable and omitted when null. In getCryptoHome, watchlist is a
     * required String, so that call always sends the key.
     */
    @GET("get-crypto-details")
    fun getCryptoDetails(
        @Header("Authorization") token: String,
        @Query("watchlist") isWatchlist: String?,
        @Query("order") order: String?,
        @Query("currency") currency: String,
        @Query("page_number") pageNumber: Int
    ): Observable<Response<CryptoAlertApi.CryptoDetailsData>>

    /**
     * Only coinId and currency are required; tab, start, end and feed_type are dropped from the
     * URL when null. The reply decodes into CryptoListData, the same type that getCryptoHome
     * returns.
     */
    @GET("get-coin-details")
    fun getCoinDetails(
        @Header("Authorization") token: String,
        @Query("coin_id") coinId: String,
        @Query("tab") tab: String?,
        @Query("start") start: Long?,
        @Query("end") end: Long?,
        @Query("currency") currency: String,
        @Query("feed_type") feedType: String?
    ): Observable<Response<CryptoAlertApi.CryptoListData>>

    /**
     * coin is sent as one URL-encoded query value.
     */
    @GET("crypto-search")
    fun searchCrypto(
        @Header("Authorization") token: String,
        @Query("coin") coin: String
    ): Observable<Response<CryptoSearchResponse>>

    /**
     * This hits the converter path with no query at all, while getCryptoConverter adds
     * coin_id_list. Both decode into ConvertorResponse.
     */
    @GET("crypto-currency-converter")
    fun getCryptoConverterDefault(
        @Header("Authorization") token: String
    ): Observable<Response<ConvertorResponse>>

    /**
     * coinIdList is a single String, so several coin ids must already be joined into it before the
     * call.
     */
    @GET("crypto-currency-converter")
    fun getCryptoConverter(
        @Header("Authorization") token: String,
        @Query("coin_id_list") coinIdList: String
    ): Observable<Response<ConvertorResponse>>

    /**
     * Crypto Alert Endpoints
     */
    @GET("crypto-alert-view")
    fun getCryptoAlerts(
        @Header("Authorization") token: String
    ): Observable<Response<CryptoAlertApi.CryptoListData>>

    /**
     * Add, modify and delete all post the same CryptoAlertRequest type, so the path is the only
     * thing that distinguishes the three operations.
     */
    @POST("crypto-alert-add")
    fun addCryptoAlert(
        @Header("Authorization") token: String,
        @Body request: CryptoAlertApi.CryptoAlertRequest
    ): Observable<Response<JSONObject>>

    @POST("crypto-alert-modify")
    fun modifyCryptoAlert(
        @Header("Authorization") token: String,
        @Body request: CryptoAlertApi.CryptoAlertRequest
    ): Observable<Response<JSONObject>>

    @POST("crypto-alert-delete")
    fun deleteCryptoAlert(
        @Header("Authorization") token: String,
        @Body request: CryptoAlertApi.CryptoAlertRequest
    ): Observable<Response<JSONObject>>

    @GET
    fun getCryptoCoinDetailsByUrl(
        @Url url: String
    ): Observable<Response<CryptoCoinDetailsData>>

    /**
     * Explore Endpoints
     */
    @GET("explore?")
    fun getExplore(
        @Header("Authorization") token: String,
        @Query("lang") lang: String?,
        @Query("country") country: String,
        @Query("another_interest") anotherInterest: String
    ): Observable<Response<ExploreData>>

    /**
     * Podcast Endpoints
     */
    @GET("podcast-home")
    fun getPodcastHome(
        @Header("Authorization") token: String,
        @Query("language") language: String,
        @Query("page_number") pageNumber: Int,
        @Query("post_source") source: String,
        @Query("feed_type") feedType: String
    ): Observable<Response<PodcastResponse>>

    /**
     * Category pages are selected by the interests string and paged by page_number. Unlike
     * podcast-home, no post_source or feed_type is sent.
     */
    @GET("podcast-category")
    fun getPodcastCategory(
        @Header("Authorization") token: String,
        @Query("interests") interests: String,
        @Query("language") language: String,
        @Query("page_number") pageNumber: Int
    ): Observable<Response<PodcastResponse>>

    /**
     * This fetches episodes for one publisher, paged like getPodcastCategory and decoded into the
     * same PodcastResponse type.
     */
    @GET("podcast-publisher")
    fun getPodcastPublisherEpisodes(
        @Header("Authorization") token: String,
        @Query("publisher_id") publisherId: String,
        @Query("language") language: String,
        @Query("page_number") pageNumber: Int
    ): Observable<Response<PodcastResponse>>
}
