/*
 * Data-binding holder for one tab. It has a label TextView and an indicator View fixed by the
 * constructor, plus three bindable inputs: the click listener, the tab's position and the NewsItem
 * shown. TabBindingImpl implements the setters and decides how each input updates the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.NewsItem;
import app.listener.OnTabClickListener;

public abstract class TabBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final View indicator;
    @Bindable
    public OnTabClickListener mTabListener;
    @Bindable
    public Integer mPosition;
    @Bindable
    public NewsItem mSelectedTab;

    public TabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label,
                      View indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.indicator = indicator;
    }

    public abstract void setTabListener(@Nullable OnTabClickListener tabListener);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setSelectedTab(@Nullable NewsItem selectedTab);
}
