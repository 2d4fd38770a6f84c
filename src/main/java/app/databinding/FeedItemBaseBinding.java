/*
 * Abstract data binding base for feed rows driven by a FeedCard: it holds the bindable item field
 * and leaves setItem to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;

public abstract class FeedItemBaseBinding extends ViewDataBinding {

    @Bindable
    public FeedCard item;

    /**
     * Passes the binding component, root view and local field count on to ViewDataBinding
     * unchanged.
     */
    public FeedItemBaseBinding(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable final FeedCard item);
}
