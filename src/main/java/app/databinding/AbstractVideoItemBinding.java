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
 * Base for video feed bindings with five variables. mVideoSource holds an OnItemLikeListener and
 * mVideoState an OnItemMenuListener, as their setters declare. Every variable is nullable and
 * starts null.
 */
public abstract class AbstractVideoItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final CircleImageView publisherImage;
    @NonNull
    public final AppCompatTextView publisherName;
    @NonNull
    public final TextView publishedTime;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final AppCompatTextView likesText;
    @NonNull
    public final AppCompatTextView commentsText;
    @NonNull
    public final AppCompatTextView sharesText;
    @NonNull
    public final AppCompatTextView viewsText;
    @NonNull
    public final RelativeLayout playerContainer;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final AppCompatImageView commentIcon;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout reactionsLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final View separator;

    @Bindable
    public FeedCard mFeed;
    /**
     * Boxed, so a null position is valid.
     */
    @Bindable
    public Integer mPosition;
    @Bindable
    public OnFeedItemEventListener mListener;
    @Bindable
    public OnItemLikeListener mVideoSource;
    @Bindable
    public OnItemMenuListener mVideoState;

    /**
     * The 29 view parameters are positional, and subclasses pass them in exactly this order. Many
     * neighbours are AppCompatImageView or AppCompatTextView, so swapping two of them compiles but
     * binds the wrong view. Only the views that have a field here can be reached through this
     * type, so an insertion or type change must be matched in every subclass call.
     */
    public AbstractVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView volumeIcon,
                                    TextView titleView, AppCompatImageView fullscreenIcon, AppCompatImageView pauseIcon,
                                    AppCompatImageView muteIcon, AppCompatImageView iconView, AppCompatImageView shareIcon,
                                    AppCompatImageView replayIcon, View separator, AppCompatImageView likeIcon, AppCompatImageView commentIcon,
                                    LinearLayout reactionsLayout, LinearLayout commentLayout, AppCompatImageView bookmarkIcon,
                                    CircleImageView publisherImage, AppCompatImageView playIcon, AppCompatTextView publisherName,
                                    TextView publishedTime, AppCompatTextView durationText, StyledPlayerView playerView,
                                    LinearLayout controlsLayout, AppCompatImageView progressIcon, AppCompatSeekBar seekBar,
                                    AppCompatTextView likesText, AppCompatTextView commentsText, AppCompatTextView sharesText,
                                    AppCompatTextView viewsText, LinearLayout footerLayout, RelativeLayout playerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.playIcon = playIcon;
        this.publisherImage = publisherImage;
        this.publisherName = publisherName;
        this.publishedTime = publishedTime;
        this.durationText = durationText;
        this.playerView = playerView;
        this.likesText = likesText;
        this.commentsText = commentsText;
        this.sharesText = sharesText;
        this.viewsText = viewsText;
        this.playerContainer = playerContainer;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.titleView = titleView;
        this.reactionsLayout = reactionsLayout;
        this.commentLayout = commentLayout;
        this.separator = separator;
    }

    public abstract void setFeed(@Nullable FeedCard Feed);

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setListener(@Nullable OnFeedItemEventListener Listener);

    public abstract void setVideoSource(@Nullable OnItemLikeListener VideoSource);

    public abstract void setVideoState(@Nullable OnItemMenuListener VideoState);

}
