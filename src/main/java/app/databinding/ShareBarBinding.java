/*
 * Binds a share bar layout: a title text and a description text, plus an image, a share icon and a
 * WhatsApp icon, inside a LinearLayout. It has no data variables, so its only binding work is
 * applying the regular font to the two texts on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;
import live.cricket.scores.app.R;

public class ShareBarBinding extends ShareBarBindingBase {

    /**
     * Maps the ids of the three views that have no binding tags to slots 3 to 5, so mapBindings
     * can find them by id. Slots 0 to 2 are found by tag.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 0x1 is used, and it means a full rebind. invalidateAll in the constructor replaces
     * the starting all-ones value.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout shareLayout;

    static {
        viewIdMap.put(R.id.image, 3);
        viewIdMap.put(live.cricket.scores.app.R.id.share, 4);
        viewIdMap.put(live.cricket.scores.app.R.id.whatsappShare, 5);
    }

    public ShareBarBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, viewIdMap));
    }

    // The views are looked up once and handed to the superclass constructor.
    private ShareBarBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Slots 3, 4 and 5 come from the id map. Slots 1 and 2 are the tagged text views, whose
        // tags are cleared below together with the root layout's.
        super(_bindingComponent, _root, 0, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5]);
        this.titleText.setTag(null);
        this.shareLayout = ((LinearLayout) bindings[0]);
        this.shareLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int regularFont = 0;
        // After the first bind the bits stay zero, so later rebinds do nothing here. The font is
        // set once per invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            regularFont = live.cricket.scores.app.R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FeedCard.setFontFamily(this.titleText, regularFont, true);
            FeedCard.setFontFamily(this.descriptionText, regularFont, false);
        }
    }

}
