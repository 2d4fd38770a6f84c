/*
 * Binds one icon choice to a PostItem. The frame's background shows whether the item is selected,
 * solid icons get a tint from AppState, the icon's content description is the icon name, and
 * selectedIcon follows the selected flag. With a single variable, the flags need only the item bit
 * and the full-rebind bit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.AppState;
import app.content.PostItem;
import app.content.item.NewsItem;
import live.cricket.scores.app.R;

/**
 * One icon choice of the sticky notification's search bar: the icon on its frame, tinted for
 * solid icons, marked while selected. The icon adapter handles the clicks.
 */
public class ItemSearchStickyIconBinding extends ViewDataBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView selectedIcon;
    @Nullable
    public PostItem item;

    public ItemSearchStickyIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views map by index to the root, the frame, the icon and the selected marker,
        // matching the private constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSearchStickyIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconContainer = (FrameLayout) bindings[1];
        this.iconContainer.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[2];
        this.iconImage.setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[3];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. The only branch of executeBindings tests it together
            // with the item bit.
            mDirtyFlags = 0x2L;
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
        // Only this id is accepted; any other returns false and leaves item unchanged.
        if (7 == variableId) {
            setItem((PostItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable PostItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PostItem item = this.item;
        // 0x3 is the item bit plus the full-rebind bit, so any pending work redraws every bound
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item counts as not selected, which gives the not-selected background and
            // passes false for selectedIcon.
            boolean selected = item != null && item.isSelected();
            // Set before the tint below, which is applied to whatever drawable this call installs.
            this.iconContainer.setBackgroundResource(selected ? R.drawable.bg_sticky_bg_selected : R.drawable.bg_sticky_bg_not_selected);
            // The tint applies only when the type equals "solid". Calling equals on the literal
            // avoids a NullPointerException when the type is null.
            if (item != null && "solid".equals(item.getType())) {
                this.iconContainer.getBackground().setTint(AppState.INSTANCE.getIconTint(item.getType(), item.getIconName()));
            }
            // A null item clears the description.
            this.iconImage.setContentDescription(item != null ? item.getIconName() : null);
            NewsItem.setVisibility(this.selectedIcon, selected);
        }
    }
}
