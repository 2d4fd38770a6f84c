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
    public final AppCompatImageView menuIcon;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final View footer;
    @NonNull
    public final AppCompatImageView commentIcon;
    @NonNull
    public final AppCompatImageView moreIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final AppCompatImageView verifiedIcon;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final AppCompatImageView followIcon;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final AppCompatTextView likeCount;
    @NonNull
    public final AppCompatTextView commentCount;
    @NonNull
    public final AppCompatTextView shareCount;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView sourceText;

    /**
     * These are plain fields. Nothing in this class marks them dirty or requests a rebind when
     * they are assigned.
     */
    @Bindable
    public FeedCard item;

    @Bindable
    public OnFeedItemEventListener handler;

    /**
     * Boxed so it stays null until a position is assigned.
     */
    @Bindable
    public Integer position;

    /**
     * Views arrive in the order the layout lists them, and only the ones stored below are
     * reachable from callers. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public MediaFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, View header, AppCompatImageView imageView1, AppCompatImageView menuIcon, AppCompatImageView shareIcon, AppCompatImageView likeIcon, View footer, AppCompatImageView commentIcon, AppCompatImageView moreIcon, ImageView imageView5, LinearLayout linearLayout5, LinearLayout contentLayout, TextView dateText, AppCompatImageView verifiedIcon, CircleImageView avatar, AppCompatImageView followIcon, AppCompatTextView titleView, TextView subtitleView, AppCompatImageView imageView44, AppCompatTextView likeCount, AppCompatImageView actionIcon, RelativeLayout linearLayout3, AppCompatTextView commentCount, AppCompatTextView shareCount, AppCompatTextView timeText, AppCompatTextView sourceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.header = header;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.footer = footer;
        this.commentIcon = commentIcon;
        this.moreIcon = moreIcon;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.verifiedIcon = verifiedIcon;
        this.avatar = avatar;
        this.followIcon = followIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.timeText = timeText;
        this.sourceText = sourceText;
    }
}
