/*
 * Binds a preference row so that its text and switch follow a NewsItem and clicks on the switch
 * reach an OnItemCheckedListener. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits under the lock and refreshes only what
 * they cover. The listener and position never touch a view: the click handler reads them when the
 * tap happens, so they can be set in any order before the user taps.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import app.listener.OnItemCheckedListener;
import live.cricket.scores.app.R;

/**
 * One preference row: its name (value) and a switch showing selected. Turning the switch goes
 * to listener with the position and the new state.
 */
public class ItemPreferenceBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final SwitchCompat preferenceSwitch;
    @Nullable
    public NewsItem item;
    @Nullable
    public OnItemCheckedListener listener;
    @Nullable
    public Integer position;
    @Nullable
    public final View.OnClickListener preferenceSwitchClickListener;

    /**
     * mapBindings gathers the layout's three tagged views into an array by index, and the private
     * constructor casts slot 0 to the root, 1 to the title and 2 to the switch in that order.
     */
    public ItemPreferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemPreferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read from this view.
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.preferenceSwitch = (SwitchCompat) bindings[2];
        this.preferenceSwitch.setTag(null);
        setRootTag(root);
        // Built once and attached on the full rebind. It is the only click source here, so
        // _internalCallbackOnClick never looks at sourceId.
        this.preferenceSwitchClickListener = new BindingClickListener(this, 1);
        // Runs last, replacing the -1 field initializer with 0x8, so the first executeBindings
        // does the full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone enters every branch of executeBindings:
            // both of its tests include that bit.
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
        // Any other id returns false and leaves the fields unchanged. A value of the wrong type
        // throws ClassCastException at the cast.
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else if (9 == variableId) {
            setListener((OnItemCheckedListener) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable NewsItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(@Nullable OnItemCheckedListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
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
            // Copying and zeroing the flags inside the lock means a setter that runs during the
            // bind sets its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem item = this.item;
        // 0x9 is the item bit plus the full-rebind bit. For example, after setItem alone the flags
        // are 0x1 and 0x1 & 0x9 = 0x1, so the text and switch refresh but the font and click
        // listener are not reapplied.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getValue() : null);
            // A null item shows no text and an unchecked switch.
            this.preferenceSwitch.setChecked(item != null && item.getSelected());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.titleText, R.font.roboto_regular, false);
            this.preferenceSwitch.setOnClickListener(this.preferenceSwitchClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final OnItemCheckedListener listener = this.listener;
        final Integer position = this.position;
        if (listener != null) {
            // The checked state is read from the switch at click time, not from
            // item.getSelected(), and it is not written back to the item here. A null position
            // reaches the listener as 0 through safeUnbox.
            listener.onItemChecked(callbackArg_0, ViewDataBinding.safeUnbox(position), preferenceSwitch.isChecked());
        }
    }
}
