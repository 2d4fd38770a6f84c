package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;
import app.listener.OnFeedItemEventListener;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract base for the media feed layout. It holds the views and the bindable variables, and a
 * subclass does the binding work.
 */
public abstract class MediaFeedBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final View header;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final AppCompatImageView platformIcon;
    @NonNull
    public final AppCompatImageView youtubeLabel;
    @NonNull
    public final View youtubeBadge;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView youtubeIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final AppCompatImageView commentIcon;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView commentCountText;
    @NonNull
    public final AppCompatTextView shareCountText;
    @NonNull
    public final AppCompatTextView likesText;
    @NonNull
    public final AppCompatTextView sourceText;

    /**
     * These are plain fields. Nothing in this class marks them dirty or requests a rebind when
     * they are assigned.
     */
    @Bindable
    public FeedCard feed;

    @Bindable
    public OnFeedItemEventListener listener;

    /**
     * Boxed so it stays null until a position is assigned.
     */
    @Bindable
    public Integer position;

    /**
     * Views arrive in the order the layout lists them, and only the ones stored below are
     * reachable from callers. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public MediaFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, View header, AppCompatImageView imageView1, AppCompatImageView likeIcon, AppCompatImageView platformIcon, AppCompatImageView youtubeLabel, View youtubeBadge, AppCompatImageView shareIcon, AppCompatImageView youtubeIcon, ImageView imageView5, LinearLayout linearLayout5, LinearLayout contentLayout, TextView headerText, AppCompatImageView thumbnailImage, CircleImageView avatar, AppCompatImageView commentIcon, AppCompatTextView titleView, TextView subtitleView, AppCompatImageView imageView44, AppCompatTextView titleText, AppCompatImageView actionIcon, RelativeLayout linearLayout3, AppCompatTextView commentCountText, AppCompatTextView shareCountText, AppCompatTextView likesText, AppCompatTextView sourceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.header = header;
        this.likeIcon = likeIcon;
        this.platformIcon = platformIcon;
        this.youtubeLabel = youtubeLabel;
        this.youtubeBadge = youtubeBadge;
        this.shareIcon = shareIcon;
        this.youtubeIcon = youtubeIcon;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.thumbnailImage = thumbnailImage;
        this.avatar = avatar;
        this.commentIcon = commentIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.titleText = titleText;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
        this.likesText = likesText;
        this.sourceText = sourceText;
    }
}
