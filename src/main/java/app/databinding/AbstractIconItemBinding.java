/*
 * Declares the base binding for an icon row: one icon view fixed at construction, plus a feed
 * card, a position and a feed event listener that a concrete subclass sets through the three
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;
import app.listener.OnFeedItemEventListener;

public abstract class AbstractIconItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageView iconView;
    // variables
    @Bindable
    public FeedCard mFeed;
    @Bindable
    public Integer mPosition;
    @Bindable
    public OnFeedItemEventListener mListener;

    /**
     * The super call must come first; the icon view then goes into a final field and cannot be
     * swapped later.
     */
    public AbstractIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setFeed(@Nullable FeedCard Feed);

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setListener(@Nullable OnFeedItemEventListener Listener);
}
