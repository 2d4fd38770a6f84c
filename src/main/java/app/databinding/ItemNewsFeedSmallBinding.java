/*
 * Declares the views and bindable variables of the small news card for a concrete binding to use.
 * The constructor takes every bound view in the layout's binding order and stores seventeen of
 * them in fields. The card, the event listener and the position are bindable fields with abstract
 * setters, so a subclass decides how setting each one leads to a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.content.item.FeedCard;
import app.listener.OnFeedItemEventListener;

/**
 * Base of the small news card (item_news_feed_small). The views arrive in the layout's binding
 * order; only those the subclass binds are kept.
 */
public abstract class ItemNewsFeedSmallBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView newsItemPlatformImage;
    @NonNull
    public final AppCompatImageView platformView;
    @NonNull
    public final AppCompatImageView youtubeView;
    @NonNull
    public final View youtubeThumbnail;
    @NonNull
    public final AppCompatImageView commentButton;
    @NonNull
    public final AppCompatImageView whatsappButton;
    @NonNull
    public final LinearLayout shareButton;
    @NonNull
    public final AppCompatImageView mediaImage;
    @NonNull
    public final CircleImageView publisherAvatar;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final TextView publisherNameText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView commentCountText;
    @NonNull
    public final AppCompatTextView likeButton;
    @NonNull
    public final AppCompatTextView reactionsText;
    @NonNull
    public final AppCompatTextView shareCountText;

    @Bindable
    public FeedCard item;
    @Bindable
    public OnFeedItemEventListener listener;
    @Bindable
    public Integer position;

    /**
     * The parameter order is fixed by the layout's binding order, so a caller passing the mapped
     * views must keep it. Swapping two views of the same type, such as two AppCompatTextViews,
     * would still compile but store the wrong view in the field.
     */
    public ItemNewsFeedSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, View divider2, AppCompatImageView commentIcon,
            AppCompatImageView newsItemPlatformImage, AppCompatImageView platformView,
            AppCompatImageView youtubeView, View youtubeThumbnail, AppCompatImageView commentButton,
            AppCompatImageView whatsappButton, ImageView youtubeImage, LinearLayout llComment,
            LinearLayout shareButton, TextView categoryText, AppCompatImageView mediaImage,
            CircleImageView publisherAvatar, AppCompatImageView playButton, AppCompatTextView timeText,
            TextView publisherNameText, AppCompatImageView shareSmallImage, AppCompatTextView titleText,
            AppCompatImageView whatsappSmallImage, RelativeLayout youtubeLayout,
            AppCompatTextView commentCountText, AppCompatTextView likeButton,
            AppCompatTextView reactionsText, AppCompatTextView shareCountText) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its slots for observed
        // fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.newsItemPlatformImage = newsItemPlatformImage;
        this.platformView = platformView;
        this.youtubeView = youtubeView;
        this.youtubeThumbnail = youtubeThumbnail;
        this.commentButton = commentButton;
        this.whatsappButton = whatsappButton;
        this.shareButton = shareButton;
        this.mediaImage = mediaImage;
        this.publisherAvatar = publisherAvatar;
        this.playButton = playButton;
        this.timeText = timeText;
        this.publisherNameText = publisherNameText;
        this.titleText = titleText;
        this.commentCountText = commentCountText;
        this.likeButton = likeButton;
        this.reactionsText = reactionsText;
        this.shareCountText = shareCountText;
    }

    /**
     * Abstract, so each concrete binding owns the dirty bit and rebind for the card; the listener
     * and position setters below follow the same pattern.
     */
    public abstract void setItem(@Nullable FeedCard item);

    public abstract void setListener(@Nullable OnFeedItemEventListener listener);

    public abstract void setPosition(@Nullable Integer position);
}
