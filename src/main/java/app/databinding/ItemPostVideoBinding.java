/*
 * Binds the first NewsItem of a FeedCard to a video post row: publisher image, name and time,
 * title, platform icon, like state, reaction and comment counts, follow state and the video
 * player. It also wires nine click callbacks that forward to OnFeedItemEventListener. Each setter
 * stores its variable, sets its bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock and reads the feed chain only when a block needing it is due. It then writes
 * each group of views whose mask matches. Clicks read feed, position and listener at the moment of
 * the click, not from the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import live.cricket.scores.app.R;
import app.FeedCallbacks;
import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.listener.OnFeedItemEventListener;
import app.listener.OnItemLikeListener;
import app.listener.OnItemMenuListener;
import app.binding.callback.BindingClickListener;

/**
 * Binds the first item of a FeedCard to a video post row. The dirty bits are 0x1 feed, 0x2
 * onAttachedListener, 0x4 listener, 0x10 onDetachedListener, 0x20 position and 0x40 full rebind.
 * Every block mask includes 0x40, so a full rebind runs every block.
 */
public class ItemPostVideoBinding extends AbstractVideoItemBinding   implements BindingClickListener.ClickHandler {

    /**
     * Maps view ids to array slots 24 to 34. mapBindings uses this table to fill those slots with
     * views the layout reaches by id alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mute, 24);
        sViewsWithIds.put(R.id.playController, 25);
        sViewsWithIds.put(R.id.playVideo, 26);
        sViewsWithIds.put(R.id.backwardVideo, 27);
        sViewsWithIds.put(R.id.forwardVideo, 28);
        sViewsWithIds.put(R.id.seekbar, 29);
        sViewsWithIds.put(R.id.iv, 30);
        sViewsWithIds.put(R.id.iv_play_video_bg, 31);
        sViewsWithIds.put(R.id.iv_play_video, 32);
        sViewsWithIds.put(R.id.unavailable, 33);
        sViewsWithIds.put(R.id.ivComment, 34);
    }
    // bit flags of the variables whose bindings are still pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final AppCompatTextView mboundView14;
    @NonNull
    public final AppCompatTextView mboundView15;
    @NonNull
    public final AppCompatTextView mboundView9;
    // variables
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback34;
    @Nullable
    public final View.OnClickListener mCallback25;
    @Nullable
    public final View.OnClickListener mCallback19;
    @Nullable
    public final View.OnClickListener mCallback28;
    @Nullable
    public final View.OnClickListener mCallback31;
    @Nullable
    public final View.OnClickListener mCallback30;
    @Nullable
    public final View.OnClickListener mCallback27;
    @Nullable
    public final View.OnClickListener mCallback33;

    public ItemPostVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 slots hold the tagged views plus the 11 views mapped by id. Slots 0, 1, 5, 9, 14
        // and 15 become local fields, and every other slot goes to the superclass constructor in
        // the order it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private ItemPostVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[27]
            , (TextView) bindings[12]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[30]
            , (AppCompatImageView) bindings[34]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[32]
            , (View) bindings[31]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[23]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[17]
            , (AppCompatImageView) bindings[24]
            , (CircleImageView) bindings[2]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[16]
            , (StyledPlayerView) bindings[11]
            , (LinearLayout) bindings[25]
            , (AppCompatImageView) bindings[26]
            , (AppCompatSeekBar) bindings[29]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvLabel.setTag(null);
        this.ivLike.setTag(null);
        this.ivPlatform.setTag(null);
        this.ivToggleOff.setTag(null);
        this.ivToggleOn.setTag(null);
        this.layoutTap.setTag(null);
        this.layoutLike.setTag(null);
        this.publisherImage.setTag(null);
        this.ivHide.setTag(null);
        this.publishedTime.setTag(null);
        this.publisherName.setTag(null);
        this.tvTitle.setTag(null);
        this.playerView.setTag(null);
        this.tvComments.setTag(null);
        this.tvFollow.setTag(null);
        this.tvReactions.setTag(null);
        this.tvInfo.setTag(null);
        this.layoutPlayer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new BindingClickListener(this, 8);
        mCallback34 = new BindingClickListener(this, 9);
        mCallback25 = new BindingClickListener(this, 5);
        mCallback19 = new BindingClickListener(this, 6);
        mCallback28 = new BindingClickListener(this, 3);
        mCallback31 = new BindingClickListener(this, 1);
        mCallback30 = new BindingClickListener(this, 2);
        mCallback27 = new BindingClickListener(this, 4);
        mCallback33 = new BindingClickListener(this, 7);
        // Sets bit 0x40 so the first pass wires the listeners, fonts, visibility and data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits set earlier, including the initial -1, with only the
                // full-rebind bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 10, 9, 11 and 12 go to their setters, and id 2 is accepted without effect. Any
        // other id returns false. Id 10 reaches onAttachedListener and 11 reaches
        // onDetachedListener, matching the ids those setters notify.
        boolean variableSet = true;
        if (3 == variableId) {
            setFeed((FeedCard) variable);
        }
        else if (10 == variableId) {
            setOnAttachedListener((OnItemLikeListener) variable);
        }
        else if (9 == variableId) {
            setListener((OnFeedItemEventListener) variable);
        }
        else if (2 == variableId) {
            // accepted, but not bound in this layout
            FeedCallbacks callbacks = (FeedCallbacks) variable;
        }
        else if (11 == variableId) {
            setOnDetachedListener((OnItemMenuListener) variable);
        }
        else if (12 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable FeedCard Feed) {
        this.mFeed = Feed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnAttachedListener(@Nullable OnItemLikeListener OnAttachedListener) {
        this.mOnAttachedListener = OnAttachedListener;
        synchronized(this) {
            // Bit 0x2 reaches only the position unboxing (0x77) and the player listener block
            // (0x72).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnFeedItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 re-reads the first item (mask 0x65) so setPublisherListener can be called
            // again. It does not re-read that item's fields (mask 0x41).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOnDetachedListener(@Nullable OnItemMenuListener OnDetachedListener) {
        this.mOnDetachedListener = OnDetachedListener;
        synchronized(this) {
            // Bit 0x10 reaches only the position unboxing and the player listener block, the same
            // as 0x2.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x20 is in masks 0x65, 0x77 and 0x72, so a new position rebinds both the
            // publisher listener and the player listener.
            mDirtyFlags |= 0x20L;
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
            // Taking and clearing under one lock keeps a setter that runs mid-pass from losing its
            // bit; that bit is handled on the next pass.
            mDirtyFlags = 0;
        }
        // The fields are copied once so every block in this pass sees the same values.
        FeedCard feed = mFeed;
        OnItemLikeListener onAttachedListener = mOnAttachedListener;
        OnFeedItemEventListener listener = mListener;
        OnItemMenuListener onDetachedListener = mOnDetachedListener;
        Integer position = mPosition;

        int feedItemsGetReactionsCountSadCount = 0;
        String feedItemsGetPublisherProfilePic = null;
        int mediumFont = 0;
        String feedItemsGetPublisherName = null;
        int feedItemsGetReactionsCountWowCount = 0;
        NewsItem feedItemsGet0 = null;
        int feedItemsGetReactionsCountAngryCount = 0;
        String feedContentGetTitle = null;
        int regularFont = 0;
        boolean feedItemsGet0ShortVideo = false;
        List<String> feedContentMediaList = null;
        NewsItem.ReactionsCount feedItemsGetReactionsCount = null;
        boolean safeUnboxIsFollowing = false;
        String stringValueOfFeedItemsGetAppComments = null;
        String feedItemsGetPlatform = null;
        int feedItemsGetReactionsCountLaughCount = 0;
        String feedContentCaption = null;
        String feedItemsGetReacted = null;
        String feedContentGetDescription = null;
        List<NewsItem> feedItems = null;
        String feedItemsGetPostId = null;
        int feedItemsGetReactionsCountLikeCount = 0;
        String feedItemsGetPublishedOn = null;
        FeedContent feedContent = null;
        int feedItemsGetReactionsCountLoveCount = 0;
        Boolean feedItemsIsFollowing = null;
        String feedContentGet0 = null;
        Integer feedItemsGetAppComments = null;
        int positionSafeUnboxR = 0;

        // Mask 0x65 covers feed, listener, position and full rebind, since setPublisherListener
        // needs feedItemsGet0 in each case. Example: after setListener alone the bits are 0x4, so
        // this block reads the first item, the inner 0x41 block is skipped, and only the 0x65 view
        // block runs.
        if ((dirtyFlags & 0x65L) != 0) {


                if (feed != null) {
                    // read feed.items
                    feedItems = feed.getItems();
                }


                if (feedItems != null) {
                    // read feed.items.get(0)
                    feedItemsGet0 = ViewDataBinding.getFromList(feedItems, 0);
                }
            // Item fields are read only when feed changed or on a full rebind, because only the
            // 0x41 view block uses them.
            if ((dirtyFlags & 0x41L) != 0) {


                    if (feedItemsGet0 != null) {
                        // read feed.items.get(0).reactionsCount
                        feedItemsGetReactionsCount = feedItemsGet0.getReactionsCount();
                        // read feed.items.get(0).platform
                        feedItemsGetPlatform = feedItemsGet0.getPlatform();
                        // read feed.items.get(0).content
                        feedContent = feedItemsGet0.getContent();
                        // read feed.items.get(0).shortVideo
                        feedItemsGet0ShortVideo = feedItemsGet0.getShortVideo();
                        // read feed.items.get(0).postId
                        feedItemsGetPostId = feedItemsGet0.getPostId();
                        // read feed.items.get(0).isFollowingPublisher
                        feedItemsIsFollowing = feedItemsGet0.isFollowingPublisher();
                        // read feed.items.get(0).publisherName
                        feedItemsGetPublisherName = feedItemsGet0.getPublisherName();
                        // read feed.items.get(0).publisherProfilePic
                        feedItemsGetPublisherProfilePic = feedItemsGet0.getPublisherProfilePic();
                        // read feed.items.get(0).reacted
                        feedItemsGetReacted = feedItemsGet0.isReacted();
                        // read feed.items.get(0).appComments
                        feedItemsGetAppComments = feedItemsGet0.getAppComments();
                        // read feed.items.get(0).publishedOn
                        feedItemsGetPublishedOn = feedItemsGet0.getPublishedOn();
                    }


                    // Without a reactionsCount, all six counts stay 0 when passed to setPostLikes.
                    if (feedItemsGetReactionsCount != null) {
                        // read feed.items.get(0).reactionsCount.sadCount
                        feedItemsGetReactionsCountSadCount = feedItemsGetReactionsCount.getSadCount();
                        // read feed.items.get(0).reactionsCount.laughCount
                        feedItemsGetReactionsCountLaughCount = feedItemsGetReactionsCount.getLaughCount();
                        // read feed.items.get(0).reactionsCount.loveCount
                        feedItemsGetReactionsCountLoveCount = feedItemsGetReactionsCount.getLoveCount();
                        // read feed.items.get(0).reactionsCount.angryCount
                        feedItemsGetReactionsCountAngryCount = feedItemsGetReactionsCount.getAngryCount();
                        // read feed.items.get(0).reactionsCount.likeCount
                        feedItemsGetReactionsCountLikeCount = feedItemsGetReactionsCount.getLikeCount();
                        // read feed.items.get(0).reactionsCount.wowCount
                        feedItemsGetReactionsCountWowCount = feedItemsGetReactionsCount.getWowCount();
                    }


                    if (feedContent != null) {
                        // read feed.items.get(0).content.mediaList
                        feedContentMediaList = feedContent.getMediaList();
                        // read feed.items.get(0).content.caption
                        feedContentCaption = feedContent.getCaption();
                        // read feed.items.get(0).content.description
                        feedContentGetDescription = feedContent.getDescription();
                        // read feed.items.get(0).content.title
                        feedContentGetTitle = feedContent.getTitle();
                    }


                    // A null isFollowingPublisher unboxes to false, so setFollowing always gets a
                    // plain boolean.
                    safeUnboxIsFollowing = ViewDataBinding.safeUnbox(feedItemsIsFollowing);

                    // A null appComments leaves the comment string null rather than converting it.
                    if (feedItemsGetAppComments != null) {
                        // read feed.items.get(0).appComments.toString()
                        stringValueOfFeedItemsGetAppComments = feedItemsGetAppComments.toString();
                    }


                    // As with the getFromList reads above, a null or empty mediaList leaves the
                    // video URL null.
                    if (feedContentMediaList != null) {
                        // read feed.items.get(0).content.mediaList.get(0)
                        feedContentGet0 = ViewDataBinding.getFromList(feedContentMediaList, 0);
                    }
            }
        }
        // Font ids are resolved only on a full rebind and used only in the 0x40 view block, so the
        // default zeros are never passed.
        if ((dirtyFlags & 0x40L) != 0) {


                mediumFont = R.font.roboto_medium;
                regularFont = R.font.roboto_regular;
        }
        // Mask 0x77 is the union of masks 0x65 and 0x72, so the position is unboxed whenever
        // either listener block will run. A null position becomes 0.
        if ((dirtyFlags & 0x77L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                positionSafeUnboxR = ViewDataBinding.safeUnbox(position);
        }
        // Click listeners, fonts and the fixed visibility calls do not depend on any variable, so
        // they run only on a full rebind. Visibility is false for mboundView9 and true for
        // tvFollow.
        if ((dirtyFlags & 0x40L) != 0) {

            FeedCard.setFontFamily(this.tvLabel, regularFont, false);
            this.ivToggleOff.setOnClickListener(mCallback8);
            this.ivToggleOn.setOnClickListener(mCallback34);
            this.layoutTap.setOnClickListener(mCallback33);
            this.layoutLike.setOnClickListener(mCallback19);
            // mboundView1, layoutPlayer and layoutTap (sources 1, 5 and 7) all lead to
            // onFeedItemTap.
            this.mboundView1.setOnClickListener(mCallback31);
            FeedCard.setFontFamily(this.mboundView14, mediumFont, true);
            FeedCard.setFontFamily(this.mboundView15, mediumFont, false);
                    NewsItem.setVisibility(this.mboundView9, false);
            this.mboundView9.setOnClickListener(mCallback28);
            FeedCard.setFontFamily(this.mboundView9, regularFont, false);
            this.ivHide.setOnClickListener(mCallback27);
            FeedCard.setFontFamily(this.publishedTime, mediumFont, false);
            FeedCard.setFontFamily(this.publisherName, mediumFont, true);
            FeedCard.setFontFamily(this.tvTitle, mediumFont, false);
            FeedCard.setFontFamily(this.tvComments, mediumFont, false);
            this.tvFollow.setOnClickListener(mCallback30);
                    NewsItem.setVisibility(this.tvFollow, true);
            FeedCard.setFontFamily(this.tvFollow, regularFont, false);
            FeedCard.setFontFamily(this.tvReactions, mediumFont, false);
            FeedCard.setFontFamily(this.tvInfo, mediumFont, false);
            this.layoutPlayer.setOnClickListener(mCallback25);
        }
        // Every value here was read in the inner 0x41 block under the same mask, so none is stale.
        // With a null feed they are null, 0 or false.
        if ((dirtyFlags & 0x41L) != 0) {

            FeedCard.setLiked(this.ivLike, feedItemsGetReacted);
            FeedCard.setPlatform(this.ivPlatform, feedItemsGetPlatform);
            FeedCard.loadImage(this.publisherImage, feedItemsGetPublisherProfilePic, R.id.tvPublisherImage, feedItemsGetPublisherName);

            FeedCard.setFormattedTime(this.publishedTime, feedItemsGetPublishedOn);
            TextViewBindingAdapter.setText(this.publisherName, feedItemsGetPublisherName);

            FeedCard.setVideoTitle(this.tvTitle, feedContentGetTitle, feedContentGetDescription, feedContentCaption, feedItemsGetPlatform);
            // Only the first mediaList entry is passed as the video URL, together with the item's
            // postId and shortVideo flag.
            FeedCard.setVideoUrl(this.playerView, feedContentGet0, R.id.unavailable, R.id.ytLayout, R.id.mute, R.id.playController, feedItemsGetPostId, feedItemsGet0ShortVideo);
            TextViewBindingAdapter.setText(this.tvComments, stringValueOfFeedItemsGetAppComments);
                    FeedCard.setFollowing(this.tvFollow, safeUnboxIsFollowing);
                    FeedCard.setPostLikes(this.tvReactions, feedItemsGetReactionsCountLikeCount, feedItemsGetReactionsCountAngryCount, feedItemsGetReactionsCountLaughCount, feedItemsGetReactionsCountLoveCount, feedItemsGetReactionsCountSadCount, feedItemsGetReactionsCountWowCount);
        }
        if ((dirtyFlags & 0x65L) != 0) {

                    // The first item is re-read under the same 0x65 mask, so it is current
                    // whenever this runs, even when only the listener or position changed.
                    FeedCard.setPublisherListener(this.mboundView5, feedItemsGet0, positionSafeUnboxR, listener);
        }
        // Mask 0x72 applies because the player listener depends on onDetachedListener,
        // onAttachedListener and position, not on feed.
        if ((dirtyFlags & 0x72L) != 0) {

                    FeedCard.setListener(this.playerView, onDetachedListener, onAttachedListener, positionSafeUnboxR);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // feed
        FeedCard feed = mFeed;
        // position
        Integer position = mPosition;
        // listener
        OnFeedItemEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The source ids come from the constructor: 1 mboundView1, 2 tvFollow, 3 mboundView9, 4
        // ivHide, 5 layoutPlayer, 6 layoutLike, 7 layoutTap, 8 ivToggleOff, 9 ivToggleOn. Each
        // case checks the listener itself and does nothing without one.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFeedItemTap(callbackArg_0, position);
                }

                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFeedItemFollow(callbackArg_0, position, feed);
                }

                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFeedItemTagClick(callbackArg_0, position, feed, "");
                }

                break;
            }
            case 4: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFeedItemHide(callbackArg_0, position);
                }

                break;
            }
            case 5: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFeedItemTap(callbackArg_0, position);
                }

                break;
            }
            case 6: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFeedItemLike(callbackArg_0, position, feed);
                }

                break;
            }
            case 7: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFeedItemTap(callbackArg_0, position);
                }

                break;
            }
            case 8: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The off toggle sends false and the on toggle (case 9) sends true; both pass
                    // the current feed.
                    listener.onFeedItemToggle(callbackArg_0, position, feed, false);
                }

                break;
            }
            case 9: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFeedItemToggle(callbackArg_0, position, feed, true);
                }

                break;
            }
            // Source ids outside 1 to 9 are ignored.
            default:
                break;
        }
    }
}
