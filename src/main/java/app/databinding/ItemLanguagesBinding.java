/*
 * Binds one language chip. A Category supplies the native name and the name, and while it is
 * selected the check shows and the chip takes the selected background. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings reads and clears the bits under
 * the lock and updates only what those bits cover. A root click goes through
 * rootLayoutClickListener to _internalCallbackOnClick, which hands the current position to the
 * listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import app.data.Category;
import app.listener.OnItemClickListener;
import live.cricket.scores.app.R;

/**
 * One language to pick: its native name, its name and a check while selected. A click goes to
 * listener with the position.
 */
public class ItemLanguagesBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 language, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView nativeName;
    @NonNull
    public final AppCompatTextView languageName;
    @NonNull
    public final AppCompatImageView checkIcon;
    /**
     * Its bit 0x1 is the only data bit that drives the texts, the check and the background.
     */
    @Nullable
    public Category language;
    /**
     * Read only when the row is clicked, never while binding.
     */
    @Nullable
    public OnItemClickListener listener;
    /**
     * Passed to the listener on click; safeUnbox reports a null position as 0.
     */
    @Nullable
    public Integer position;
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;

    public ItemLanguagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views in binding order: root, native name, name and check.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemLanguagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nativeName = (AppCompatTextView) bindings[1];
        this.nativeName.setTag(null);
        this.languageName = (AppCompatTextView) bindings[2];
        this.languageName.setTag(null);
        this.checkIcon = (AppCompatImageView) bindings[3];
        this.checkIcon.setTag(null);
        setRootTag(root);
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        // The first pass runs with only 0x8, which also satisfies the 0x9 mask, so both blocks of
        // executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 8 is the language, 9 the listener and 12 the position; any other id returns false.
        if (8 == variableId) {
            setLanguage((Category) variable);
        } else if (9 == variableId) {
            setListener((OnItemClickListener) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value first, then sets its bit under the lock, then notifies and
     * schedules the rebind, so the pass it schedules reads the new value.
     */
    public void setLanguage(@Nullable Category language) {
        this.language = language;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setListener(@Nullable OnItemClickListener listener) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Category language = this.language;
        // 0x9 is the language bit plus the full-rebind bit. Example: setLanguage alone gives 0x1,
        // and 0x1 & 0x9 is 1, so the names, check and background update. setPosition alone gives
        // 0x4, and nothing is redrawn.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null language counts as unselected: both names are cleared, the check is hidden
            // and the plain chip background is used.
            boolean selected = language != null && language.isSelected();
            TextViewBindingAdapter.setText(this.nativeName, language != null ? language.getNativeName() : null);
            TextViewBindingAdapter.setText(this.languageName, language != null ? language.getLanguage() : null);
            NewsItem.setVisibility(this.checkIcon, selected);
            // Both branches set a background, so switching a row from selected to unselected
            // restores the plain chip.
            this.rootLayout.setBackgroundResource(selected ? R.drawable.bg_chip_selected : R.drawable.bg_chip);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.nativeName, R.font.roboto_medium, false);
            FeedCard.setFontFamily(this.languageName, R.font.roboto_regular, false);
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener and position are read at click time; with no listener, the click is
        // dropped.
        final OnItemClickListener listener = this.listener;
        final Integer position = this.position;
        if (listener != null) {
            listener.onItemClick(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
