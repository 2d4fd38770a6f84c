/*
 * Binds an expandable row whose only bound work is setting the title's font. The public
 * constructor maps the inflated tree into a four-slot array, passes the icon, line and title to
 * the base class, marks everything dirty and requests a rebind. executeBindings later clears the
 * dirty bits and applies the regular font to the title. No variables are tracked, so a rebind is
 * requested only by the constructor and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;
import live.cricket.scores.app.R;

public class ExpandItemBindingImpl extends ExpandableItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2 of the mapped array receives the expand icon and slot 3 the line view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expandIcon, 2);
        sViewsWithIds.put(R.id.lineView, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1 so every bit reads dirty; only bit 0x1 is used, and it stands for a full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public ExpandItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ExpandItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],  // expandIcon
                (View) bindings[3],      // lineView
                (TextView) bindings[1]   // titleText
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);

        setRootTag(root);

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID, ignores the value and reports it as handled.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int regularFont = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A full rebind (bit 0x1) picks the regular font; with no dirty bits the title is left
        // untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            regularFont = R.font.roboto_regular;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            FeedCard.setFontFamily(titleText, regularFont, false);
        }
    }
}
