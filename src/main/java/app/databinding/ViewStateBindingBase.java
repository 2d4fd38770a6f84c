/*
 * Abstract data-binding base whose only state is a bindable FeedCard item. Its constructor passes
 * everything through to ViewDataBinding, and subclasses must implement setItem and any view work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;

public abstract class ViewStateBindingBase extends ViewDataBinding {

    @Bindable
    public FeedCard item;

    public ViewStateBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable FeedCard item);
}
