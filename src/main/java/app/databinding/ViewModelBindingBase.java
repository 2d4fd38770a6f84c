/*
 * Abstract data-binding base that carries only a bindable FeedCard item. Subclasses supply setItem
 * and all view handling, and the constructor forwards its arguments to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;

public abstract class ViewModelBindingBase extends ViewDataBinding {

    @Bindable
    public FeedCard item;

    public ViewModelBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable FeedCard item);
}
