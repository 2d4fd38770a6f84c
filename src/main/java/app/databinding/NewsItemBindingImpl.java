/*
 * Binds a small news card to the first NewsItem in a FeedCard, filling publisher, title, time,
 * media, reactions and comment counts, and routes button clicks back to an
 * OnFeedItemEventListener. The item, listener and position setters store the value, set a dirty
 * bit and request a rebind. executeBindings takes and clears the bits under the lock, then reruns
 * only the parts whose inputs changed. Click listeners are created once in the constructor and
 * attached during a full rebind. Each click reads the item, position and listener fields at the
 * moment of the tap, so later setter calls change click behaviour without re-attaching anything.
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

import app.FeedCallbacks;
import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.binding.callback.BindingClickListener;
import app.listener.OnFeedItemEventListener;

/**
 * Generated binding implementation for the news card layout.
 */
public class NewsItemBindingImpl extends ItemNewsFeedSmallBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings places each of these ID-matched views into the 29-slot array at the index
        // given here, 20 through 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(live.cricket.scores.app.R.id.rlYoutube, 20);
        sViewsWithIds.put(live.cricket.scores.app.R.id.ivYouTubeThumbnail, 21);
        sViewsWithIds.put(live.cricket.scores.app.R.id.news_item_category, 22);
        sViewsWithIds.put(live.cricket.scores.app.R.id.news_item_share_small, 23);
        sViewsWithIds.put(live.cricket.scores.app.R.id.news_item_whatsapp_share_small, 24);
        sViewsWithIds.put(live.cricket.scores.app.R.id.llComment, 25);
        sViewsWithIds.put(live.cricket.scores.app.R.id.ivComment, 26);
        sViewsWithIds.put(live.cricket.scores.app.R.id.divider, 27);
        sViewsWithIds.put(live.cricket.scores.app.R.id.divider2, 28);
    }

    @NonNull
    public final LinearLayout newsItemRoot;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final AppCompatTextView moreText;

    /**
     * Created once in the constructor and attached only when bit 0x10 is set, so the same
     * instances serve every item bound to this card.
     */
    @Nullable
    public final android.view.View.OnClickListener likeClickListener;
    @Nullable
    public final android.view.View.OnClickListener commentClickListener;
    @Nullable
    public final android.view.View.OnClickListener shareClickListener;
    @Nullable
    public final android.view.View.OnClickListener whatsappClickListener;
    @Nullable
    public final android.view.View.OnClickListener moreClickListener;
    @Nullable
    public final android.view.View.OnClickListener playClickListener;
    @Nullable
    public final android.view.View.OnClickListener rootClickListener;

    /**
     * Starts at -1 so any bit test passes; the constructor then narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public NewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // 29 is the slot count, indexes 0 to 28, where 20 to 28 come from the ID table above.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private NewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings) {
        // Each array index must line up with the matching parameter of the base constructor; a
        // wrong index either throws ClassCastException at this cast or wires the wrong view to a
        // field.
        super(bindingComponent, root, 0,
                (View) bindings[27],
                (View) bindings[28],
                (AppCompatImageView) bindings[26],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[13],
                (View) bindings[12],
                (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[19],
                (ImageView) bindings[21],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[14],
                (TextView) bindings[22],
                (AppCompatImageView) bindings[11],
                (CircleImageView) bindings[1],
                (AppCompatImageView) bindings[9],
                (AppCompatTextView) bindings[6],
                (TextView) bindings[5],
                (AppCompatImageView) bindings[23],
                (AppCompatTextView) bindings[10],
                (AppCompatImageView) bindings[24],
                (RelativeLayout) bindings[20],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[2]
        );

        newsItemPlatformImage.setTag(null);
        platformView.setTag(null);
        youtubeView.setTag(null);
        youtubeThumbnail.setTag(null);
        commentButton.setTag(null);
        whatsappButton.setTag(null);
        shareButton.setTag(null);

        // The root, the comment layout and the more-text view are kept as fields of this class
        // rather than passed to the base.
        newsItemRoot = (LinearLayout) bindings[0];
        newsItemRoot.setTag(null);
        commentLayout = (LinearLayout) bindings[4];
        commentLayout.setTag(null);
        moreText = (AppCompatTextView) bindings[8];
        moreText.setTag(null);

        mediaImage.setTag(null);
        publisherAvatar.setTag(null);
        playButton.setTag(null);
        timeText.setTag(null);
        publisherNameText.setTag(null);
        titleText.setTag(null);
        commentCountText.setTag(null);
        likeButton.setTag(null);
        reactionsText.setTag(null);
        shareCountText.setTag(null);

        setRootTag(root);

        // Each listener hands its source ID to _internalCallbackOnClick: root 1 reports, like 2 taps, more 3 is
        // a tag click, play 4 hides, share 5 likes, comment 6 toggles false, whatsapp 7 toggles
        // true.
        likeClickListener = new BindingClickListener(this, 2);
        commentClickListener = new BindingClickListener(this, 6);
        shareClickListener = new BindingClickListener(this, 5);
        whatsappClickListener = new BindingClickListener(this, 7);
        moreClickListener = new BindingClickListener(this, 3);
        rootClickListener = new BindingClickListener(this, 1);
        playClickListener = new BindingClickListener(this, 4);

        // Setting exactly 0x10 marks a full rebind: it attaches listeners and fonts, and because
        // 0x10 is also part of the 0x11 and 0x1b masks, it binds all item-derived views too.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x10 instead of OR-ing it in, which loses nothing because 0x10
        // alone enters every block in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable IDs 3, 9 and 12 go to the item, listener and position setters, and an unknown
        // ID returns false; a value of the wrong type for a known ID throws ClassCastException
        // from the cast.
        boolean handled = true;
        if (3 == variableId) {
            setItem((FeedCard) variable);
        } else if (9 == variableId) {
            setListener((OnFeedItemEventListener) variable);
        } else if (2 == variableId) {
            final FeedCallbacks unused = (FeedCallbacks) variable;
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(@Nullable FeedCard Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 reruns the item-derived views and the publisher listener on the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnFeedItemEventListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x2 falls only inside the 0x1b mask, so changing the listener rebinds just the
            // comment layout's publisher listener; the click handlers already read this field
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Uses bit 0x8. A null position is bound as 0 in executeBindings, but a click passes it on
     * as null.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies the fields into locals and calls the listener only when one is set, so
        // a tap before setListener does nothing; an unknown source ID falls to the empty default.
        switch (sourceId) {
            case 1: {
                final Integer itemPosition = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onFeedItemReport(callbackArg_0, itemPosition);
                }
                break;
            }
            case 2: {
                final Integer itemPosition = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onFeedItemTap(callbackArg_0, itemPosition);
                }
                break;
            }
            case 3: {
                final FeedCard item = this.item;
                final Integer itemPosition = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    // The tag-click callback gets an empty string as its last argument.
                    listener.onFeedItemTagClick(callbackArg_0, itemPosition, item, "");
                }
                break;
            }
            case 4: {
                final Integer itemPosition = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onFeedItemHide(callbackArg_0, itemPosition);
                }
                break;
            }
            case 5: {
                final FeedCard item = this.item;
                final Integer itemPosition = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onFeedItemLike(callbackArg_0, itemPosition, item);
                }
                break;
            }
            case 6: {
                final FeedCard item = this.item;
                final Integer itemPosition = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    // Cases 6 and 7 share onFeedItemToggle and differ only in the final flag.
                    listener.onFeedItemToggle(callbackArg_0, itemPosition, item, false);
                }
                break;
            }
            case 7: {
                final FeedCard item = this.item;
                final Integer itemPosition = this.position;
                final OnFeedItemEventListener listener = this.listener;
                final boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onFeedItemToggle(callbackArg_0, itemPosition, item, true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedCard item = this.item;
        OnFeedItemEventListener listener = this.listener;
        Integer position = this.position;

        // Dirty bits: 0x1 item, 0x2 listener, 0x8 position, 0x10 full rebind
        boolean isVideo = false;
        int positionValue = 0;
        NewsItem firstNewsItem = null;
        String publisherProfilePic = null;
        boolean publishedOnIsNull = false;
        String mediaUrl = null;
        String reacted = null;
        String title = null;
        String commentCountString = null;
        boolean followingPublisher = false;
        int likeCount = 0;
        int sadCount = 0;
        int laughCount = 0;
        int loveCount = 0;
        int angryCount = 0;
        String description = null;
        int wowCount = 0;
        String platform = null;
        String publishedOn = null;
        String publisherName = null;

        // Mask 0x1b covers item, listener, position and full rebind, so any change recomputes the
        // first news item and the unboxed position that the last block needs. For example, a
        // position-only change (0x8) enters here but skips the 0x11 block, so the card's text and
        // images are not rebound.
        if ((dirtyFlags & 0x1bL) != 0) {
            List<NewsItem> items = null;
            if (item != null) {
                items = item.getItems();
            }
            positionValue = ViewDataBinding.safeUnbox(position);
            if (items != null) {
                // getFromList returns null for an out-of-range index such as 0 on an empty list,
                // which leaves firstNewsItem null so every derived value keeps its default.
                firstNewsItem = ViewDataBinding.getFromList(items, 0);
            }

            // Only an item change or a full rebind reads the news item's fields; when
            // firstNewsItem or one of its parts is null, counts stay 0 and strings stay null.
            if ((dirtyFlags & 0x11L) != 0) {
                NewsItem.ReactionsCount reactionsCount = null;
                FeedContent content = null;
                Integer appComments = null;
                Boolean isFollowingPublisher = null;
                Boolean video = null;
                if (firstNewsItem != null) {
                    reactionsCount = firstNewsItem.getReactionsCount();
                    publisherProfilePic = firstNewsItem.getPublisherProfilePic();
                    platform = firstNewsItem.getPlatform();
                    reacted = firstNewsItem.isReacted();
                    content = firstNewsItem.getContent();
                    appComments = firstNewsItem.getAppComments();
                    isFollowingPublisher = firstNewsItem.isFollowingPublisher();
                    video = firstNewsItem.isVideo();
                    publisherName = firstNewsItem.getPublisherName();
                    publishedOn = firstNewsItem.getPublishedOn();
                }

                if (reactionsCount != null) {
                    likeCount = reactionsCount.getLikeCount();
                    sadCount = reactionsCount.getSadCount();
                    laughCount = reactionsCount.getLaughCount();
                    loveCount = reactionsCount.getLoveCount();
                    angryCount = reactionsCount.getAngryCount();
                    wowCount = reactionsCount.getWowCount();
                }

                List<String> mediaList = null;
                if (content != null) {
                    mediaList = content.getMediaList();
                    description = content.getDescription();
                    title = content.getTitle();
                }

                // The comment count is bound as its decimal string, or null when absent.
                commentCountString = appComments != null ? appComments.toString() : null;
                // safeUnbox maps a null Boolean to false.
                followingPublisher = ViewDataBinding.safeUnbox(isFollowingPublisher);
                isVideo = ViewDataBinding.safeUnbox(video);
                publishedOnIsNull = publishedOn == null;
                if ((dirtyFlags & 0x11L) != 0) {
                    if (publishedOnIsNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Only the first media URL is bound; an empty or absent list yields null.
                mediaUrl = mediaList != null ? ViewDataBinding.getFromList(mediaList, 0) : null;
            }
        }

        int mediumFont = 0;
        int regularFont = 0;
        // Font resource IDs are read only on a full rebind; otherwise they stay 0, but the block
        // that applies them is skipped as well.
        if ((dirtyFlags & 0x10L) != 0) {
            mediumFont = live.cricket.scores.app.R.font.roboto_medium;
            regularFont = live.cricket.scores.app.R.font.roboto_regular;
        }

        String formattedTimeText = null;
        if ((dirtyFlags & 0x11L) != 0) {
            // A null publish time is bound as an empty string rather than null.
            formattedTimeText = publishedOnIsNull ? "" : publishedOn;
        }

        // The YouTube container and the thumbnail get the same video flag and platform, and the
        // avatar loader also receives a view ID and the publisher name.
        if ((dirtyFlags & 0x11L) != 0) {
            FeedCard.setLiked(newsItemPlatformImage, reacted);
            FeedCard.setPlatform(platformView, platform);
            FeedCard.setYoutubeView(youtubeView, isVideo, platform);
            FeedCard.setYoutubeView(youtubeThumbnail, isVideo, platform);
            FeedCard.loadImage(mediaImage, mediaUrl, false, null);
            FeedCard.loadImage(publisherAvatar, publisherProfilePic,
                    live.cricket.scores.app.R.id.tvPublisherImage, publisherName);
            FeedCard.setFormattedTime(timeText, formattedTimeText);
            TextViewBindingAdapter.setText(publisherNameText, publisherName);
            FeedCard.setTitle(titleText, title, description);
            TextViewBindingAdapter.setText(commentCountText, commentCountString);
            FeedCard.setFollowing(likeButton, followingPublisher);
            // Reaction counts are passed in the order like, angry, laugh, love, sad, wow, which
            // differs from the order they were read.
            FeedCard.setPostLikes(reactionsText, likeCount, angryCount, laughCount, loveCount, sadCount, wowCount);
        }

        // The full-rebind block attaches all seven click listeners, calls NewsItem.setVisibility
        // with false for moreText and true for likeButton, and applies fonts; none of this reruns
        // on item changes alone.
        if ((dirtyFlags & 0x10L) != 0) {
            commentButton.setOnClickListener(commentClickListener);
            whatsappButton.setOnClickListener(whatsappClickListener);
            shareButton.setOnClickListener(shareClickListener);
            newsItemRoot.setOnClickListener(rootClickListener);
            NewsItem.setVisibility(moreText, false);
            moreText.setOnClickListener(moreClickListener);
            FeedCard.setFontFamily(moreText, regularFont, false);
            playButton.setOnClickListener(playClickListener);
            FeedCard.setFontFamily(timeText, mediumFont, false);
            FeedCard.setFontFamily(publisherNameText, mediumFont, false);
            FeedCard.setFontFamily(titleText, mediumFont, false);
            FeedCard.setFontFamily(commentCountText, regularFont, false);
            likeButton.setOnClickListener(likeClickListener);
            NewsItem.setVisibility(likeButton, true);
            FeedCard.setFontFamily(likeButton, regularFont, false);
            FeedCard.setFontFamily(reactionsText, regularFont, false);
            FeedCard.setFontFamily(shareCountText, mediumFont, false);
        }

        // The comment layout's publisher listener is rebound whenever the item, listener, position
        // or full-rebind bit is set, using the position unboxed to 0 when null.
        if ((dirtyFlags & 0x1bL) != 0) {
            FeedCard.setPublisherListener(commentLayout, firstNewsItem, positionValue, listener);
        }
    }
}
