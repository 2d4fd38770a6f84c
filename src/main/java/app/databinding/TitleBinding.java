/*
 * Binds a clickable title row: a RelativeLayout container with one text view that shows an
 * Interest's label. Setters for position, click listener and interest each set a dirty bit and
 * request a rebind, but executeBindings touches the views only for interest changes and full
 * rebinds. Container clicks use a BindingClickListener that has this binding as its handler. Its
 * callback, _internalCallbackOnClick, reads the current position and listener at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.BindingClickListener;
import app.content.Interest;
import app.content.item.FeedCard;
import app.listener.OnItemClickListener;

import live.cricket.scores.app.R;

public class TitleBinding extends TitleBindingBase
    implements BindingClickListener.ClickHandler {

    /**
     * Bits: 0x1 position, 0x2 click listener, 0x4 interest, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout container;

    /**
     * Created once with source id 1 and attached to the container on a full rebind. The callback
     * does not check the id, since the row has one clickable view.
     */
    @Nullable
    public final View.OnClickListener containerClickListener;

    public TitleBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View view) {
        // Two binding slots, both found by tag: 0 is the container and 1 is the title text.
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 2, null, null));
    }

    // The views are looked up once and handed to the superclass constructor.
    private TitleBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View view, Object[] bindings) {
        super(_bindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        this.container = ((RelativeLayout) bindings[0]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.containerClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 12 :
                setPosition((Integer) variable);
                break;
            case 9 :
                setItemClickListener((OnItemClickListener) variable);
                break;
            case 6 :
                setInterest((Interest) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // The position and listener bits fall outside every mask in executeBindings, so these
        // changes alter no view. The click callback picks up the new values directly.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setInterest(@Nullable Interest interest) {
        this.interest = interest;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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

        Interest interest = this.interest;
        String label = null;
        int regularFont = 0;
        // Mask 0xc catches an interest change or a full rebind. Example: after the first bind,
        // setInterest gives 0x4. Then 0x4 & 0xc sets the text, while 0x4 & 0x8 is zero and leaves
        // the font and click listener alone. A null interest sets the text to null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (interest != null) {
                    label = interest.getLabel();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                regularFont = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(containerClickListener);
            FeedCard.setFontFamily(this.titleText, regularFont, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Position is read at click time, not bind time, and may be null. With no listener set,
        // the click is dropped.
        Integer currentPosition = position;
        OnItemClickListener listener = itemClickListener;
        if (listener != null) {
            listener.onItemClick(view, currentPosition);
        }
    }
}
