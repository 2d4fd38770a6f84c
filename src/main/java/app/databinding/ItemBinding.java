/*
 * Data-binding holder for a layout bound to one NewsItem. The bound value lives in the public
 * bindable mItem field, which getItem returns, and subclasses implement setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.NewsItem;

public abstract class ItemBinding extends ViewDataBinding {
    @Bindable
    public NewsItem mItem;

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public NewsItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable NewsItem item);
}
