/*
 * Declares the views and variables of the big video card. The constructor takes the whole layout
 * by position and keeps the listed views. Six bindable variables (item, position and four
 * listeners) are left for a subclass's setters to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.content.item.FeedCard;
import app.listener.OnFeedItemEventListener;
import app.listener.OnItemLikeListener;
import app.listener.OnItemMenuListener;
import app.listener.OnPageChangedListener;

/**
 * Base of the big video card (item_video_big). The views arrive in the layout's binding order;
 * only those the subclass binds are kept.
 */
public abstract class VideoFeedItemBindingBase extends ViewDataBinding {
    /**
     * The fields reference the caller's views directly; nothing here configures the player or the
     * animation.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final AppCompatImageView publisherImage;
    @NonNull
    public final AppCompatTextView publisherNameText;
    @NonNull
    public final AppCompatTextView headlineText;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final AppCompatImageView toggleIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final TextView infoText;

    /**
     * The card being played. It is public and bindable, and null until setItem runs in a subclass.
     */
    @Bindable
    public FeedCard item;
    @Bindable
    public OnFeedItemEventListener eventListener;
    @Bindable
    public OnPageChangedListener pageChangedListener;
    /**
     * onAttachedListener holds an OnItemLikeListener and onDetachedListener holds an
     * OnItemMenuListener, so match the setters by type, not by name.
     */
    @Bindable
    public OnItemLikeListener onAttachedListener;
    @Bindable
    public OnItemMenuListener onDetachedListener;
    @Bindable
    public Integer position;

    /**
     * Arguments are positional, and runs of one type (ImageView, AppCompatImageView, LinearLayout)
     * let a misordered call compile. forwardOption, likeOption, messageOption, commentIcon,
     * youtubeLayout, muteIcon and unavailableLayout are taken but not stored.
     */
    public VideoFeedItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, TextView captionText, ImageView forwardOption,
            ImageView likeOption, ImageView messageOption, AppCompatImageView publisherImage,
            AppCompatTextView publisherNameText, AppCompatTextView headlineText,
            AppCompatImageView commentIcon, AppCompatImageView likeIcon, AppCompatImageView toggleIcon,
            LinearLayout contentLayout, LinearLayout youtubeLayout, AppCompatImageView muteIcon,
            StyledPlayerView playerView, TextView infoText, LinearLayout unavailableLayout) {
        // The local field count is forwarded unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.captionText = captionText;
        this.publisherImage = publisherImage;
        this.publisherNameText = publisherNameText;
        this.headlineText = headlineText;
        this.likeIcon = likeIcon;
        this.toggleIcon = toggleIcon;
        this.contentLayout = contentLayout;
        this.playerView = playerView;
        this.infoText = infoText;
    }

    /**
     * Abstract, so each concrete layout decides which views a new card refreshes.
     */
    public abstract void setItem(@Nullable FeedCard item);

    public abstract void setEventListener(@Nullable OnFeedItemEventListener eventListener);

    public abstract void setPageChangedListener(@Nullable OnPageChangedListener pageChangedListener);

    public abstract void setOnAttachedListener(@Nullable OnItemLikeListener onAttachedListener);

    public abstract void setOnDetachedListener(@Nullable OnItemMenuListener onDetachedListener);

    public abstract void setPosition(@Nullable Integer position);
}
