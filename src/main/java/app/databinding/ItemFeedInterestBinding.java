/*
 * Binds one interest entry. The item's value is both the shown name and the extra argument that
 * NewsItem.setImage receives with the item's link, and the check icon's visibility follows the
 * item's selected flag. setItem ORs bit 0x1 into mDirtyFlags and requests a rebind.
 * executeBindings consumes the bits, and the name's font is set only on a full rebind (0x2).
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.content.item.FeedCard;
import app.content.item.NewsItem;
import live.cricket.scores.app.R;

/**
 * One interest of the feed's interests card: its picture (link), its name (value) and a check
 * while selected.
 */
public class ItemFeedInterestBinding extends ItemBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CircleImageView interestImage;
    @NonNull
    public final AppCompatTextView interestName;
    @NonNull
    public final AppCompatImageView checkIcon;

    public ItemFeedInterestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields four views in the order the private constructor casts them: root,
        // circle image, name, check icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemFeedInterestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.interestImage = (CircleImageView) bindings[1];
        this.interestImage.setTag(null);
        this.interestName = (AppCompatTextView) bindings[2];
        this.interestName.setTag(null);
        this.checkIcon = (AppCompatImageView) bindings[3];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // The full-rebind bit is set first, so the font and the item views are bound once even
        // before an item arrives.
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
        // Id 7 maps to setItem; any other id is refused with false.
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
            // OR keeps bits already pending, so several setItem calls before the frame give one
            // pass.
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
            // The snapshot is taken and cleared under the lock so that a later set raises its bit
            // again.
            mDirtyFlags = 0;
        }
        final NewsItem item = this.mItem;
        // Runs on 0x1 or 0x2. A null item gives a null link and a null name and counts as not
        // selected, so the check icon receives false.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = item != null ? item.getValue() : null;
            NewsItem.setImage(this.interestImage, item != null ? item.getLink() : null, name);
            TextViewBindingAdapter.setText(this.interestName, name);
            // The && stops before getSelected when the item is null.
            NewsItem.setVisibility(this.checkIcon, item != null && item.getSelected());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: setItem alone leaves the flags at 0x1, so this font call is skipped.
            FeedCard.setFontFamily(this.interestName, R.font.roboto_regular, false);
        }
    }
}
