/*
 * Binds one news feed card to its row views. The three setters store the card, the event listener
 * and the position, set a dirty bit and ask for a rebind. executeBindings later pushes values
 * taken from the card's first NewsItem into the views. Seven click listeners made once in the
 * constructor all lead back to _internalCallbackOnClick, which reads the current item, position
 * and listener at click time and calls the matching OnFeedItemEventListener method. The setters
 * and the binding pass touch the shared mDirtyFlags only while holding the object's lock.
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

import live.cricket.scores.app.R;

import app.FeedCallbacks;
import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.listener.OnFeedItemEventListener;

public class NewsItemBinding
        extends NewsItemBindingBase
        implements BindingClickListener.ClickHandler {

    /**
     * Gives the views found by layout id slots 20 to 28 of the 29-slot bindings array. Slots 0 to
     * 19 hold the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlYoutube, 20);
        sViewsWithIds.put(R.id.ivYouTubeThumbnail, 21);
        sViewsWithIds.put(R.id.news_item_category, 22);
        sViewsWithIds.put(R.id.news_item_share_small, 23);
        sViewsWithIds.put(R.id.news_item_whatsapp_share_small, 24);
        sViewsWithIds.put(R.id.llComment, 25);
        sViewsWithIds.put(R.id.ivComment, 26);
        sViewsWithIds.put(R.id.divider, 27);
        sViewsWithIds.put(R.id.divider2, 28);
    }

    // Dirty bits: 0x1 item, 0x2 listener, 0x8 position, 0x10 static bindings.
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout publisherLayout;

    @NonNull
    public final AppCompatTextView moreText;

    /**
     * Each listener below is a BindingClickListener that carries a fixed source id, which comes
     * back as sourceId in _internalCallbackOnClick. All are made once in the constructor and are
     * attached to views only in a pass that has the static bit 0x10 set.
     */
    @Nullable
    public final View.OnClickListener whatsAppClickListener;

    @Nullable
    public final View.OnClickListener followClickListener;

    @Nullable
    public final View.OnClickListener likeClickListener;

    @Nullable
    public final View.OnClickListener cardClickListener;

    @Nullable
    public final View.OnClickListener hideClickListener;

    @Nullable
    public final View.OnClickListener shareClickListener;

    @Nullable
    public final View.OnClickListener moreClickListener;

    /**
     * mapBindings walks the root and fills a 29-slot array of views, using sViewsWithIds for the
     * slots found by id, then passes the array to the private constructor.
     */
    public NewsItemBinding(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private NewsItemBinding(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root,
            final Object[] bindings) {
        // The base class receives its views by slot number. Each cast must match the type of the
        // view in that slot, or a ClassCastException is thrown here.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[27],
                (View) bindings[28],
                (AppCompatImageView) bindings[26],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[12],
                (View) bindings[11],
                (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[19],
                (ImageView) bindings[21],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[14],
                (TextView) bindings[22],
                (AppCompatImageView) bindings[10],
                (CircleImageView) bindings[1],
                (AppCompatImageView) bindings[9],
                (AppCompatTextView) bindings[6],
                (TextView) bindings[5],
                (AppCompatImageView) bindings[23],
                (AppCompatTextView) bindings[13],
                (AppCompatImageView) bindings[24],
                (RelativeLayout) bindings[20],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[2]);
        // Views reached by tag have their tags cleared once they are held in fields. The views
        // found by id in slots 20 to 28 are left as they are.
        this.likeImage.setTag(null);
        this.platformImage.setTag(null);
        this.youtubePlayImage.setTag(null);
        this.youtubeOverlay.setTag(null);
        this.shareImage.setTag(null);
        this.whatsAppImage.setTag(null);
        this.likeLayout.setTag(null);
        // rootLayout, publisherLayout and moreText belong to this class rather than the base, so
        // they are assigned here from slots 0, 4 and 8.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.publisherLayout = (LinearLayout) bindings[4];
        this.publisherLayout.setTag(null);
        this.moreText = (AppCompatTextView) bindings[8];
        this.moreText.setTag(null);
        this.newsImage.setTag(null);
        this.publisherImage.setTag(null);
        this.hideImage.setTag(null);
        this.publishedOnText.setTag(null);
        this.publisherNameText.setTag(null);
        this.titleText.setTag(null);
        this.commentCountText.setTag(null);
        this.followText.setTag(null);
        this.likesText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The second argument is the source id that selects the case in _internalCallbackOnClick.
        // For example, 7 for whatsAppClickListener leads to onFeedItemToggle with true.
        this.whatsAppClickListener = new BindingClickListener(this, 7);
        this.followClickListener = new BindingClickListener(this, 2);
        this.likeClickListener = new BindingClickListener(this, 5);
        this.cardClickListener = new BindingClickListener(this, 1);
        this.hideClickListener = new BindingClickListener(this, 4);
        this.shareClickListener = new BindingClickListener(this, 6);
        this.moreClickListener = new BindingClickListener(this, 3);
        // Replaces the initial -1 with only the static bit. Every test in executeBindings includes
        // 0x10, so the first pass still binds every view.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Item, position and listener are read from the fields when the click happens, so a click uses
     * the latest setter values even if no binding pass has run since. A null listener makes every
     * case do nothing. A null position is passed on boxed, as it is. Unknown source ids are
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            // Source 1 (cardClickListener, attached to rootLayout) calls onFeedItemReport.
            case 1: {
                final Integer position = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerSet = (listener != null);
                if (listenerSet) {
                    listener.onFeedItemReport(callbackArg_0, position);
                }
                break;
            }
            // Source 2 is followClickListener, attached to followText in the static pass; it
            // passes only the view and the position.
            case 2: {
                final Integer position = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerSet = (listener != null);
                if (listenerSet) {
                    listener.onFeedItemTap(callbackArg_0, position);
                }
                break;
            }
            // Source 3 is moreClickListener, attached to moreText; it passes the current item and
            // a constant string as the last argument.
            case 3: {
                final FeedCard item = this.item;
                final Integer position = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerSet = (listener != null);
                if (listenerSet) {
                    listener.onFeedItemTagClick(callbackArg_0, position, item, "");
                }
                break;
            }
            // Source 4 is hideClickListener, attached to hideImage.
            case 4: {
                final Integer position = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerSet = (listener != null);
                if (listenerSet) {
                    listener.onFeedItemHide(callbackArg_0, position);
                }
                break;
            }
            // Source 5 is likeClickListener, attached to likeLayout rather than to likeImage.
            case 5: {
                final FeedCard item = this.item;
                final Integer position = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerSet = (listener != null);
                if (listenerSet) {
                    listener.onFeedItemLike(callbackArg_0, position, item);
                }
                break;
            }
            // Sources 6 and 7 both call onFeedItemToggle and differ only in the flag: 6
            // (shareClickListener) passes false, and 7 (whatsAppClickListener, attached to
            // whatsAppImage) passes true.
            case 6: {
                final FeedCard item = this.item;
                final Integer position = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerSet = (listener != null);
                if (listenerSet) {
                    listener.onFeedItemToggle(callbackArg_0, position, item, false);
                }
                break;
            }
            case 7: {
                final FeedCard item = this.item;
                final Integer position = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerSet = (listener != null);
                if (listenerSet) {
                    listener.onFeedItemToggle(callbackArg_0, position, item, true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the card and sets bit 0x1 under the lock. It then notifies property id 3, the same id
     * setVariable routes here, and schedules a rebind. The views change only when executeBindings
     * runs.
     */
    @Override
    public void setItem(@Nullable final FeedCard item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 0x2 affects only setPublisherListener at the end of executeBindings. The click callbacks
     * read the listener field directly, so they see a new listener at once.
     */
    @Override
    public void setListener(@Nullable final OnFeedItemEventListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty bits in one locked step. A setter that runs during this pass
     * therefore sets a fresh bit for the next pass, and that bit is not wiped out.
     */
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are copied to locals once, so the whole pass works from one
        // consistent set of values.
        final FeedCard item = this.item;
        final OnFeedItemEventListener listener = this.listener;
        final Integer boxedPosition = this.position;
        final int position;
        final String publisherProfilePic;
        final NewsItem firstItem;
        final String platform;
        final String feedItemTitle;
        final String feedItemComments;
        final boolean following;
        final String publisherName;
        final String publishedOn;
        final int likeCount;
        final int sadCount;
        final int laughCount;
        final int loveCount;
        final String feedItemDescription;
        final int wowCount;
        final String itemCardType;
        final String mediaListString;
        final String feedItemLiked;
        final int angryCount;
        final boolean isVideo;
        // 0x1b covers item, listener, position and static. The first item is worked out
        // even when only the listener or position changed, because setPublisherListener at the end
        // needs it.
        if ((dirtyFlags & 0x1bL) != 0) {
            // The card type is read only for the item or static bit. If only the listener or
            // position changed it stays null, which does no harm because loadImage is not called
            // in that case.
            if ((dirtyFlags & 0x11L) != 0 && item != null) {
                itemCardType = item.getCardType();
            } else {
                itemCardType = null;
            }
            final List<NewsItem> items;
            if (item != null) {
                items = item.getItems();
            } else {
                items = null;
            }
            // safeUnbox turns a null position into 0 for setPublisherListener.
            position = ViewDataBinding.safeUnbox(boxedPosition);
            if (items != null) {
                // firstItem is null when the card or its item list is missing or the list is
                // empty. Every display value below then falls back to null, false or 0.
                firstItem = ViewDataBinding.getFromList(items, 0);
            } else {
                firstItem = null;
            }
            // Worked case: dirtyFlags 0x8, with only setPosition called, passes the 0x1b test but
            // fails this 0x11 test. Every display value takes the defaults in the else branch, and
            // the only view call made is setPublisherListener.
            if ((dirtyFlags & 0x11L) != 0) {
                final NewsItem.ReactionsCount reactionsCount;
                final FeedContent content;
                final Integer appComments;
                final Boolean followingPublisher;
                final Boolean video;
                if (firstItem != null) {
                    reactionsCount = firstItem.getReactionsCount();
                    publisherProfilePic = firstItem.getPublisherProfilePic();
                    platform = firstItem.getPlatform();
                    feedItemLiked = firstItem.isReacted();
                    content = firstItem.getContent();
                    appComments = firstItem.getAppComments();
                    followingPublisher = firstItem.isFollowingPublisher();
                    video = firstItem.isVideo();
                    publisherName = firstItem.getPublisherName();
                    publishedOn = firstItem.getPublishedOn();
                } else {
                    reactionsCount = null;
                    publisherProfilePic = null;
                    platform = null;
                    feedItemLiked = null;
                    content = null;
                    appComments = null;
                    followingPublisher = null;
                    video = null;
                    publisherName = null;
                    publishedOn = null;
                }
                // Missing reaction counts become six zeros, so setPostLikes always receives
                // numbers.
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
                final List<String> mediaList;
                if (content != null) {
                    mediaList = content.getMediaList();
                    feedItemDescription = content.getDescription();
                    feedItemTitle = content.getTitle();
                } else {
                    mediaList = null;
                    feedItemTitle = null;
                    feedItemDescription = null;
                }
                // The comment count becomes text through toString, so 12 gives "12". A null count
                // leaves the comment text null.
                if (appComments != null) {
                    feedItemComments = appComments.toString();
                } else {
                    feedItemComments = null;
                }
                // Null following or video flags are read as false.
                following = ViewDataBinding.safeUnbox(followingPublisher);
                isVideo = ViewDataBinding.safeUnbox(video);
                // getFromList returns null for an empty media list, so a card without media shows
                // no picture. Only the first entry is shown.
                if (mediaList != null) {
                    mediaListString = ViewDataBinding.getFromList(mediaList, 0);
                } else {
                    mediaListString = null;
                }
            } else {
                // These defaults are never shown. Every view call that reads them sits behind the
                // same 0x11 test, which failed here.
                platform = null;
                mediaListString = null;
                feedItemLiked = null;
                publisherName = null;
                publisherProfilePic = null;
                likeCount = 0;
                angryCount = 0;
                laughCount = 0;
                loveCount = 0;
                sadCount = 0;
                wowCount = 0;
                publishedOn = null;
                feedItemTitle = null;
                feedItemDescription = null;
                feedItemComments = null;
                following = false;
                isVideo = false;
            }
        } else {
            // None of the bits in 0x1b are set, so no view call below will run. These assignments
            // only give each final local a value.
            platform = null;
            position = 0;
            mediaListString = null;
            itemCardType = null;
            feedItemLiked = null;
            publisherName = null;
            publisherProfilePic = null;
            likeCount = 0;
            angryCount = 0;
            laughCount = 0;
            loveCount = 0;
            sadCount = 0;
            wowCount = 0;
            publishedOn = null;
            feedItemTitle = null;
            feedItemDescription = null;
            feedItemComments = null;
            firstItem = null;
            following = false;
            isVideo = false;
        }
        // Font resource ids are picked only in the static pass. The zeros are never passed on,
        // because the setFontFamily calls are guarded by the same 0x10 test.
        final int mediumFont;
        final int regularFont;
        if ((dirtyFlags & 0x10L) != 0) {
            mediumFont = R.font.roboto_medium;
            regularFont = R.font.roboto_regular;
        } else {
            mediumFont = 0;
            regularFont = 0;
        }
        // Views that show card data are refreshed when the item changes and on the static pass.
        if ((dirtyFlags & 0x11L) != 0) {
            FeedCard.setLiked(likeImage, feedItemLiked);
            FeedCard.setPlatform(platformImage, platform);
            // The play image and the overlay receive the same video flag and platform, so they are
            // shown or hidden together.
            FeedCard.setYoutubeView(youtubePlayImage, isVideo, platform);
            FeedCard.setYoutubeView(youtubeOverlay, isVideo, platform);
            FeedCard.loadImage(newsImage, mediaListString, true, itemCardType);
            FeedCard.loadImage(publisherImage, publisherProfilePic, R.id.tvPublisherImage, publisherName);
            FeedCard.setFormattedTime(publishedOnText, publishedOn);
            TextViewBindingAdapter.setText(publisherNameText, publisherName);
            FeedCard.setTitle(titleText, feedItemTitle, feedItemDescription);
            TextViewBindingAdapter.setText(commentCountText, feedItemComments);
            FeedCard.setFollowing(followText, following);
            FeedCard.setPostLikes(likesText, likeCount, angryCount, laughCount, loveCount, sadCount, wowCount);
        }
        // Listeners, fixed visibilities and fonts depend on no variable. They are bound only on
        // the static pass, which comes from the constructor or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            shareImage.setOnClickListener(shareClickListener);
            whatsAppImage.setOnClickListener(whatsAppClickListener);
            likeLayout.setOnClickListener(likeClickListener);
            rootLayout.setOnClickListener(cardClickListener);
            // moreText is always hidden and followText always shown; both flags are constants.
            NewsItem.setVisibility(moreText, false);
            moreText.setOnClickListener(moreClickListener);
            FeedCard.setFontFamily(moreText, regularFont, false);
            hideImage.setOnClickListener(hideClickListener);
            FeedCard.setFontFamily(publishedOnText, mediumFont, false);
            FeedCard.setFontFamily(publisherNameText, mediumFont, true);
            FeedCard.setFontFamily(titleText, mediumFont, false);
            FeedCard.setFontFamily(commentCountText, regularFont, false);
            followText.setOnClickListener(followClickListener);
            NewsItem.setVisibility(followText, true);
            FeedCard.setFontFamily(followText, regularFont, false);
            FeedCard.setFontFamily(likesText, regularFont, false);
            FeedCard.setFontFamily(labelText, mediumFont, false);
        }
        // The publisher listener takes the first item, the position and the listener together. It
        // is rebound when any of them or the static bit changes.
        if ((dirtyFlags & 0x1bL) != 0) {
            FeedCard.setPublisherListener(publisherLayout, firstItem, position, listener);
        }
    }

    /**
     * Stores the position, sets bit 0x8 and notifies property id 12, which matches setVariable.
     */
    @Override
    public void setPosition(@Nullable final Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns the static bit instead of OR-ing it in. This still forces a full rebind, because
     * every test in executeBindings includes 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes by variable id: 3 to setItem, 9 to setListener and 12 to setPosition. Any id not
     * listed returns false.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((FeedCard) variable);
        } else if (9 == variableId) {
            setListener((OnFeedItemEventListener) variable);
        } else if (2 == variableId) {
            // Accepted but not used by this layout.
            final FeedCallbacks callbacks = (FeedCallbacks) variable;
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false: this binding reacts only to its setters, not to observed field changes.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
