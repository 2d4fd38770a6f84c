/*
 * Data binding for one tab of the crypto category lists, built on TabBinding, which owns label,
 * indicator and the mPosition, mSelectedTab and mTabListener fields. The three setters store a
 * value, set their dirty bit and request a rebind. executeBindings redraws the label text, label
 * colour and indicator only when selectedTab or a full rebind is pending, and attaches the font
 * and root click handler on the full rebind alone. Clicks forward the current position and
 * listener, read at click time.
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

/**
 * One tab of the crypto lists (categories): its value, marked while selected. A click goes to
 * tabListener with the position.
 */
public class ItemCryptoTabBinding extends TabBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 position, 0x2 selectedTab, 0x4 tabListener, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;

    public ItemCryptoTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemCryptoTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 of bindings is the root LinearLayout, 1 the label and 2 the indicator; the label
        // and indicator go to the TabBinding constructor.
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.indicator.setTag(null);
        setRootTag(root);
        // Attached to rootLayout by the full rebind. Its 1 comes back as sourceId, which the
        // callback ignores.
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets just 0x8, which both masks in executeBindings include, so the next pass does
            // all the work.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setPosition((Integer) variable);
        } else if (13 == variableId) {
            setSelectedTab((NewsItem) variable);
        } else if (9 == variableId) {
            setTabListener((OnTabClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSelectedTab(@Nullable NewsItem selectedTab) {
        this.mSelectedTab = selectedTab;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setTabListener(@Nullable OnTabClickListener tabListener) {
        this.mTabListener = tabListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a bit set by a setter during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem selectedTab = this.mSelectedTab;
        // 0xa is the selectedTab bit (0x2) or the full-rebind bit (0x8). After setSelectedTab
        // alone the flags are 0x2, so this block runs and the font block does not.
        if ((dirtyFlags & 0xaL) != 0) {
            // The selection is read from the tab item itself; a null item is treated as
            // unselected, which gives the grey label, null text and an indicator passed false.
            boolean selected = selectedTab != null && selectedTab.getSelected();
            TextViewBindingAdapter.setText(this.label, selectedTab != null ? selectedTab.getValue() : null);
            this.label.setTextColor(ViewDataBinding.getColorFromResource(this.label, selected ? R.color.purple_500 : R.color.cricket_feed_grey));
            NewsItem.tabVisibility(this.indicator, selected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.label, R.font.roboto_regular, false);
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final Integer position = this.mPosition;
        final OnTabClickListener tabListener = this.mTabListener;
        if (tabListener != null) {
            // Without a set position, safeUnbox passes 0.
            tabListener.onTabClicked(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
