/*
 * Binds a price-alert row from a NewsItem and routes two clicks to an OnItemActionListener. The
 * item feeds the image, name and price texts in executeBindings. Listener and position are only
 * stored, and read when a click arrives. Two BindingClickListeners, with source ids 1 for the row
 * and 2 for the delete icon, both call _internalCallbackOnClick, which picks onItemAction or
 * onItemDismiss by that id. Both click listeners are attached once on the full rebind.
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
import app.listener.OnItemActionListener;
import live.cricket.scores.app.R;

/**
 * One price alert: the coin's image and name and the alert price. A click goes to
 * listener.onItemAction, the delete icon to onItemDismiss, each with the position.
 */
public class ItemCryptoAlertListBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView coinImage;
    @NonNull
    public final AppCompatTextView coinName;
    @NonNull
    public final AppCompatTextView alertPrice;
    @NonNull
    public final AppCompatImageView deleteIcon;
    @Nullable
    public NewsItem item;
    @Nullable
    public OnItemActionListener listener;
    @Nullable
    public Integer position;
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;
    @Nullable
    public final View.OnClickListener deleteIconClickListener;

    public ItemCryptoAlertListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped views in cast order: root, coin image, name, price and delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCryptoAlertListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinImage = (AppCompatImageView) bindings[1];
        this.coinImage.setTag(null);
        this.coinName = (AppCompatTextView) bindings[2];
        this.coinName.setTag(null);
        this.alertPrice = (AppCompatTextView) bindings[3];
        this.alertPrice.setTag(null);
        this.deleteIcon = (AppCompatImageView) bindings[4];
        this.deleteIcon.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values that the switch in _internalCallbackOnClick
        // dispatches on; changing one means changing the matching case.
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        this.deleteIconClickListener = new BindingClickListener(this, 2);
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
        // 7 is the item, 9 the listener and 12 the position, matching the notifyPropertyChanged
        // ids below.
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else if (9 == variableId) {
            setListener((OnItemActionListener) variable);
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

    public void setListener(@Nullable OnItemActionListener listener) {
        // Bit 0x2 lies outside both masks in executeBindings, so a new listener redraws nothing;
        // it is picked up at the next click.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        // Kept for the click callbacks only; bit 0x4 does not cause any view update.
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
        final NewsItem item = this.item;
        // Mask 0x9 is the item bit plus the full-rebind bit, so the image and texts refresh only
        // when the item changes.
        if ((dirtyFlags & 0x9L) != 0) {
            // The image is set from the coin's image and symbol together; a null item passes null
            // for both.
            NewsItem.setImage(this.coinImage, item != null ? item.getCoinImage() : null, item != null ? item.getCoinSymbol() : null);
            TextViewBindingAdapter.setText(this.coinName, item != null ? item.getCoinName() : null);
            // The alert price is taken from getCurrent_price and formatted by FeedCard.setPrice
            // rather than set as plain text.
            FeedCard.setPrice(this.alertPrice, item != null ? item.getCurrent_price() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.coinName, R.font.roboto_medium, false);
            FeedCard.setFontFamily(this.alertPrice, R.font.roboto_regular, false);
            // Both click listeners are attached here once, since the listener objects never change
            // after construction.
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
            this.deleteIcon.setOnClickListener(this.deleteIconClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // A row click, created with source id 1 on the root layout.
            case 1: {
                final OnItemActionListener listener = this.listener;
                final Integer position = this.position;
                if (listener != null) {
                    // The position and listener are read at click time, so they reflect the latest
                    // setters; a null position reaches the listener as 0 through safeUnbox.
                    listener.onItemAction(callbackArg_0, ViewDataBinding.safeUnbox(position));
                }
                break;
            }
            // A click on the delete icon, created with source id 2.
            case 2: {
                final OnItemActionListener listener = this.listener;
                final Integer position = this.position;
                if (listener != null) {
                    // Same null handling as the row click: nothing happens without a listener, and
                    // a missing position becomes 0.
                    listener.onItemDismiss(callbackArg_0, ViewDataBinding.safeUnbox(position));
                }
                break;
            }
            // Only ids 1 and 2 are created in this class; any other id is ignored.
            default:
                break;
        }
    }
}
