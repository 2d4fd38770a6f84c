/*
 * Binds the load-more row: a root layout holding a progress bar, with no data bound. The one dirty
 * flag exists so the first pass is marked pending and then cleared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The last row of a paged list while its next page loads.
 */
public class ItemLoadMoreBinding extends ViewDataBinding {

    /**
     * Dirty bits: 0x1 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;

    public ItemLoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views in binding order: root, then progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemLoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets the single full-rebind bit; executeBindings only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // There is nothing to apply, because the progress bar's look comes from the layout.
            // Clearing the flag ends the pass, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
