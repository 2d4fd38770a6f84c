/*
 * Declares the views and variables of the big news card without binding them. The constructor
 * takes every view of the layout by position, stores the listed ones as fields and drops the rest.
 * Subclasses implement the setters for the card, the listener and the position.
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
 * Base of the big news card (item_feed_big). The views arrive in the layout's binding order; only
 * those the subclass binds are kept.
 */
public abstract class NewsItemBindingBase extends ViewDataBinding {
    /**
     * Each field points at the same view the caller passed in; nothing here sets an image or a
     * listener.
     */
    @NonNull
    public final AppCompatImageView likeImage;
    @NonNull
    public final AppCompatImageView platformImage;
    @NonNull
    public final AppCompatImageView youtubePlayImage;
    @NonNull
    public final View youtubeOverlay;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final AppCompatImageView whatsAppImage;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final AppCompatImageView newsImage;
    @NonNull
    public final CircleImageView publisherImage;
    @NonNull
    public final AppCompatImageView hideImage;
    @NonNull
    public final AppCompatTextView publishedOnText;
    @NonNull
    public final TextView publisherNameText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView commentCountText;
    @NonNull
    public final AppCompatTextView followText;
    @NonNull
    public final AppCompatTextView likesText;
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The card being shown. It is public and bindable, and null until a subclass's setItem stores
     * one.
     */
    @Bindable
    public FeedCard item;
    @Bindable
    public OnFeedItemEventListener listener;
    @Bindable
    public Integer position;

    /**
     * Parameters are positional and many share the type AppCompatImageView, so views passed in the
     * wrong order still compile and end up in the wrong fields. divider, divider2, commentIcon,
     * youtubeThumbnail, commentLayout, categoryText, shareSmallImage, whatsappSmallImage and
     * youtubeLayout are accepted but not stored, so a subclass that needs one must keep its own
     * reference.
     */
    public NewsItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, View divider2, AppCompatImageView commentIcon, AppCompatImageView likeImage,
            AppCompatImageView platformImage, AppCompatImageView youtubePlayImage, View youtubeOverlay,
            AppCompatImageView shareImage, AppCompatImageView whatsAppImage, ImageView youtubeThumbnail,
            LinearLayout commentLayout, LinearLayout likeLayout, TextView categoryText,
            AppCompatImageView newsImage, CircleImageView publisherImage, AppCompatImageView hideImage,
            AppCompatTextView publishedOnText, TextView publisherNameText, AppCompatImageView shareSmallImage,
            AppCompatTextView titleText, AppCompatImageView whatsappSmallImage, RelativeLayout youtubeLayout,
            AppCompatTextView commentCountText, AppCompatTextView followText, AppCompatTextView likesText,
            AppCompatTextView labelText) {
        // The local field count goes straight to ViewDataBinding, which uses it to track
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.likeImage = likeImage;
        this.platformImage = platformImage;
        this.youtubePlayImage = youtubePlayImage;
        this.youtubeOverlay = youtubeOverlay;
        this.shareImage = shareImage;
        this.whatsAppImage = whatsAppImage;
        this.likeLayout = likeLayout;
        this.newsImage = newsImage;
        this.publisherImage = publisherImage;
        this.hideImage = hideImage;
        this.publishedOnText = publishedOnText;
        this.publisherNameText = publisherNameText;
        this.titleText = titleText;
        this.commentCountText = commentCountText;
        this.followText = followText;
        this.likesText = likesText;
        this.labelText = labelText;
    }

    /**
     * Abstract, so each concrete layout decides which views a new card marks dirty.
     */
    public abstract void setItem(@Nullable FeedCard item);

    public abstract void setListener(@Nullable OnFeedItemEventListener listener);

    public abstract void setPosition(@Nullable Integer position);
}
