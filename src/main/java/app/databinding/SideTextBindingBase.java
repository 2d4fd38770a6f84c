package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;
import app.listener.OnFeedItemEventListener;

/**
 * Base of the title row (item_title): the card, its position and the listener its side text
 * reports to. rootView is the layout's view variable, stored as given.
 */
public abstract class SideTextBindingBase extends ViewDataBinding {
    @Bindable
    public FeedCard sideItem;
    @Bindable
    public Integer position;
    @Bindable
    public OnFeedItemEventListener tabListener;
    @Bindable
    public View rootView;

    public SideTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSideItem(@Nullable FeedCard sideItem);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setTabListener(@Nullable OnFeedItemEventListener tabListener);
}
