/*
 * Binds a feed row from three variables, a feed card, an event listener and a position, each
 * marking a bit in dirtyFlags when set through setVariable; executeBindings turns those bits into
 * view updates. All shown data comes from the card's first news item. That covers the publisher
 * picture, name and time, the platform, the title and description, the first media image, the
 * comment count, the reacted state and six reaction counts. Five click listeners route through
 * _internalCallbackOnClick, which reads the variables at click time. They are therefore attached
 * only on a full rebind, and a later listener or position change needs no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.binding.callback.BindingClickListener;
import app.listener.OnFeedItemEventListener;
import live.cricket.scores.app.R;

public class YoutubeNewsBinding extends MediaFeedBinding implements BindingClickListener.ClickHandler {

  /**
   * Puts eight view ids in slots 19 to 26 of the 27-slot array mapBindings fills; slot 0 is the
   * root LinearLayout and slots 1 to 18 hold the other views the constructor casts.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlYoutube, 19);
    sViewsWithIds.put(R.id.ivYouTubeThumbnail, 20);
    sViewsWithIds.put(R.id.news_item_share_small, 21);
    sViewsWithIds.put(R.id.news_item_whatsapp_share_small, 22);
    sViewsWithIds.put(R.id.llComment, 23);
    sViewsWithIds.put(R.id.ivComment, 24);
    sViewsWithIds.put(R.id.divider, 25);
    sViewsWithIds.put(R.id.divider2, 26);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener hideClickListener;
  @Nullable
  public final android.view.View.OnClickListener shareClickListener;
  @Nullable
  public final android.view.View.OnClickListener likeClickListener;
  @Nullable
  public final android.view.View.OnClickListener whatsAppClickListener;
  @Nullable
  public final android.view.View.OnClickListener rootClickListener;

  // runtime
  public long dirtyFlags = 0xffffffffffffffffL;

  public YoutubeNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 sizes the array to hold indexes 0 through 26.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  // the views are mapped once and shared by the super call and the fields
  private YoutubeNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Each slot is cast to the type the base constructor expects at that position, so a view of
    // another type in a slot fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (View) bindings[25]
        , (View) bindings[26]
        , (AppCompatImageView) bindings[24]
        , (AppCompatImageView) bindings[14]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[10]
        , (View) bindings[9]
        , (AppCompatImageView) bindings[17]
        , (AppCompatImageView) bindings[18]
        , (ImageView) bindings[20]
        , (LinearLayout) bindings[23]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[12]
        , (AppCompatImageView) bindings[8]
        , (CircleImageView) bindings[1]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[21]
        , (AppCompatTextView) bindings[11]
        , (AppCompatImageView) bindings[22]
        , (RelativeLayout) bindings[19]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[2]);

    // initialize components
    this.likeIcon.setTag(null);
    // The bound views' plain tags are cleared; rootLayout is taken from slot 0 in between because
    // this class declares it.
    this.platformIcon.setTag(null);
    this.youtubeLabel.setTag(null);
    this.youtubeBadge.setTag(null);
    this.shareIcon.setTag(null);
    this.whatsAppIcon.setTag(null);
    this.likeLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerText.setTag(null);
    this.thumbnailImage.setTag(null);
    this.avatar.setTag(null);
    this.hideIcon.setTag(null);
    this.publishedTimeText.setTag(null);
    this.publisherNameText.setTag(null);
    this.titleText.setTag(null);
    this.commentCountText.setTag(null);
    this.shareCountText.setTag(null);
    this.likesText.setTag(null);
    this.sourceText.setTag(null);
    // Links root to this binding so the binding can be found from the view.
    setRootTag(root);
    // listeners
    hideClickListener = new BindingClickListener(this, 2);
    shareClickListener = new BindingClickListener(this, 4);
    likeClickListener = new BindingClickListener(this, 3);
    whatsAppClickListener = new BindingClickListener(this, 5);
    rootClickListener = new BindingClickListener(this, 1);

    // Leaves only the 0x8 bit set and schedules executeBindings, which then binds feed views,
    // click listeners and fonts in one pass.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // Variables are copied to locals at click time, so a click uses whatever listener, position
    // and feed are set then; with no listener the click does nothing, and a null position is
    // passed on unchanged.
    switch(sourceId) {
      case 1: {
        java.lang.Integer position = this.position;
        OnFeedItemEventListener listener = this.listener;
        if (listener != null) {
          listener.onFeedItemReport(view,position);
        }
        break;
      }
      case 2: {
        java.lang.Integer position = this.position;
        OnFeedItemEventListener listener = this.listener;
        if (listener != null) {
          listener.onFeedItemHide(view,position);
        }
        break;
      }
      case 3: {
        app.content.item.FeedCard feedCard = this.feed;
        java.lang.Integer position = this.position;
        OnFeedItemEventListener listener = this.listener;
        if (listener != null) {
          listener.onFeedItemLike(view,position,feedCard);
        }
        break;
      }
      // Share and WhatsApp both call onFeedItemToggle; only the last argument differs, false here
      // and true in case 5.
      case 4: {
        app.content.item.FeedCard feedCard = this.feed;
        java.lang.Integer position = this.position;
        OnFeedItemEventListener listener = this.listener;
        if (listener != null) {
          listener.onFeedItemToggle(view,position,feedCard,false);
        }
        break;
      }
      case 5: {
        app.content.item.FeedCard feedCard = this.feed;
        java.lang.Integer position = this.position;
        OnFeedItemEventListener listener = this.listener;
        if (listener != null) {
          listener.onFeedItemToggle(view,position,feedCard,true);
        }
        break;
      }
    }
  }
  @Override
  public void invalidateAll() {
    // Assigning rather than OR-ing drops pending 0x1, 0x2 or 0x4 bits, which loses nothing because
    // 0x8 alone makes executeBindings redo the feed views, listeners and fonts.
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the bits, and again after any
      // setVariable that matches a variable.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Bits: 0x1 feed (id 3), 0x2 listener (id 9), 0x4 position (id 12), 0x8 full rebind. Example:
    // setVariable(9, l) ORs in 0x2 and returns true; any other id changes nothing and returns
    // false, so the caller knows this binding has no such variable.
    boolean variableSet = true;
    if (3 == variableId) {
      this.feed = (FeedCard) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      // Observers of this binding hear of the change before the rebind is queued.
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else if (9 == variableId) {
      this.listener = (OnFeedItemEventListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
    }
    else if (12 == variableId) {
      this.position = (Integer) variable;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding was built with zero observed fields, so no field change ever reaches here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The snapshot and clear happen under the lock so a setVariable arriving during this pass
      // sets fresh bits for the next pass rather than being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FeedCard feed = this.feed;
    // 0x1 marks a changed feed, 0x8 a full rebind
    long feedDirtyFlags = dirtyFlags & 0x9L;
    String publisherProfilePic;
    String platform;
    String reacted;
    String publishedOn;
    int laughCount;
    int loveCount;
    int angryCount;
    String title;
    String appCommentsText;
    boolean isVideo;
    String firstMedia;
    int sadCount;
    String description;
    int wowCount;
    int likeCount;
    String publisherName;
    // Only the 0x1 or 0x8 bit reads the feed. Example: with dirtyFlags 0x4 after a position
    // change, 0x4 & 0x9 is 0, so this pass touches no view.
    if (feedDirtyFlags != 0) {
      List<NewsItem> items;
      // Each link (feed, items, first item, reactions and content) falls back to null, so a gap
      // leaves strings null and counts 0 instead of throwing.
      if (feed != null) {
        items = feed.getItems();
      } else {
        items = null;
      }
      // read feed.items.get(0)
      NewsItem firstItem;
      if (items != null) {
        // getFromList returns null when index 0 is out of range, so an empty item list reads like
        // a missing one.
        firstItem = ViewDataBinding.getFromList(items, 0);
      } else {
        firstItem = null;
      }
      NewsItem.ReactionsCount reactionsCount;
      FeedContent content;
      Integer appComments;
      Boolean video;
      if (firstItem != null) {
        reactionsCount = firstItem.getReactionsCount();
        publisherProfilePic = firstItem.getPublisherProfilePic();
        platform = firstItem.getPlatform();
        reacted = firstItem.isReacted();
        content = firstItem.getContent();
        appComments = firstItem.getAppComments();
        video = firstItem.isVideo();
        publisherName = firstItem.getPublisherName();
        publishedOn = firstItem.getPublishedOn();
      } else {
        publishedOn = null;
        reactionsCount = null;
        publisherProfilePic = null;
        platform = null;
        reacted = null;
        content = null;
        appComments = null;
        video = null;
        publisherName = null;
      }
      if (reactionsCount != null) {
        likeCount = reactionsCount.getLikeCount();
        sadCount = reactionsCount.getSadCount();
        laughCount = reactionsCount.getLaughCount();
        loveCount = reactionsCount.getLoveCount();
        angryCount = reactionsCount.getAngryCount();
        wowCount = reactionsCount.getWowCount();
      } else {
        wowCount = 0;
        likeCount = 0;
        sadCount = 0;
        laughCount = 0;
        loveCount = 0;
        angryCount = 0;
      }
      List<String> mediaList;
      if (content != null) {
        mediaList = content.getMediaList();
        description = content.getDescription();
        title = content.getTitle();
      } else {
        mediaList = null;
        title = null;
        description = null;
      }
      // Example: 12 comments become the text "12"; a null count keeps the text null, not "null".
      appCommentsText = appComments != null ? appComments.toString() : null;
      // safeUnbox turns a null Boolean into false, so a missing flag counts as not video.
      isVideo = ViewDataBinding.safeUnbox(video);
      if (mediaList != null) {
        // As with the item lookup, getFromList returns null for an empty media list.
        firstMedia = ViewDataBinding.getFromList(mediaList, 0);
      } else {
        firstMedia = null;
      }
    } else {
      publishedOn = null;
      likeCount = 0;
      publisherProfilePic = null;
      firstMedia = null;
      platform = null;
      reacted = null;
      title = null;
      appCommentsText = null;
      isVideo = false;
      sadCount = 0;
      wowCount = 0;
      laughCount = 0;
      loveCount = 0;
      angryCount = 0;
      publisherName = null;
      description = null;
    }
    long fullRebindFlags = dirtyFlags & 0x8L;
    int fontRes;
    // Both font branches depend on 0x8, so the font calls below always receive roboto_regular.
    if (fullRebindFlags != 0) {
      fontRes = R.font.roboto_regular;
    } else {
      fontRes = 0;
    }
    // Feed views refresh on a feed change or full rebind; with no first item they get null text
    // and zero reaction counts.
    if (feedDirtyFlags != 0) {
      FeedCard.setLiked(this.likeIcon, reacted);
      FeedCard.setPlatform(this.platformIcon, platform);
      FeedCard.setYoutubeView(this.youtubeLabel, isVideo, platform);
      FeedCard.setYoutubeView(this.youtubeBadge, isVideo, platform);
      FeedCard.loadImage(this.thumbnailImage, firstMedia, false, null);
      FeedCard.loadImage(this.avatar, publisherProfilePic, R.id.tvPublisherImage, publisherName);
      FeedCard.setFormattedTime(this.publishedTimeText, publishedOn);
      TextViewBindingAdapter.setText(this.publisherNameText, publisherName);
      FeedCard.setTitle(this.titleText, title, description);
      TextViewBindingAdapter.setText(this.commentCountText, appCommentsText);
      FeedCard.setPostLikes(this.likesText, likeCount, angryCount, laughCount, loveCount, sadCount, wowCount);
    }
    // Listeners and fonts are set only on a full rebind; the listeners need no later refresh
    // because they read the variables when clicked.
    if (fullRebindFlags != 0) {
      this.shareIcon.setOnClickListener(shareClickListener);
      this.whatsAppIcon.setOnClickListener(whatsAppClickListener);
      this.likeLayout.setOnClickListener(likeClickListener);
      this.rootLayout.setOnClickListener(rootClickListener);
      FeedCard.setFontFamily(this.headerText, fontRes, true);
      this.hideIcon.setOnClickListener(hideClickListener);
      FeedCard.setFontFamily(this.publishedTimeText, fontRes, true);
      FeedCard.setFontFamily(this.publisherNameText, fontRes, true);
      FeedCard.setFontFamily(this.titleText, fontRes, true);
      FeedCard.setFontFamily(this.commentCountText, fontRes, false);
      FeedCard.setFontFamily(this.shareCountText, fontRes, false);
      FeedCard.setFontFamily(this.likesText, fontRes, false);
      FeedCard.setFontFamily(this.sourceText, fontRes, true);
    }
  }
}
