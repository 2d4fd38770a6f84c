/*
 * Data-binding holder for a LinearLayout container bound to a FeedCard in mItem and a String in
 * mSideText. The constructor fixes container once, and the two bindable fields change only through
 * the setters that SideTextBindingImpl implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;

public abstract class SideTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    public FeedCard mItem;
    @Bindable
    public String mSideText;

    public SideTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(@Nullable FeedCard item);

    public abstract void setSideText(@Nullable String sideText);
}
