/*
 * Declares the view references and bindable variables for a media feed card: header, publisher
 * avatar and name, published time, title, thumbnail, platform and video badges, and like, comment,
 * share and WhatsApp icons and counts. Being abstract, it only holds state. The views arrive
 * through the constructor, and the bindable variables are filled in by whatever subclass does the
 * binding.
 */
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

public abstract class MediaFeedBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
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
    public final AppCompatImageView whatsAppIcon;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final AppCompatImageView hideIcon;
    @NonNull
    public final AppCompatTextView publishedTimeText;
    @NonNull
    public final TextView publisherNameText;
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

    @Bindable
    public FeedCard feed;

    /**
     * Listener for the card's user events, held as a bindable variable alongside feed and
     * position.
     */
    @Bindable
    public OnFeedItemEventListener listener;

    /**
     * Position of the card. It is an Integer, so it may be null until set.
     */
    @Bindable
    public Integer position;

    /**
     * The View arguments are the card's resolved views. _localFieldCount is handed to
     * ViewDataBinding, which uses it to size its tracking of observable fields.
     */
    public MediaFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, View divider2, AppCompatImageView commentIcon, AppCompatImageView likeIcon, AppCompatImageView platformIcon, AppCompatImageView youtubeLabel, View youtubeBadge, AppCompatImageView shareIcon, AppCompatImageView whatsAppIcon, ImageView youtubeThumbnail, LinearLayout commentLayout, LinearLayout likeLayout, TextView headerText, AppCompatImageView thumbnailImage, CircleImageView avatar, AppCompatImageView hideIcon, AppCompatTextView publishedTimeText, TextView publisherNameText, AppCompatImageView shareSmallIcon, AppCompatTextView titleText, AppCompatImageView whatsAppSmallIcon, RelativeLayout youtubeLayout, AppCompatTextView commentCountText, AppCompatTextView shareCountText, AppCompatTextView likesText, AppCompatTextView sourceText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The final view fields are assigned exactly once here and keep the same views for the
        // binding's lifetime.
        this.divider = divider;
        this.divider2 = divider2;
        this.likeIcon = likeIcon;
        this.platformIcon = platformIcon;
        this.youtubeLabel = youtubeLabel;
        this.youtubeBadge = youtubeBadge;
        this.shareIcon = shareIcon;
        this.whatsAppIcon = whatsAppIcon;
        this.likeLayout = likeLayout;
        this.headerText = headerText;
        this.thumbnailImage = thumbnailImage;
        this.avatar = avatar;
        this.hideIcon = hideIcon;
        this.publishedTimeText = publishedTimeText;
        this.publisherNameText = publisherNameText;
        this.titleText = titleText;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
        this.likesText = likesText;
        this.sourceText = sourceText;
    }
}
