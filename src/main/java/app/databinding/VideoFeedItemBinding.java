/*
 * Binds a video feed card to the first NewsItem of a FeedCard. It shows the publisher image and
 * name, a headline built from title and description, the like state, a StyledPlayerView given the
 * first media URL, and an animation whose visibility depends on position. Setters for item, event
 * listener, page-change listener and position set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under lock, derives values only for the dirty
 * groups, and writes only the views those groups cover. Seven BindingClickListeners, each with its
 * own source id, have this binding as handler, and _internalCallbackOnClick forwards their clicks
 * to the current OnFeedItemEventListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.FeedCallbacks;
import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.listener.OnFeedItemEventListener;
import app.listener.OnItemLikeListener;
import app.listener.OnItemMenuListener;
import app.listener.OnPageChangedListener;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.List;

import live.cricket.scores.app.R;

public class VideoFeedItemBinding extends VideoFeedItemBindingBase
    implements BindingClickListener.ClickHandler {

    /**
     * Maps the ids of seven views that have no binding tags to slots 14 to 20, so mapBindings can
     * locate them by id. Slots 0 to 13 are found by tag among the 21 slots.
     */
    @Nullable
    public static final SparseIntArray dirtyFlagsIds = new SparseIntArray();
    /**
     * Bits: 0x1 item, 0x8 event listener, 0x20 page-change listener, 0x40 position, 0x80 full
     * rebind. Bits 0x100 to 0x800 are set only on the local copy inside executeBindings.
     * invalidateAll in the constructor replaces the starting all-ones value.
     */
    public long mDirtyFlags = -1;

    static {
        dirtyFlagsIds.put(R.id.unavailable, 14);
        dirtyFlagsIds.put(R.id.mute, 15);
        dirtyFlagsIds.put(R.id.llYoutubeView, 16);
        dirtyFlagsIds.put(R.id.feed_like_option, 17);
        dirtyFlagsIds.put(R.id.feed_message_option, 18);
        dirtyFlagsIds.put(R.id.feed_forward_option, 19);
        dirtyFlagsIds.put(R.id.ivComment, 20);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleView;
    
    @NonNull
    public final AppCompatImageView playIcon;
    
    @NonNull
    public final AppCompatTextView subtitleView;
    
    @Nullable
    public final View.OnClickListener toggleClickListener;
    
    @Nullable
    public final View.OnClickListener headlineClickListener;
    
    @Nullable
    public final View.OnClickListener playClickListener;
    
    @Nullable
    public final View.OnClickListener publisherNameClickListener;
    
    @Nullable
    public final View.OnClickListener publisherImageClickListener;
    
    @Nullable
    public final View.OnClickListener contentClickListener;
    
    @Nullable
    public final View.OnClickListener likeClickListener;
    

    public VideoFeedItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View view) {
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 21, null, dirtyFlagsIds));
    }

    // The views are looked up once and handed to the superclass constructor.
    private VideoFeedItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View view, Object[] bindings) {
        super(_bindingComponent, view, 0, (LottieAnimationView) bindings[12], (TextView) bindings[4],
                (ImageView) bindings[19], (ImageView) bindings[17], (ImageView) bindings[18],
                (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5],
                (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11],
                (LinearLayout) bindings[8], (LinearLayout) bindings[16], (AppCompatImageView) bindings[15],
                (StyledPlayerView) bindings[3], (TextView) bindings[9], (LinearLayout) bindings[14]);
        // The lookup tags are cleared now that the views are held in fields.
        this.animationView.setTag(null);
        this.captionText.setTag(null);
        this.publisherImage.setTag(null);
        this.publisherNameText.setTag(null);
        this.headlineText.setTag(null);
        this.likeIcon.setTag(null);
        this.toggleIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = ((AppCompatTextView) bindings[1]);
        this.titleView.setTag(null);
        this.playIcon = ((AppCompatImageView) bindings[13]);
        this.playIcon.setTag(null);
        this.subtitleView = ((AppCompatTextView) bindings[2]);
        this.subtitleView.setTag(null);
        this.playerView.setTag(null);
        this.infoText.setTag(null);
        setRootTag(view);
        // Source ids: 1 headline, 2 publisher image, 3 publisher name, 4 content, 5 like, 6
        // toggle, 7 play. _internalCallbackOnClick switches on these.
        this.toggleClickListener = new BindingClickListener(this, 6);
        this.headlineClickListener = new BindingClickListener(this, 1);
        this.playClickListener = new BindingClickListener(this, 7);
        this.publisherNameClickListener = new BindingClickListener(this, 3);
        this.publisherImageClickListener = new BindingClickListener(this, 2);
        this.contentClickListener = new BindingClickListener(this, 4);
        this.likeClickListener = new BindingClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell this layout lacks the variable.
        switch (variableId) {
            case 3 :
                setItem((FeedCard) variable);
                break;
            case 11 :
                // The attach and detach listeners are stored without a dirty bit, so setting them
                // never triggers a rebind.
                this.onDetachedListener = (OnItemMenuListener) variable;
                break;
            case 10 :
                this.onAttachedListener = (OnItemLikeListener) variable;
                break;
            case 9 :
                setEventListener((OnFeedItemEventListener) variable);
                break;
            case 2 : {
                // Declared by the layout but not used by any expression.
                FeedCallbacks feedCallbacks = (FeedCallbacks) variable;
                break;
            }
            case 4 :
                setPageChangedListener((OnPageChangedListener) variable);
                break;
            case 12 :
                setPosition((Integer) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable FeedCard item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable OnFeedItemEventListener eventListener) {
        // Bit 0x8 appears in no mask in executeBindings, so this rebind changes no view. Clicks
        // read eventListener when they happen.
        this.eventListener = eventListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPageChangedListener(@Nullable OnPageChangedListener pageChangedListener) {
        // Bit 0x20 is inside 0xe1, so a new page-change listener re-runs the item extraction and
        // calls setBigVideoUrl again with the new listener.
        this.pageChangedListener = pageChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnAttachedListener(@Nullable OnItemLikeListener onAttachedListener) {
        // Same as the variable path: a plain store with no notifyPropertyChanged call.
        this.onAttachedListener = onAttachedListener;
    }
    @Override
    public void setOnDetachedListener(@Nullable OnItemMenuListener onDetachedListener) {
        this.onDetachedListener = onDetachedListener;
    }
    @Override
    public void setPosition(@Nullable Integer position) {
        // Position feeds both the animation visibility and setBigVideoUrl, so its bit belongs to
        // masks 0xc0 and 0xe1.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedCard item = this.item;
        OnPageChangedListener pageChangedListener = this.pageChangedListener;
        Integer position = this.position;
        int regularFont = 0;
        // 0xe1 covers item, page-change listener, position and full rebind, which is every group
        // that needs values taken from the item.
        long itemDirty = dirtyFlags & 0xe1L;
        String publisherProfilePic;
        String isReacted;
        String platform;
        String shortCode;
        String mediaUrl;
        boolean shortCodeMissing;
        String title;
        String publisherName;
        int animationVisibility;
        int positionValue;
        String description;
        if (itemDirty != 0L) {
            List<NewsItem> items;
            if (item != null) {
                items = item.getItems();
            } else {
                items = null;
            }
            // safeUnbox turns a null position into 0, which then counts as the first position.
            positionValue = ViewDataBinding.safeUnbox(position);
            NewsItem news;
            if (items != null) {
                // getFromList yields null for an empty list, so a card with no news items leaves
                // every derived value null.
                news = ViewDataBinding.getFromList(items, 0);
            } else {
                news = null;
            }
            // Publisher fields are read only when the item changed or everything is rebound
            // (0x81). A position-only change leaves them null, which does not matter, because the
            // views that use them are also written only under 0x81.
            if ((dirtyFlags & 0x81L) != 0L && news != null) {
                publisherProfilePic = news.getPublisherProfilePic();
                isReacted = news.isReacted();
                publisherName = news.getPublisherName();
            } else {
                publisherProfilePic = null;
                isReacted = null;
                publisherName = null;
            }
            FeedContent content;
            if (news != null) {
                platform = news.getPlatform();
                content = news.getContent();
            } else {
                content = null;
                platform = null;
            }
            List<String> mediaList;
            if (content != null) {
                mediaList = content.getMediaList();
                shortCode = content.getShortCode();
            } else {
                mediaList = null;
                shortCode = null;
            }
            // Only the first media entry is played. A null or empty list gives a null URL.
            mediaUrl = mediaList != null ? ViewDataBinding.getFromList(mediaList, 0) : null;
            shortCodeMissing = shortCode == null;
            if (itemDirty != 0L) {
                dirtyFlags |= shortCodeMissing ? 0x200L : 0x100L;
            }
            // Title and description follow the same 0x81 rule as the publisher fields.
            if ((dirtyFlags & 0x81L) != 0L && content != null) {
                description = content.getDescription();
                title = content.getTitle();
            } else {
                title = null;
                description = null;
            }
            // Example: setPosition(3) alone leaves 0x40. itemDirty is non-zero, so the news item
            // is read, while publisher and title stay null because 0x81 is clear. positionDirty is
            // 0x40, and since 3 is not 0 the animation is hidden. setBigVideoUrl then runs with
            // position 3.
            long positionDirty = dirtyFlags & 0xc0L;
            if (positionDirty != 0L) {
                boolean firstPosition = positionValue == 0;
                if (positionDirty != 0L) {
                    dirtyFlags |= firstPosition ? 0x800L : 0x400L;
                }
                // The animation is shown only on the first item.
                animationVisibility = firstPosition ? View.VISIBLE : View.GONE;
            } else {
                // Zero here equals View.VISIBLE, but it is never applied, because the visibility
                // write requires 0xc0 and positionDirty was zero.
                animationVisibility = 0;
            }
        } else {
            // Nothing item-related is dirty, so these defaults are never written to any view.
            title = null;
            description = null;
            mediaUrl = null;
            shortCode = null;
            publisherProfilePic = null;
            isReacted = null;
            platform = null;
            publisherName = null;
            animationVisibility = 0;
            positionValue = 0;
            shortCodeMissing = false;
        }
        // Fonts and the seven click listeners are applied only on a full rebind, because none of
        // them depends on a bound variable.
        long fontDirty = dirtyFlags & 0x80L;
        int mediumFont;
        if (fontDirty != 0L) {
            regularFont = R.font.roboto_regular;
            mediumFont = R.font.roboto_medium;
        } else {
            mediumFont = 0;
        }
        long videoDirty = dirtyFlags & 0xe1L;
        if (videoDirty != 0L) {
            // A missing short code is replaced here, so setBigVideoUrl never receives a null short
            // code whenever it runs.
            if (shortCodeMissing) {
                shortCode = "";
            }
        } else {
            shortCode = null;
        }
        if ((0xc0L & dirtyFlags) != 0L) {
            this.animationView.setVisibility(animationVisibility);
        }
        if (fontDirty != 0L) {
            FeedCard.setFontFamily(this.captionText, regularFont, false);
            this.publisherImage.setOnClickListener(publisherImageClickListener);
            this.publisherNameText.setOnClickListener(publisherNameClickListener);
            FeedCard.setFontFamily(this.publisherNameText, regularFont, false);
            this.headlineText.setOnClickListener(headlineClickListener);
            FeedCard.setFontFamily(this.headlineText, regularFont, false);
            this.likeIcon.setOnClickListener(likeClickListener);
            this.toggleIcon.setOnClickListener(toggleClickListener);
            this.contentLayout.setOnClickListener(contentClickListener);
            // The title and subtitle views take the medium font, and the other texts take the
            // regular one.
            FeedCard.setFontFamily(this.titleView, mediumFont, true);
            NewsItem.setVisibility(this.playIcon, false);
            this.playIcon.setOnClickListener(playClickListener);
            FeedCard.setFontFamily(this.subtitleView, mediumFont, false);
            FeedCard.setFontFamily(this.infoText, regularFont, false);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            NewsItem.setImage(this.publisherImage, publisherProfilePic);
            TextViewBindingAdapter.setText(this.publisherNameText, publisherName);
            FeedCard.setTitle(this.headlineText, title, description);
            FeedCard.setLikedVideo(this.likeIcon, isReacted);
        }
        if (videoDirty != 0) {
            // Runs on any change to item, page-change listener or position, and on a full rebind.
            // It hands the player the URL, short code, platform, position and listener.
            FeedCard.setBigVideoUrl(this.playerView, mediaUrl, shortCode, platform, positionValue, pageChangedListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Sources 1 to 4 each call onFeedItemReport with the position. Sources 5 and 6 also pass
        // the item, with 6 passing its flag as false, and 7 reports a tag click with a constant
        // tag. Every case reads position, item and listener at click time, so values set after the
        // last bind are used, and a null listener drops the click.
        switch(sourceId) {
            case 1: {
                Integer currentPosition = position;
                OnFeedItemEventListener listener = eventListener;
                if (listener != null) {
                    listener.onFeedItemReport(view, currentPosition);
                }
                break;
            }
            case 2: {
                Integer currentPosition = position;
                OnFeedItemEventListener listener = eventListener;
                if (listener != null) {
                    listener.onFeedItemReport(view, currentPosition);
                }
                break;
            }
            case 3: {
                Integer currentPosition = position;
                OnFeedItemEventListener listener = eventListener;
                if (listener != null) {
                    listener.onFeedItemReport(view, currentPosition);
                }
                break;
            }
            case 4: {
                Integer currentPosition = position;
                OnFeedItemEventListener listener = eventListener;
                if (listener != null) {
                    listener.onFeedItemReport(view, currentPosition);
                }
                break;
            }
            case 5: {
                FeedCard currentItem = item;
                Integer currentPosition = position;
                OnFeedItemEventListener listener = eventListener;
                if (listener != null) {
                    listener.onFeedItemLike(view, currentPosition, currentItem);
                }
                break;
            }
            case 6: {
                FeedCard currentItem = item;
                Integer currentPosition = position;
                OnFeedItemEventListener listener = eventListener;
                if (listener != null) {
                    listener.onFeedItemToggle(view, currentPosition, currentItem, false);
                }
                break;
            }
            case 7: {
                FeedCard currentItem = item;
                Integer currentPosition = position;
                OnFeedItemEventListener listener = eventListener;
                if (listener != null) {
                    listener.onFeedItemTagClick(view, currentPosition, currentItem, "");
                }
                break;
            }
            default:
                break;
        }
    }
}
