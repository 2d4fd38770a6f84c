/*
 * Data binding for a title and description block fed from a NewsItem's content. setItem,
 * overriding ItemBinding, stores the item in mItem, marks bit 0x1 and requests a rebind, after
 * which executeBindings redraws both texts. The full rebind started by the constructor sets the
 * two fonts and, because the text mask covers it too, also fills the texts. Nothing in the block
 * is clickable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import live.cricket.scores.app.R;

/**
 * A text block of a coin's details: the item's title and its description (HTML shown as text).
 */
public class ItemDescriptionBinding extends ItemBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;

    public ItemDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (the 0), so onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (AppCompatTextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only one id is accepted; any other returns false and leaves the variable unset.
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NewsItem item) {
        this.mItem = item;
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
        // Taken and cleared under the lock, so a setItem arriving during this pass keeps its bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem item = this.mItem;
        // 0x3 is item or full rebind. On the first pass the flags are 0x2, so both blocks run; a
        // later setItem gives 0x1, which redraws the texts but skips the fonts.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item or null content gives null title and description text.
            FeedContent content = item != null ? item.getContent() : null;
            TextViewBindingAdapter.setText(this.titleText, content != null ? content.getTitle() : null);
            // The description goes through FeedCard.setTitle with a null second value, unlike the
            // plain setText used for the title.
            FeedCard.setTitle(this.descriptionText, content != null ? content.getDescription() : null, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FeedCard.setFontFamily(this.titleText, R.font.roboto_medium, true);
            FeedCard.setFontFamily(this.descriptionText, R.font.roboto_regular, false);
        }
    }
}
