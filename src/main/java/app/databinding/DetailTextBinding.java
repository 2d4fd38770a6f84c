/*
 * Binds a label TextView and a value TextView inside a LinearLayout to a DetailModel. Setters set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings then takes and
 * clears those bits in one locked step and refreshes only the views those bits cover.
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

import app.content.item.FeedCard;
import app.feed.ui.DetailModel;

import live.cricket.scores.app.R;

public class DetailTextBinding extends DetailTextBindingBase {

    /**
     * Bit 0x1 marks a model change and 0x4 a full rebind. The starting all-ones value is
     * overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout container;

    public DetailTextBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Finds the three views by their binding tags under the root: slot 0 is the container, and
        // slots 1 and 2 are the texts.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
    }

    // The views are looked up once and handed to the superclass constructor.
    private DetailTextBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (TextView) bindings[1], (TextView) bindings[2]);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 12 and 7 are position and model. Any other id returns false, so the caller can tell
        // this layout does not declare that variable.
        if (12 == variableId) {
            setPosition((Integer) variable);
        }
        else if (7 == variableId) {
            setModel((DetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer position) {

    }
    @Override
    public void setModel(@Nullable DetailModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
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
        DetailModel model = this.model;
        String modelValue = null;
        String modelLabel = null;
        int regularFont = 0;

        // Mask 0x5 catches either a model change or a full rebind. After construction the bits are
        // 0x4; a setModel before the first frame makes them 0x5, so both text and fonts are set. A
        // later setModel alone gives 0x1, which updates only the text. A null model leaves label
        // and value null, which clears both views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    modelValue = model.value;
                    modelLabel = model.label;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                regularFont = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, modelLabel);
            TextViewBindingAdapter.setText(this.valueText, modelValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FeedCard.setFontFamily(this.labelText, regularFont, true);
            FeedCard.setFontFamily(this.valueText, regularFont, false);
        }
    }

}
