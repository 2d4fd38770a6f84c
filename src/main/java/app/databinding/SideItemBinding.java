/*
 * Data-binding holder whose layout takes two variables: a FeedCard in mSideItem and an
 * OnFooterClickListener in mListItem. Both are public bindable fields, and subclasses implement
 * the two abstract setters that change them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;
import app.listener.OnFooterClickListener;

public abstract class SideItemBinding extends ViewDataBinding {
    @Bindable
    public FeedCard mSideItem;
    @Bindable
    public OnFooterClickListener mListItem;

    public SideItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSideItem(@Nullable FeedCard sideItem);

    public abstract void setListItem(@Nullable OnFooterClickListener listItem);
}
