/*
 * Declares the base binding for a news feed row. It keeps final references to the row's dividers
 * and separator, its comment, share, WhatsApp and like icons, its comment area and count, the
 * publisher image, name and time, and the title and likes texts. Three bindable variables sit
 * beside them, the feed card, the event listener and the position, and a concrete subclass
 * implements their setters.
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

public abstract class AbstractNewsItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View divider;
  @NonNull
  public final View divider2;
  @NonNull
  public final AppCompatImageView commentIcon;
  @NonNull
  public final AppCompatImageView shareIcon;
  @NonNull
  public final AppCompatImageView whatsAppIcon;
  @NonNull
  public final View separator;
  @NonNull
  public final AppCompatImageView likeIcon;
  @NonNull
  public final LinearLayout commentLayout;
  @NonNull
  public final TextView commentCount;
  @NonNull
  public final AppCompatImageView shareSmallIcon;
  @NonNull
  public final CircleImageView publisherImage;
  @NonNull
  public final AppCompatTextView publisherName;
  @NonNull
  public final TextView publishedTime;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView likesText;
  // variables
  @Bindable
  public FeedCard mFeed;
  @Bindable
  public OnFeedItemEventListener mListener;
  /**
   * Boxed Integer so the position can be null; code reading it must check before unboxing.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Many parameters share a type, such as View or AppCompatImageView, so two swapped arguments
   * would still compile and the wrong view would land in a field; callers must pass views in
   * exactly the declared order.
   */
  public AbstractNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View divider2, AppCompatImageView commentIcon, AppCompatImageView shareIcon,
      AppCompatImageView whatsAppIcon, View separator, AppCompatImageView likeIcon,
      ImageView ivReportIcon, LinearLayout commentLayout, TextView commentCount,
      AppCompatImageView shareSmallIcon, CircleImageView publisherImage,
      AppCompatTextView publisherName, TextView publishedTime, AppCompatImageView shareIcon2,
      AppCompatTextView titleText, AppCompatImageView shareSmallIcon2, RelativeLayout rlYoutube,
      AppCompatTextView likesText) {
    // Java requires this super call first; it hands ViewDataBinding the component, root and
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider2 = divider2;
    this.commentIcon = commentIcon;
    this.shareIcon = shareIcon;
    this.whatsAppIcon = whatsAppIcon;
    this.separator = separator;
    this.likeIcon = likeIcon;
    this.commentLayout = commentLayout;
    this.commentCount = commentCount;
    this.shareSmallIcon = shareSmallIcon;
    this.publisherImage = publisherImage;
    this.publisherName = publisherName;
    this.publishedTime = publishedTime;
    this.titleText = titleText;
    this.likesText = likesText;
  }

  public abstract void setPosition(@Nullable Integer Position);

  public abstract void setListener(@Nullable OnFeedItemEventListener Listener);

  public abstract void setFeed(@Nullable FeedCard Feed);
}
