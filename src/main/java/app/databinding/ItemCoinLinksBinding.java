/*
 * Binds a NewsItem link row plus an OnUrlClickListener. The item drives the text, and the listener
 * is read only when the row is clicked. The single BindingClickListener, created with source id 1,
 * routes the row's click to _internalCallbackOnClick. That method reads the current item and
 * listener at click time, so a later setListener takes effect without a rebind.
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
import app.listener.OnUrlClickListener;
import live.cricket.scores.app.R;

/**
 * One link of a coin's details (website, explorer ...): its name, else its address. A click
 * opens the address through listener.
 */
public class ItemCoinLinksBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 item, 0x2 listener, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView linkIcon;
    @NonNull
    public final AppCompatTextView linkText;
    @Nullable
    public NewsItem item;
    @Nullable
    public OnUrlClickListener listener;
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;

    public ItemCoinLinksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three mapped views in index order: root, icon, text; the casts in the private
        // constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemCoinLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkIcon = (AppCompatImageView) bindings[1];
        this.linkIcon.setTag(null);
        this.linkText = (AppCompatTextView) bindings[2];
        this.linkText.setTag(null);
        setRootTag(root);
        // Created once per binding and attached on the first full rebind; id 1 is the sourceId
        // passed back on click.
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // 7 is the item and 9 the listener, matching the ids the setters pass to
        // notifyPropertyChanged.
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else if (9 == variableId) {
            setListener((OnUrlClickListener) variable);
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

    public void setListener(@Nullable OnUrlClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
        final NewsItem item = this.item;
        // Mask 0x5 covers item and full rebind but not the listener bit, since the listener
        // changes nothing visible.
        if ((dirtyFlags & 0x5L) != 0) {
            String label = item != null ? item.getValue() : null;
            // Example: value "Website" shows "Website"; value null with a link shows the link
            // itself; a null item clears the text.
            TextViewBindingAdapter.setText(this.linkText, label != null ? label : (item != null ? item.getLink() : null));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FeedCard.setFontFamily(this.linkText, R.font.roboto_regular, false);
            // Set only on full rebind, because the listener object never changes.
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final NewsItem item = this.item;
        final OnUrlClickListener listener = this.listener;
        if (listener != null) {
            // Clicks do nothing until both a listener is set and the item has a link, even when
            // the text shows a value.
            if (item != null && item.getLink() != null) listener.onUrlClick(item.getLink());
        }
    }
}
