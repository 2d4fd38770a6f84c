/*
 * Data binding for a large ad cell whose container and label views and item and sideText variables
 * come from SideTextBinding. Each setter stores its value, sets a dirty bit under the binding's
 * lock and requests a rebind. executeBindings later takes and clears those bits. It passes the
 * container, sideText and the id of the card's first item to FeedCard.loadAd, and it sets the
 * label font only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;
import app.content.item.NewsItem;
import live.cricket.scores.app.R;

/**
 * A large ad slot in a feed: the card's first item names the ad type and ad_unit the unit;
 * FeedCard.loadAd fills the container or hides it.
 */
public class ItemAdLayoutLargeBinding extends SideTextBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 sideText, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatTextView adLabel;

    /**
     * mapBindings collects the two tagged views of the layout: index 0 is the container and index
     * 1 is the label.
     */
    public ItemAdLayoutLargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemAdLayoutLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are tracked, which is why onFieldChange has
        // nothing to do.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        // Clears the tag the layout used to locate this view so it no longer lingers on the view.
        this.container.setTag(null);
        this.adLabel = (AppCompatTextView) bindings[1];
        this.adLabel.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings loads the ad and applies the font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping bits 0x1 and 0x2; this is harmless because 0x4 alone
        // satisfies both checks in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Ids other than 3 and 1 return false, telling the caller this layout has no such
        // variable.
        if (3 == variableId) {
            setItem((FeedCard) variable);
        } else if (1 == variableId) {
            setSideText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedCard item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSideText(@Nullable String sideText) {
        this.mSideText = sideText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a setter that runs during binding marks
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FeedCard item = this.mItem;
        final String sideText = this.mSideText;
        // The mask 0x7 matches item, sideText or a full rebind. For example, after only
        // setSideText the flags are 0x2, so the ad reloads but the font block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            String adType = null;
            if (item != null) {
                // getFromList returns null for a null list or an index out of range, so a card
                // with no items gives a null adType.
                NewsItem first = ViewDataBinding.getFromList(item.getItems(), 0);
                adType = first != null ? first.getId() : null;
            }
            // Runs even when item is null, passing a null adType.
            FeedCard.loadAd(this.container, sideText, adType);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FeedCard.setFontFamily(this.adLabel, R.font.roboto_regular, false);
        }
    }
}
