/*
 * Declares the views and variables of a video card but binds nothing itself. The bindable fields
 * hold the item, the position and the click handler. A subclass implements the three setters that
 * fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.NewsItem;
import app.listener.OnItemSelectListener;

/**
 * Base of a horizontal video card: its image, publisher, date and title, bound from feedItem.
 * Clicks go to clickHandler with the position.
 */
public abstract class NewsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final TextView publisherText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Public and bindable, so a subclass's setter writes here and layout expressions read it; the
     * value is null until set.
     */
    @Bindable
    public NewsItem feedItem;
    @Bindable
    public Integer position;
    @Bindable
    public OnItemSelectListener clickHandler;

    /**
     * Only the five views given are kept. The local field count is passed straight to
     * ViewDataBinding.
     */
    public NewsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView likeIcon, AppCompatImageView avatarImage, TextView publisherText,
                           TextView dateText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeIcon = likeIcon;
        this.avatarImage = avatarImage;
        this.publisherText = publisherText;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    /**
     * Left abstract, so each concrete layout decides what a new item rebinds.
     */
    public abstract void setFeedItem(@Nullable NewsItem feedItem);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setClickHandler(@Nullable OnItemSelectListener clickHandler);
}
