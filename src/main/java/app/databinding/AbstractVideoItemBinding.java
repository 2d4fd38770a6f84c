/*
 * Declares the base binding for a video feed row. The constructor receives the row's views in one
 * long fixed order. It keeps nineteen of them in final fields: the player, the publisher header,
 * the title, the comment, follow, reaction and info texts, the toggles and the tap areas. Data and
 * callbacks arrive through the bindable variables, whose setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.content.item.FeedCard;
import app.listener.OnFeedItemEventListener;
import app.listener.OnItemLikeListener;
import app.listener.OnItemMenuListener;

/**
 * Base for video feed bindings with five variables. mOnAttachedListener holds an
 * OnItemLikeListener and mOnDetachedListener an OnItemMenuListener, as their setters declare.
 * Every variable is nullable and starts null.
 */
public abstract class AbstractVideoItemBinding extends ViewDataBinding {

    /**
     * Every view field from here to separator is final and assigned once in the constructor, so
     * these references stay the same for the binding's life.
     */
    @NonNull
    public final AppCompatImageView ivLike;
    @NonNull
    public final AppCompatImageView ivHide;
    @NonNull
    public final CircleImageView publisherImage;
    @NonNull
    public final AppCompatTextView publisherName;
    @NonNull
    public final TextView publishedTime;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Only the StyledPlayerView is kept here; this class creates no player and gives it no media.
     */
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final AppCompatTextView tvComments;
    @NonNull
    public final AppCompatTextView tvFollow;
    @NonNull
    public final AppCompatTextView tvReactions;
    @NonNull
    public final AppCompatTextView tvInfo;
    @NonNull
    public final RelativeLayout layoutPlayer;
    @NonNull
    public final AppCompatImageView ivToggleOff;
    @NonNull
    public final AppCompatImageView ivToggleOn;
    @NonNull
    public final AppCompatImageView ivPlatform;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final LinearLayout layoutTap;
    @NonNull
    public final LinearLayout layoutLike;
    @NonNull
    public final View separator;

    @Bindable
    public FeedCard mFeed;
    /**
     * Boxed, so the position can be null; unboxing it without a check would throw.
     */
    @Bindable
    public Integer mPosition;
    @Bindable
    public OnFeedItemEventListener mListener;
    @Bindable
    public OnItemLikeListener mOnAttachedListener;
    @Bindable
    public OnItemMenuListener mOnDetachedListener;

    /**
     * Many parameters share a type, so a swap between two image views or two text views compiles
     * yet puts the wrong view in a field; the order of arguments must match this list exactly.
     */
    public AbstractVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView volumeIcon,
                                    TextView tvLabel, AppCompatImageView fullscreenIcon, AppCompatImageView pauseIcon,
                                    AppCompatImageView muteIcon, AppCompatImageView ivLike, AppCompatImageView ivPlatform,
                                    AppCompatImageView replayIcon, View separator, AppCompatImageView ivToggleOff, AppCompatImageView ivToggleOn,
                                    LinearLayout layoutTap, LinearLayout layoutLike, AppCompatImageView bookmarkIcon,
                                    CircleImageView publisherImage, AppCompatImageView ivHide, AppCompatTextView publisherName,
                                    TextView publishedTime, AppCompatTextView tvTitle, StyledPlayerView playerView,
                                    LinearLayout controlsLayout, AppCompatImageView progressIcon, AppCompatSeekBar seekBar,
                                    AppCompatTextView tvComments, AppCompatTextView tvFollow, AppCompatTextView tvReactions,
                                    AppCompatTextView tvInfo, LinearLayout footerLayout, RelativeLayout layoutPlayer) {
        // Java requires the super call first; ViewDataBinding gets the component, root and
        // observed-field count before any view is kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivHide = ivHide;
        this.publisherImage = publisherImage;
        this.publisherName = publisherName;
        this.publishedTime = publishedTime;
        this.tvTitle = tvTitle;
        this.playerView = playerView;
        this.tvComments = tvComments;
        this.tvFollow = tvFollow;
        this.tvReactions = tvReactions;
        this.tvInfo = tvInfo;
        this.layoutPlayer = layoutPlayer;
        this.ivToggleOff = ivToggleOff;
        this.ivToggleOn = ivToggleOn;
        this.ivPlatform = ivPlatform;
        this.tvLabel = tvLabel;
        this.layoutTap = layoutTap;
        this.layoutLike = layoutLike;
        this.separator = separator;
    }

    public abstract void setFeed(@Nullable FeedCard Feed);

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setListener(@Nullable OnFeedItemEventListener Listener);

    public abstract void setOnAttachedListener(@Nullable OnItemLikeListener OnAttachedListener);

    public abstract void setOnDetachedListener(@Nullable OnItemMenuListener OnDetachedListener);

}
