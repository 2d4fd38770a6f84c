/*
 * Maps layout ids and root-view tags to data binding classes for the 75 layouts listed here. A
 * layout id is first turned into a local number from 1 to 75 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that number, checks the view's tag against the one string
 * expected for it, and constructs the matching binding with the given component and view.
 * getLayoutId runs the reverse way, from a tag string to a layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a number from 0 to 14 into a name through InnerBrLookup. All
 * tables are static, filled once by static initializers and only read by the methods here.
 */
package com.calvetec.newsfeedsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemPastMatchBinding;
import app.databinding.ItemSearchStickyIconBinding;
import app.databinding.ListItemStateCovidTrackerBinding;
import app.databinding.ItemCommentaryBallByBallBinding;
import app.databinding.ItemEmptyBinding;
import app.databinding.ItemHashtagsCircleBinding;
import app.databinding.ItemPlayerCommentaryBinding;
import app.databinding.ItemShareCardBinding;
import app.databinding.ItemCommentaryOverBinding;
import app.databinding.NewsItemBinding;
import app.databinding.ProfilePicBinding;
import app.databinding.PlayerRankingBinding;
import app.databinding.ItemPlayerRankingBinding;
import app.databinding.ItemTableTitleBinding;
import app.databinding.ItemCommentaryTabBinding;
import app.databinding.ItemFeedCovidTrackerBinding;
import app.databinding.ItemInterestBinding;
import app.databinding.ItemPlayerScoreBinding;
import app.databinding.ItemTelegramCardBinding;
import app.databinding.ItemCricketHomeViewBinding;
import app.databinding.ItemFeedHashtagsBinding;
import app.databinding.ItemInterestsCardBinding;
import app.databinding.ItemPopularAccountBinding;
import app.databinding.SideTextItemBinding;
import app.databinding.SideTextBindingImpl;
import app.databinding.TabBindingImpl;
import app.databinding.ItemFeedInterestBinding;
import app.databinding.ItemLanguageCardBinding;
import app.databinding.ItemPopularAccountCardBinding;
import app.databinding.ItemTitleIconBinding;
import app.databinding.ItemAdLayoutLargeBinding;
import app.databinding.ItemCryptoAlertListBinding;
import app.databinding.ItemFeedLanguageBinding;
import app.databinding.ItemLanguagesBinding;
import app.databinding.ItemPreferenceBinding;
import app.databinding.ItemTrendingPostCardBinding;
import app.databinding.ItemAddInterestBinding;
import app.databinding.ItemCryptoGainersBinding;
import app.databinding.ItemFeedPostCategoryBinding;
import app.databinding.ItemLiveMatchBinding;
import app.databinding.ItemRatingCardBinding;
import app.databinding.ItemTrendingPostsBinding;
import app.databinding.ItemAlertSelectBinding;
import app.databinding.ItemCryptoLearnTabBinding;
import app.databinding.ItemFeedPostsCategoryCardBinding;
import app.databinding.ItemLiveMatchesViewBinding;
import app.databinding.ItemReelBinding;
import app.databinding.ItemUpcomingMatchBinding;
import app.databinding.ItemBallBinding;
import app.databinding.ItemCryptoPodcastsBinding;
import app.databinding.ItemFeedReelsCardBinding;
import app.databinding.ItemLoadMoreBinding;
import app.databinding.ShareBarBinding;
import app.databinding.VideoFeedItemBinding;
import app.databinding.TitleBinding;
import app.databinding.DetailTextBinding;
import app.databinding.TitleIconItemBinding;
import app.databinding.YoutubeNewsBinding;
import app.databinding.ItemSearchFeedBigBinding;
import app.databinding.LayoutCryptoGainersBinding;
import app.databinding.ItemCoinLinksBinding;
import app.databinding.ItemCryptoTabBinding;
import app.databinding.ItemPostVideoBinding;
import app.databinding.ItemPodcastBinding;
import app.databinding.CryptoRatingCardBinding;
import app.databinding.ItemSearchFeedSmallBinding;
import app.databinding.LayoutCryptoWatchlistBinding;
import app.databinding.PriceTextBinding;
import app.databinding.CoinSymbolBinding;
import app.databinding.NewsCardBinding;
import app.databinding.NewsItemBindingImpl;
import app.databinding.ExpandItemBindingImpl;
import app.databinding.ItemCoinOverviewBinding;
import app.databinding.ItemDescriptionBinding;
import app.databinding.ItemFeedVideosHorizontalCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.cricket.scores.app.R;

/**
 * Holds no instance fields, and every method reads only the static tables, so any number of
 * instances give the same results. Its behaviour changes only by editing the constants, the tables
 * and the switch cases together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 75 with no gaps or repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads any value not above 0
   * as an unknown layout. Adding a layout needs four things: a new number here, a put in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two switches in getDataBinder, and a tag entry
   * in InnerLayoutIdLookup. Without the case, a known id falls through both switches to null.
   */
  private static final int LAYOUT_CRYPTORATINGCARD = 1;

  private static final int LAYOUT_ITEMADLAYOUT = 2;

  private static final int LAYOUT_ITEMADLAYOUTLARGE = 3;

  private static final int LAYOUT_ITEMADDINTEREST = 4;

  private static final int LAYOUT_ITEMALERTSELECT = 5;

  private static final int LAYOUT_ITEMBALL = 6;

  private static final int LAYOUT_ITEMCHOOSEINTEREST = 7;

  private static final int LAYOUT_ITEMCOINLINKS = 8;

  private static final int LAYOUT_ITEMCOINMARKET = 9;

  private static final int LAYOUT_ITEMCOINOVERVIEW = 10;

  private static final int LAYOUT_ITEMCOMMENTARYBALLBYBALL = 11;

  private static final int LAYOUT_ITEMCOMMENTARYOVER = 12;

  private static final int LAYOUT_ITEMCOMMENTARYTAB = 13;

  private static final int LAYOUT_ITEMCRICKETHOMEVIEW = 14;

  private static final int LAYOUT_ITEMCRICKETTAB = 15;

  private static final int LAYOUT_ITEMCRYPTOALERTLIST = 16;

  private static final int LAYOUT_ITEMCRYPTOGAINERS = 17;

  private static final int LAYOUT_ITEMCRYPTOLEARNTAB = 18;

  private static final int LAYOUT_ITEMCRYPTOPODCASTS = 19;

  private static final int LAYOUT_ITEMCRYPTOSEARCH = 20;

  private static final int LAYOUT_ITEMCRYPTOTAB = 21;

  private static final int LAYOUT_ITEMCRYPTOWATCHLIST = 22;

  private static final int LAYOUT_ITEMDESCRIPTION = 23;

  private static final int LAYOUT_ITEMEMPTY = 24;

  private static final int LAYOUT_ITEMFEEDBIG = 25;

  private static final int LAYOUT_ITEMFEEDCOVIDTRACKER = 26;

  private static final int LAYOUT_ITEMFEEDHASHTAGS = 27;

  private static final int LAYOUT_ITEMFEEDINTEREST = 28;

  private static final int LAYOUT_ITEMFEEDLANGUAGE = 29;

  private static final int LAYOUT_ITEMFEEDPOSTCATEGORY = 30;

  private static final int LAYOUT_ITEMFEEDPOSTSCATEGORYCARD = 31;

  private static final int LAYOUT_ITEMFEEDREELSCARD = 32;

  private static final int LAYOUT_ITEMFEEDREPORTISSUE = 33;

  private static final int LAYOUT_ITEMFEEDVIDEO = 34;

  private static final int LAYOUT_ITEMFEEDVIDEOHORIZONTAL = 35;

  private static final int LAYOUT_ITEMFEEDVIDEOSHORIZONTALCARD = 36;

  private static final int LAYOUT_ITEMHASHTAGSCIRCLE = 37;

  private static final int LAYOUT_ITEMHASHTAGSPLATFORM = 38;

  private static final int LAYOUT_ITEMINTEREST = 39;

  private static final int LAYOUT_ITEMINTERESTSCARD = 40;

  private static final int LAYOUT_ITEMLANGUAGECARD = 41;

  private static final int LAYOUT_ITEMLANGUAGES = 42;

  private static final int LAYOUT_ITEMLIVEMATCH = 43;

  private static final int LAYOUT_ITEMLIVEMATCHESVIEW = 44;

  private static final int LAYOUT_ITEMLOADMORE = 45;

  private static final int LAYOUT_ITEMMEDIAIMAGE = 46;

  private static final int LAYOUT_ITEMMEDIAPODCAST = 47;

  private static final int LAYOUT_ITEMNEWSFEEDSMALL = 48;

  private static final int LAYOUT_ITEMPASTMATCH = 49;

  /**
   * Highest number handled by the first switch in getDataBinder; every case from 1 up to this one
   * returns or throws inside that switch.
   */
  private static final int LAYOUT_ITEMPLAYERCOMMENTARY = 50;

  /**
   * Lowest number handled by the second switch. From here to 75 the first switch has no matching
   * case, so control leaves it and continues at the second block.
   */
  private static final int LAYOUT_ITEMPLAYERRANKING = 51;

  private static final int LAYOUT_ITEMPLAYERSCORE = 52;

  private static final int LAYOUT_ITEMPOPULARACCOUNT = 53;

  private static final int LAYOUT_ITEMPOPULARACCOUNTCARD = 54;

  private static final int LAYOUT_ITEMPREFERENCE = 55;

  private static final int LAYOUT_ITEMRATINGCARD = 56;

  private static final int LAYOUT_ITEMREEL = 57;

  private static final int LAYOUT_ITEMRELATEDNATIVEPOST = 58;

  private static final int LAYOUT_ITEMSEARCHFEEDBIG = 59;

  private static final int LAYOUT_ITEMSEARCHFEEDSMALL = 60;

  private static final int LAYOUT_ITEMSEARCHSTICKYHEADER = 61;

  private static final int LAYOUT_ITEMSEARCHSTICKYICON = 62;

  private static final int LAYOUT_ITEMSHARECARD = 63;

  private static final int LAYOUT_ITEMTABLETITLE = 64;

  private static final int LAYOUT_ITEMTELEGRAMCARD = 65;

  private static final int LAYOUT_ITEMTITLE = 66;

  private static final int LAYOUT_ITEMTITLEICON = 67;

  private static final int LAYOUT_ITEMTRENDINGPOSTCARD = 68;

  private static final int LAYOUT_ITEMTRENDINGPOSTS = 69;

  private static final int LAYOUT_ITEMUPCOMINGMATCH = 70;

  private static final int LAYOUT_ITEMVIDEOBIG = 71;

  private static final int LAYOUT_LAYOUTCRYPTOGAINERS = 72;

  private static final int LAYOUT_LAYOUTCRYPTOWATCHLIST = 73;

  private static final int LAYOUT_LISTITEMSTATECOVIDTRACKER = 74;

  /**
   * Highest number. It equals the count of layouts and the capacity 75 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ROWPLAYERRANKINGVIEW = 75;

  /**
   * Keyed by layout id, with the local number as value. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so a lookup over 75 keys takes at most 7 comparisons (2^7 = 128).
   * The capacity 75 matches the puts below, so the backing arrays do not grow while loading. The
   * field is public; the code here only reads it after the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Each layout id goes in once; putting the same key again would replace the
    // earlier number with no error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crypto_rating_card, LAYOUT_CRYPTORATINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_layout, LAYOUT_ITEMADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_layout_large, LAYOUT_ITEMADLAYOUTLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_interest, LAYOUT_ITEMADDINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alert_select, LAYOUT_ITEMALERTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ball, LAYOUT_ITEMBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_interest, LAYOUT_ITEMCHOOSEINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_links, LAYOUT_ITEMCOINLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_market, LAYOUT_ITEMCOINMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_overview, LAYOUT_ITEMCOINOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_ball_by_ball, LAYOUT_ITEMCOMMENTARYBALLBYBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_over, LAYOUT_ITEMCOMMENTARYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_tab, LAYOUT_ITEMCOMMENTARYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricket_home_view, LAYOUT_ITEMCRICKETHOMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricket_tab, LAYOUT_ITEMCRICKETTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_alert_list, LAYOUT_ITEMCRYPTOALERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_gainers, LAYOUT_ITEMCRYPTOGAINERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_learn_tab, LAYOUT_ITEMCRYPTOLEARNTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_podcasts, LAYOUT_ITEMCRYPTOPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_search, LAYOUT_ITEMCRYPTOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_tab, LAYOUT_ITEMCRYPTOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_watchlist, LAYOUT_ITEMCRYPTOWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_description, LAYOUT_ITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_big, LAYOUT_ITEMFEEDBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_covid_tracker, LAYOUT_ITEMFEEDCOVIDTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_hashtags, LAYOUT_ITEMFEEDHASHTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_interest, LAYOUT_ITEMFEEDINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_language, LAYOUT_ITEMFEEDLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_post_category, LAYOUT_ITEMFEEDPOSTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_posts_category_card, LAYOUT_ITEMFEEDPOSTSCATEGORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_reels_card, LAYOUT_ITEMFEEDREELSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_report_issue, LAYOUT_ITEMFEEDREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video, LAYOUT_ITEMFEEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video_horizontal, LAYOUT_ITEMFEEDVIDEOHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_videos_horizontal_card, LAYOUT_ITEMFEEDVIDEOSHORIZONTALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtags_circle, LAYOUT_ITEMHASHTAGSCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtags_platform, LAYOUT_ITEMHASHTAGSPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest, LAYOUT_ITEMINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interests_card, LAYOUT_ITEMINTERESTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_card, LAYOUT_ITEMLANGUAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_languages, LAYOUT_ITEMLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_match, LAYOUT_ITEMLIVEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_matches_view, LAYOUT_ITEMLIVEMATCHESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_image, LAYOUT_ITEMMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_podcast, LAYOUT_ITEMMEDIAPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_feed_small, LAYOUT_ITEMNEWSFEEDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_past_match, LAYOUT_ITEMPASTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_commentary, LAYOUT_ITEMPLAYERCOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_ranking, LAYOUT_ITEMPLAYERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_score, LAYOUT_ITEMPLAYERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_account, LAYOUT_ITEMPOPULARACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_account_card, LAYOUT_ITEMPOPULARACCOUNTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference, LAYOUT_ITEMPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_card, LAYOUT_ITEMRATINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reel, LAYOUT_ITEMREEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_native_post, LAYOUT_ITEMRELATEDNATIVEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_feed_big, LAYOUT_ITEMSEARCHFEEDBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_feed_small, LAYOUT_ITEMSEARCHFEEDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sticky_header, LAYOUT_ITEMSEARCHSTICKYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sticky_icon, LAYOUT_ITEMSEARCHSTICKYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_card, LAYOUT_ITEMSHARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_title, LAYOUT_ITEMTABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_telegram_card, LAYOUT_ITEMTELEGRAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_icon, LAYOUT_ITEMTITLEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_post_card, LAYOUT_ITEMTRENDINGPOSTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_posts, LAYOUT_ITEMTRENDINGPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_match, LAYOUT_ITEMUPCOMINGMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_big, LAYOUT_ITEMVIDEOBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crypto_gainers, LAYOUT_LAYOUTCRYPTOGAINERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crypto_watchlist, LAYOUT_LAYOUTCRYPTOWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_state_covid_tracker, LAYOUT_LISTITEMSTATECOVIDTRACKER);
    // The puts here number 75, the same as the constants. A layout left out of this block gets 0
    // from get and is treated as unknown, even if it has a case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_player_ranking_view, LAYOUT_ROWPLAYERRANKINGVIEW);
  }

  /**
   * Builds the binding for one inflated layout root. Example: R.layout.item_ball gives 6, the
   * switch picks LAYOUT_ITEMBALL, and a tag equal to "layout/item_ball_0" yields a new
   * ItemBallBinding. Numbers 1 to 50 are settled in the first block and 51 to 75 in the second. An
   * id absent from the table yields null; a known id whose view has no tag throws
   * RuntimeException, and one with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id not in the table. Both blocks then skip, and
    // the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts this mapper does not list
      // need no tag.
      final Object tag = view.getTag();
      // A missing tag fails with an unchecked RuntimeException before the switch, for any known
      // layout, and the caller gets no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers numbers 1 to 50 only. Every case either returns a binding or throws, so no case
      // falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_CRYPTORATINGCARD: {
          // Each case calls equals on the string literal rather than on tag, so a tag of any type
          // is compared without a cast. Any value but this exact string, such as one with another
          // suffix, reaches the throw below.
          if ("layout/crypto_rating_card_0".equals(tag)) {
            return new CryptoRatingCardBinding(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which uses its toString.
          throw new IllegalArgumentException("The tag for crypto_rating_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADLAYOUT: {
          if ("layout/item_ad_layout_0".equals(tag)) {
            // The class built for item_ad_layout does not carry this layout's name, so searching
            // by layout name will not find where it is created; the switch cases are the place to
            // look.
            return new SideTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADLAYOUTLARGE: {
          if ("layout/item_ad_layout_large_0".equals(tag)) {
            return new ItemAdLayoutLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_layout_large is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDINTEREST: {
          if ("layout/item_add_interest_0".equals(tag)) {
            return new ItemAddInterestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALERTSELECT: {
          if ("layout/item_alert_select_0".equals(tag)) {
            return new ItemAlertSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alert_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALL: {
          if ("layout/item_ball_0".equals(tag)) {
            return new ItemBallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ball is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEINTEREST: {
          if ("layout/item_choose_interest_0".equals(tag)) {
            // TitleBinding is created only in this case, for item_choose_interest; no other layout
            // in either switch builds it.
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINLINKS: {
          if ("layout/item_coin_links_0".equals(tag)) {
            return new ItemCoinLinksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_links is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINMARKET: {
          if ("layout/item_coin_market_0".equals(tag)) {
            // PriceTextBinding is created only here, for item_coin_market, so a change to that
            // class affects this one layout.
            return new PriceTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINOVERVIEW: {
          if ("layout/item_coin_overview_0".equals(tag)) {
            return new ItemCoinOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTARYBALLBYBALL: {
          if ("layout/item_commentary_ball_by_ball_0".equals(tag)) {
            return new ItemCommentaryBallByBallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commentary_ball_by_ball is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTARYOVER: {
          if ("layout/item_commentary_over_0".equals(tag)) {
            return new ItemCommentaryOverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commentary_over is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTARYTAB: {
          if ("layout/item_commentary_tab_0".equals(tag)) {
            return new ItemCommentaryTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commentary_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRICKETHOMEVIEW: {
          if ("layout/item_cricket_home_view_0".equals(tag)) {
            return new ItemCricketHomeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricket_home_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRICKETTAB: {
          if ("layout/item_cricket_tab_0".equals(tag)) {
            // TabBindingImpl is built here for item_cricket_tab, while item_commentary_tab and
            // item_crypto_tab each build a class named after their own layout.
            return new TabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricket_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRYPTOALERTLIST: {
          if ("layout/item_crypto_alert_list_0".equals(tag)) {
            return new ItemCryptoAlertListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crypto_alert_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRYPTOGAINERS: {
          if ("layout/item_crypto_gainers_0".equals(tag)) {
            return new ItemCryptoGainersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crypto_gainers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRYPTOLEARNTAB: {
          if ("layout/item_crypto_learn_tab_0".equals(tag)) {
            return new ItemCryptoLearnTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crypto_learn_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRYPTOPODCASTS: {
          if ("layout/item_crypto_podcasts_0".equals(tag)) {
            return new ItemCryptoPodcastsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crypto_podcasts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRYPTOSEARCH: {
          if ("layout/item_crypto_search_0".equals(tag)) {
            // DetailTextBinding is created only in this case, for item_crypto_search.
            return new DetailTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crypto_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRYPTOTAB: {
          if ("layout/item_crypto_tab_0".equals(tag)) {
            return new ItemCryptoTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crypto_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRYPTOWATCHLIST: {
          if ("layout/item_crypto_watchlist_0".equals(tag)) {
            // CoinSymbolBinding serves item_crypto_watchlist, while layout_crypto_watchlist
            // (number 73) builds LayoutCryptoWatchlistBinding; the two watchlist layouts have
            // separate numbers, tags and bindings.
            return new CoinSymbolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crypto_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESCRIPTION: {
          if ("layout/item_description_0".equals(tag)) {
            return new ItemDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBIG: {
          if ("layout/item_feed_big_0".equals(tag)) {
            // item_feed_big builds NewsItemBinding, while item_news_feed_small (number 48) builds
            // the separate class NewsItemBindingImpl. The names differ only by a suffix, so a
            // change to either case should be checked against the other.
            return new NewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDCOVIDTRACKER: {
          if ("layout/item_feed_covid_tracker_0".equals(tag)) {
            return new ItemFeedCovidTrackerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_covid_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDHASHTAGS: {
          if ("layout/item_feed_hashtags_0".equals(tag)) {
            return new ItemFeedHashtagsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_hashtags is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDINTEREST: {
          if ("layout/item_feed_interest_0".equals(tag)) {
            return new ItemFeedInterestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDLANGUAGE: {
          if ("layout/item_feed_language_0".equals(tag)) {
            return new ItemFeedLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDPOSTCATEGORY: {
          if ("layout/item_feed_post_category_0".equals(tag)) {
            return new ItemFeedPostCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_post_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDPOSTSCATEGORYCARD: {
          if ("layout/item_feed_posts_category_card_0".equals(tag)) {
            return new ItemFeedPostsCategoryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_posts_category_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDREELSCARD: {
          if ("layout/item_feed_reels_card_0".equals(tag)) {
            return new ItemFeedReelsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_reels_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDREPORTISSUE: {
          if ("layout/item_feed_report_issue_0".equals(tag)) {
            // TitleIconItemBinding here and ItemTitleIconBinding for item_title_icon (number 67)
            // are different classes with similar names, each built for its own layout.
            return new TitleIconItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_report_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDVIDEO: {
          if ("layout/item_feed_video_0".equals(tag)) {
            // item_feed_video builds ItemPostVideoBinding; the two horizontal video layouts that
            // follow use numbers 35 and 36 and build other classes.
            return new ItemPostVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDVIDEOHORIZONTAL: {
          if ("layout/item_feed_video_horizontal_0".equals(tag)) {
            // item_feed_video_horizontal and item_feed_videos_horizontal_card differ by one
            // letter. They are separate layouts with their own numbers, tag strings and bindings.
            return new NewsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_video_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDVIDEOSHORIZONTALCARD: {
          if ("layout/item_feed_videos_horizontal_card_0".equals(tag)) {
            return new ItemFeedVideosHorizontalCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_videos_horizontal_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHASHTAGSCIRCLE: {
          if ("layout/item_hashtags_circle_0".equals(tag)) {
            return new ItemHashtagsCircleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hashtags_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHASHTAGSPLATFORM: {
          if ("layout/item_hashtags_platform_0".equals(tag)) {
            // ProfilePicBinding is created only here, for item_hashtags_platform, while
            // item_hashtags_circle just above builds ItemHashtagsCircleBinding.
            return new ProfilePicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hashtags_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEREST: {
          if ("layout/item_interest_0".equals(tag)) {
            return new ItemInterestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERESTSCARD: {
          if ("layout/item_interests_card_0".equals(tag)) {
            return new ItemInterestsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interests_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGECARD: {
          if ("layout/item_language_card_0".equals(tag)) {
            return new ItemLanguageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGES: {
          if ("layout/item_languages_0".equals(tag)) {
            return new ItemLanguagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEMATCH: {
          if ("layout/item_live_match_0".equals(tag)) {
            return new ItemLiveMatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEMATCHESVIEW: {
          if ("layout/item_live_matches_view_0".equals(tag)) {
            return new ItemLiveMatchesViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_matches_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADMORE: {
          if ("layout/item_load_more_0".equals(tag)) {
            return new ItemLoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAIMAGE: {
          if ("layout/item_media_image_0".equals(tag)) {
            // YoutubeNewsBinding serves item_media_image, and the next case, item_media_podcast,
            // builds ItemPodcastBinding; neither class is created anywhere else.
            return new YoutubeNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAPODCAST: {
          if ("layout/item_media_podcast_0".equals(tag)) {
            return new ItemPodcastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSFEEDSMALL: {
          if ("layout/item_news_feed_small_0".equals(tag)) {
            // NewsItemBindingImpl is distinct from NewsItemBinding built for item_feed_big (number
            // 25).
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_feed_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASTMATCH: {
          if ("layout/item_past_match_0".equals(tag)) {
            return new ItemPastMatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_past_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERCOMMENTARY: {
          if ("layout/item_player_commentary_0".equals(tag)) {
            return new ItemPlayerCommentaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_commentary is invalid. Received: " + tag);
        }
      }
    }
    // Reached with a number above 0 only for 51 to 75, since every case from 1 to 50 returned or
    // threw above. The tag is read and null-checked again because the first block's tag variable
    // is out of scope here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers 51 to 75. As in the first switch, each case returns or throws, so leaving this
      // switch without a result cannot happen for a number in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPLAYERRANKING: {
          if ("layout/item_player_ranking_0".equals(tag)) {
            // item_player_ranking builds ItemPlayerRankingBinding, while row_player_ranking_view
            // (number 75) builds PlayerRankingBinding; these are separate layouts and classes.
            return new ItemPlayerRankingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERSCORE: {
          if ("layout/item_player_score_0".equals(tag)) {
            return new ItemPlayerScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARACCOUNT: {
          if ("layout/item_popular_account_0".equals(tag)) {
            return new ItemPopularAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARACCOUNTCARD: {
          if ("layout/item_popular_account_card_0".equals(tag)) {
            return new ItemPopularAccountCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_account_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERENCE: {
          if ("layout/item_preference_0".equals(tag)) {
            return new ItemPreferenceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATINGCARD: {
          if ("layout/item_rating_card_0".equals(tag)) {
            return new ItemRatingCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREEL: {
          if ("layout/item_reel_0".equals(tag)) {
            return new ItemReelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDNATIVEPOST: {
          if ("layout/item_related_native_post_0".equals(tag)) {
            // ShareBarBinding is created only here, for item_related_native_post.
            return new ShareBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_native_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHFEEDBIG: {
          if ("layout/item_search_feed_big_0".equals(tag)) {
            return new ItemSearchFeedBigBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_feed_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHFEEDSMALL: {
          if ("layout/item_search_feed_small_0".equals(tag)) {
            return new ItemSearchFeedSmallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_feed_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSTICKYHEADER: {
          if ("layout/item_search_sticky_header_0".equals(tag)) {
            // ExpandItemBindingImpl serves item_search_sticky_header, while the sticky icon layout
            // in the next case builds ItemSearchStickyIconBinding.
            return new ExpandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_sticky_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSTICKYICON: {
          if ("layout/item_search_sticky_icon_0".equals(tag)) {
            return new ItemSearchStickyIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_sticky_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARECARD: {
          if ("layout/item_share_card_0".equals(tag)) {
            return new ItemShareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLETITLE: {
          if ("layout/item_table_title_0".equals(tag)) {
            return new ItemTableTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTELEGRAMCARD: {
          if ("layout/item_telegram_card_0".equals(tag)) {
            return new ItemTelegramCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_telegram_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if ("layout/item_title_0".equals(tag)) {
            // SideTextItemBinding for item_title is not the same class as SideTextBindingImpl,
            // which item_ad_layout builds in the first switch.
            return new SideTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEICON: {
          if ("layout/item_title_icon_0".equals(tag)) {
            return new ItemTitleIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDINGPOSTCARD: {
          if ("layout/item_trending_post_card_0".equals(tag)) {
            return new ItemTrendingPostCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trending_post_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDINGPOSTS: {
          if ("layout/item_trending_posts_0".equals(tag)) {
            return new ItemTrendingPostsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trending_posts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPCOMINGMATCH: {
          if ("layout/item_upcoming_match_0".equals(tag)) {
            return new ItemUpcomingMatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOBIG: {
          if ("layout/item_video_big_0".equals(tag)) {
            // VideoFeedItemBinding is created only here, for item_video_big.
            return new VideoFeedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_big is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCRYPTOGAINERS: {
          if ("layout/layout_crypto_gainers_0".equals(tag)) {
            return new LayoutCryptoGainersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_crypto_gainers is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCRYPTOWATCHLIST: {
          if ("layout/layout_crypto_watchlist_0".equals(tag)) {
            return new LayoutCryptoWatchlistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_crypto_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATECOVIDTRACKER: {
          if ("layout/list_item_state_covid_tracker_0".equals(tag)) {
            return new ListItemStateCovidTrackerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_state_covid_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPLAYERRANKINGVIEW: {
          if ("layout/row_player_ranking_view_0".equals(tag)) {
            // Last case; it must stay matched with the final entries of INTERNAL_LAYOUT_ID_LOOKUP
            // and InnerLayoutIdLookup for row_player_ranking_view.
            return new PlayerRankingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_player_ranking_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because all 75 numbers
    // have a case that returns or throws.
    return null;
  }

  /**
   * Takes an array of root views instead of one. It returns null for a null or empty array and for
   * an unknown id. For a known id it checks only the first view's tag, throwing RuntimeException
   * if that tag is null, and otherwise also returns null, because no switch follows the check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first, so views[0] below cannot fail with a
    // NullPointerException or an index error for these inputs.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Example: "layout/item_reel_0" gives
   * R.layout.item_reel, which INTERNAL_LAYOUT_ID_LOOKUP then turns into 57. A null or unlisted tag
   * gives 0, the same value that marks an unknown id in the other table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching InnerLayoutIdLookup, so a null tag neither loads that nested class
    // nor reaches the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is tested for null before unboxing; returning it directly as an int would throw
    // NullPointerException for a tag not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the number up in InnerBrLookup. Example: 12 gives "position" and 0 gives "_all". A
   * number outside 0 to 14 gives null, because SparseArray.get returns null for a missing key. The
   * first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding a new instance of the mapper from
   * androidx.databinding.library.baseAdapters. That mapper is the only one listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one; the bare name would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so its table is built on the first convertBrIdToString call rather
   * than when DataBinderMapperImpl loads. Java initializes a class on first use of one of its
   * static fields.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 15 equals the entries 0 to 14 put below, so the sparse array does not grow while
     * loading.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Keys run from 0 to 14 without gaps, and each name appears once. A lookup finds the key by
      // binary search, as for the layout table.
      sKeys.put(0, "_all");
      sKeys.put(1, "ad_unit");
      sKeys.put(2, "buildConfig");
      sKeys.put(3, "card");
      sKeys.put(4, "feedListener");
      sKeys.put(5, "feedSDK");
      sKeys.put(6, "interest");
      sKeys.put(7, "item");
      sKeys.put(8, "language");
      sKeys.put(9, "listener");
      sKeys.put(10, "onAttachedListener");
      sKeys.put(11, "onDetachedListener");
      sKeys.put(12, "position");
      sKeys.put(13, "tab");
      sKeys.put(14, "view");
    }
  }

  /**
   * Nested, so its map is built on the first getLayoutId call with a non-null tag and not when the
   * outer class loads. Each key is the exact tag string tested in getDataBinder, and each value is
   * a layout id also keyed in INTERNAL_LAYOUT_ID_LOOKUP. A tag passed through getLayoutId and then
   * that table therefore leads back to the case that accepts it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 75 up to a table of 128, with a threshold of 96 at
     * load factor 0.75, so the 75 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Keys must equal the literals checked in getDataBinder character for character; otherwise a
      // tag accepted in one place is rejected or unknown in the other.
      sKeys.put("layout/crypto_rating_card_0", R.layout.crypto_rating_card);
      sKeys.put("layout/item_ad_layout_0", R.layout.item_ad_layout);
      sKeys.put("layout/item_ad_layout_large_0", R.layout.item_ad_layout_large);
      sKeys.put("layout/item_add_interest_0", R.layout.item_add_interest);
      sKeys.put("layout/item_alert_select_0", R.layout.item_alert_select);
      sKeys.put("layout/item_ball_0", R.layout.item_ball);
      sKeys.put("layout/item_choose_interest_0", R.layout.item_choose_interest);
      sKeys.put("layout/item_coin_links_0", R.layout.item_coin_links);
      sKeys.put("layout/item_coin_market_0", R.layout.item_coin_market);
      sKeys.put("layout/item_coin_overview_0", R.layout.item_coin_overview);
      sKeys.put("layout/item_commentary_ball_by_ball_0", R.layout.item_commentary_ball_by_ball);
      sKeys.put("layout/item_commentary_over_0", R.layout.item_commentary_over);
      sKeys.put("layout/item_commentary_tab_0", R.layout.item_commentary_tab);
      sKeys.put("layout/item_cricket_home_view_0", R.layout.item_cricket_home_view);
      sKeys.put("layout/item_cricket_tab_0", R.layout.item_cricket_tab);
      sKeys.put("layout/item_crypto_alert_list_0", R.layout.item_crypto_alert_list);
      sKeys.put("layout/item_crypto_gainers_0", R.layout.item_crypto_gainers);
      sKeys.put("layout/item_crypto_learn_tab_0", R.layout.item_crypto_learn_tab);
      sKeys.put("layout/item_crypto_podcasts_0", R.layout.item_crypto_podcasts);
      sKeys.put("layout/item_crypto_search_0", R.layout.item_crypto_search);
      sKeys.put("layout/item_crypto_tab_0", R.layout.item_crypto_tab);
      sKeys.put("layout/item_crypto_watchlist_0", R.layout.item_crypto_watchlist);
      sKeys.put("layout/item_description_0", R.layout.item_description);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_feed_big_0", R.layout.item_feed_big);
      sKeys.put("layout/item_feed_covid_tracker_0", R.layout.item_feed_covid_tracker);
      sKeys.put("layout/item_feed_hashtags_0", R.layout.item_feed_hashtags);
      sKeys.put("layout/item_feed_interest_0", R.layout.item_feed_interest);
      sKeys.put("layout/item_feed_language_0", R.layout.item_feed_language);
      sKeys.put("layout/item_feed_post_category_0", R.layout.item_feed_post_category);
      sKeys.put("layout/item_feed_posts_category_card_0", R.layout.item_feed_posts_category_card);
      sKeys.put("layout/item_feed_reels_card_0", R.layout.item_feed_reels_card);
      sKeys.put("layout/item_feed_report_issue_0", R.layout.item_feed_report_issue);
      sKeys.put("layout/item_feed_video_0", R.layout.item_feed_video);
      sKeys.put("layout/item_feed_video_horizontal_0", R.layout.item_feed_video_horizontal);
      sKeys.put("layout/item_feed_videos_horizontal_card_0", R.layout.item_feed_videos_horizontal_card);
      sKeys.put("layout/item_hashtags_circle_0", R.layout.item_hashtags_circle);
      sKeys.put("layout/item_hashtags_platform_0", R.layout.item_hashtags_platform);
      sKeys.put("layout/item_interest_0", R.layout.item_interest);
      sKeys.put("layout/item_interests_card_0", R.layout.item_interests_card);
      sKeys.put("layout/item_language_card_0", R.layout.item_language_card);
      sKeys.put("layout/item_languages_0", R.layout.item_languages);
      sKeys.put("layout/item_live_match_0", R.layout.item_live_match);
      sKeys.put("layout/item_live_matches_view_0", R.layout.item_live_matches_view);
      sKeys.put("layout/item_load_more_0", R.layout.item_load_more);
      sKeys.put("layout/item_media_image_0", R.layout.item_media_image);
      sKeys.put("layout/item_media_podcast_0", R.layout.item_media_podcast);
      sKeys.put("layout/item_news_feed_small_0", R.layout.item_news_feed_small);
      sKeys.put("layout/item_past_match_0", R.layout.item_past_match);
      sKeys.put("layout/item_player_commentary_0", R.layout.item_player_commentary);
      sKeys.put("layout/item_player_ranking_0", R.layout.item_player_ranking);
      sKeys.put("layout/item_player_score_0", R.layout.item_player_score);
      sKeys.put("layout/item_popular_account_0", R.layout.item_popular_account);
      sKeys.put("layout/item_popular_account_card_0", R.layout.item_popular_account_card);
      sKeys.put("layout/item_preference_0", R.layout.item_preference);
      sKeys.put("layout/item_rating_card_0", R.layout.item_rating_card);
      sKeys.put("layout/item_reel_0", R.layout.item_reel);
      sKeys.put("layout/item_related_native_post_0", R.layout.item_related_native_post);
      sKeys.put("layout/item_search_feed_big_0", R.layout.item_search_feed_big);
      sKeys.put("layout/item_search_feed_small_0", R.layout.item_search_feed_small);
      sKeys.put("layout/item_search_sticky_header_0", R.layout.item_search_sticky_header);
      sKeys.put("layout/item_search_sticky_icon_0", R.layout.item_search_sticky_icon);
      sKeys.put("layout/item_share_card_0", R.layout.item_share_card);
      sKeys.put("layout/item_table_title_0", R.layout.item_table_title);
      sKeys.put("layout/item_telegram_card_0", R.layout.item_telegram_card);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_title_icon_0", R.layout.item_title_icon);
      sKeys.put("layout/item_trending_post_card_0", R.layout.item_trending_post_card);
      sKeys.put("layout/item_trending_posts_0", R.layout.item_trending_posts);
      sKeys.put("layout/item_upcoming_match_0", R.layout.item_upcoming_match);
      sKeys.put("layout/item_video_big_0", R.layout.item_video_big);
      sKeys.put("layout/layout_crypto_gainers_0", R.layout.layout_crypto_gainers);
      sKeys.put("layout/layout_crypto_watchlist_0", R.layout.layout_crypto_watchlist);
      sKeys.put("layout/list_item_state_covid_tracker_0", R.layout.list_item_state_covid_tracker);
      // Last of 75 entries; the count matches the constants and INTERNAL_LAYOUT_ID_LOOKUP, and
      // every layout listed there needs its tag here too.
      sKeys.put("layout/row_player_ranking_view_0", R.layout.row_player_ranking_view);
    }
  }
}
