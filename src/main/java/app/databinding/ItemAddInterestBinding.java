/*
 * Data binding for an "add" cell that applies a font and a click handler once and forwards clicks
 * to an item listener. setListener and setPosition store their values and set dirty bits, but
 * executeBindings acts only on the full-rebind bit. The click path reads listener and position at
 * the moment of the click, so a change to either takes effect without rebinding any view.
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

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.listener.OnItemClickListener;
import live.cricket.scores.app.R;

/**
 * The last cell of an interests list, to add more; a click goes to listener with the position.
 */
public class ItemAddInterestBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 listener, 0x2 position, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView addIcon;
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * Receives the click; when it is null, clicks are ignored.
     */
    @Nullable
    public OnItemClickListener listener;
    /**
     * The index reported with a click; null is reported as 0.
     */
    @Nullable
    public Integer position;
    /**
     * Created once in the constructor and attached to rootLayout on the first full rebind.
     */
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;

    public ItemAddInterestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three tagged views: the root layout, the icon and the label, in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemAddInterestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addIcon = (AppCompatImageView) bindings[1];
        this.addIcon.setTag(null);
        this.labelText = (AppCompatTextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // Built with this binding and source id 1; _internalCallbackOnClick ignores the id, since
        // this layout has one clickable view.
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Bit 0x4 is the only bit executeBindings tests, so this is what applies the font and the
        // click handler.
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
        if (9 == variableId) {
            setListener((OnItemClickListener) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Bits 0x1 and 0x2 are never tested here, because no view shows the listener or the
        // position.
        if ((dirtyFlags & 0x4L) != 0) {
            FeedCard.setFontFamily(this.labelText, R.font.roboto_regular, false);
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are copied to locals, so a setter that runs mid-call cannot change them
        // between the null check and the call.
        final OnItemClickListener listener = this.listener;
        final Integer position = this.position;
        if (listener != null) {
            // safeUnbox maps a null position to 0; for example, a click before setPosition reports
            // position 0.
            listener.onItemClick(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
