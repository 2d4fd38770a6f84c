/*
 * Binds the layout that holds the live matches strip. It keeps only the root LinearLayout and
 * binds no data, so its single dirty flag only marks the first pass as pending until
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The live matches strip as a feed card: the layout holds a LiveMatchesView, which loads its
 * own matches.
 */
public class ItemLiveMatchesViewBinding extends ViewDataBinding {

    /**
     * Dirty bits: 0x1 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public ItemLiveMatchesViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view, the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemLiveMatchesViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; the pass it triggers changes no view.
            mDirtyFlags = 0x1L;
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
        return true;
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
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false,
            // and nothing on the views has changed.
            mDirtyFlags = 0;
        }
    }
}
