/*
 * Renders one tab from a NewsItem: the label gets the item's value and a colour chosen by whether
 * the item is selected, and the indicator's visibility goes through NewsItem.tabVisibility.
 * Setters record dirty bits and request a rebind, and executeBindings clears the bits and updates
 * only the affected views. The root layout's click listener is installed once and reports the
 * current position to the tab listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import app.listener.OnTabClickListener;
import live.cricket.scores.app.R;

public class TabBindingImpl extends TabBinding implements BindingClickListener.ClickHandler {

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener listClickListener;

    /**
     * The bits are 1 for position, 2 for the selected tab, 4 for the listener and 8 for a full
     * rebind, which the constructor and invalidateAll set. Mask 10 means selected tab or full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public TabBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private TabBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // mapBindings returns the root layout at index 0, the label at 1 and the indicator at 2;
        // the label and indicator go to the base class.
        super(component, root, 0, (TextView)bindings[1], (View)bindings[2]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.indicator.setTag(null);
        this.setRootTag(root);
        this.listClickListener = new BindingClickListener(this, 1);
        synchronized(this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Integer position = this.mPosition;
        OnTabClickListener tabListener = this.mTabListener;
        if (tabListener != null) {
            tabListener.onTabClicked(view, position);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setTabListener(@Nullable OnTabClickListener tabListener) {
        this.mTabListener = tabListener;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsItem selectedTab = this.mSelectedTab;
        String selectedTabValue = null;
        // The font resource is resolved only on a full rebind; otherwise the zero is never
        // applied.
        int labelIdFontFamily = (dirtyFlags & 8) != 0L ? R.font.roboto_regular : 0;
        boolean selectedTabSelected;
        int selectedTabSelectedViewLabelColorColor;

        // Example: setSelectedTab with an item whose getSelected is true gives flags 2. Since 2 &
        // 10 is nonzero, the label takes the item's value in purple_500 and tabVisibility receives
        // true. Since 2 & 8 is zero, font and listener are left alone. A null tab gives null text,
        // the grey colour and false.
        if((dirtyFlags & 10) != 0L) {
            if(selectedTab != null) {
                selectedTabSelected = selectedTab.getSelected();
                selectedTabValue = selectedTab.getValue();
            } else {
                selectedTabValue = null;
                selectedTabSelected = false;
            }
            if((dirtyFlags & 10) != 0L) {
                if(selectedTabSelected) { dirtyFlags |= 32; }
                else { dirtyFlags |= 16; }
            }
            // getColorFromResource resolves the colour resource through the label's context.
            selectedTabSelectedViewLabelColorColor = ViewDataBinding.getColorFromResource(this.label,
                    selectedTabSelected ? R.color.purple_500 : R.color.cricket_feed_grey);
        } else {
            selectedTabSelected = false;
            selectedTabSelectedViewLabelColorColor = 0;
        }
        // Listener and font depend on no variable, so they are set only when the whole binding is
        // refreshed.
        if((dirtyFlags & 8) != 0 ) {
            rootLayout.setOnClickListener(listClickListener);
            FeedCard.setFontFamily(label, labelIdFontFamily, false);
        }
        if((dirtyFlags & 10) != 0 ) {
            TextViewBindingAdapter.setText(label, selectedTabValue);
            label.setTextColor(selectedTabSelectedViewLabelColorColor);
            NewsItem.tabVisibility(indicator, selectedTabSelected);
        }
    }

    @Override
    public void setSelectedTab(@Nullable NewsItem selectedTab) {
        this.mSelectedTab = selectedTab;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(12 == variableId) {
            this.setPosition((Integer)variable);
        } else if(13 == variableId) {
            this.setSelectedTab((NewsItem)variable);
        } else if(9 == variableId) {
            this.setTabListener((OnTabClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
