/*
 * Holds the variables of one reel without views of its own. Subclasses implement the three
 * setters, and the getters read back what those setters stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.NewsItem;
import app.listener.OnItemPressListener;

/**
 * Base of one reel of a reels strip: the reel, its position and the listener a press goes to.
 */
public abstract class ReelBinding extends ViewDataBinding {
    @Bindable
    public NewsItem mItem;
    @Bindable
    public OnItemPressListener mListener;
    @Bindable
    public Integer mPosition;

    public ReelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Each getter returns its field as stored, and returns null before the matching setter has
     * run.
     */
    @Nullable
    public NewsItem getItem() {
        return mItem;
    }

    @Nullable
    public OnItemPressListener getListener() {
        return mListener;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setItem(@Nullable NewsItem item);

    public abstract void setListener(@Nullable OnItemPressListener listener);

    public abstract void setPosition(@Nullable Integer position);
}
