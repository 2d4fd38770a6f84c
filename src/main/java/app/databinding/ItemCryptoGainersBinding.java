/*
 * Data binding for one gainer or loser coin row. Each setter stores item, listener or position,
 * marks a dirty bit and requests a rebind. executeBindings later snapshots and clears the bits and
 * updates only what they cover. An item change rewrites the image, symbol, price and change views,
 * while the fonts and the root click handler are set only on a full rebind. Clicks reach
 * _internalCallbackOnClick, which reads listener and position at click time, so changing them
 * needs no view update.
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

import java.util.Locale;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import app.listener.OnItemClickListener;
import live.cricket.scores.app.R;

/**
 * One coin of a gainers / losers strip: image, symbol, price and change (value), the change
 * green when up and red when down. A click goes to listener with the position.
 */
public class ItemCryptoGainersBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView coinImage;
    @NonNull
    public final AppCompatTextView coinSymbol;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView changeText;
    @Nullable
    public NewsItem item;
    @Nullable
    public OnItemClickListener listener;
    @Nullable
    public Integer position;
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;

    /**
     * mapBindings collects the layout's five mapped views into bindings in index order, with index
     * 0 the root LinearLayout.
     */
    public ItemCryptoGainersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCryptoGainersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinImage = (AppCompatImageView) bindings[1];
        this.coinImage.setTag(null);
        this.coinSymbol = (AppCompatTextView) bindings[2];
        this.coinSymbol.setTag(null);
        this.priceText = (AppCompatTextView) bindings[3];
        this.priceText.setTag(null);
        this.changeText = (AppCompatTextView) bindings[4];
        this.changeText.setTag(null);
        setRootTag(root);
        // Created once and attached to rootLayout on the full rebind. The 1 is its source id,
        // which the click callback does not read.
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. 0x8 alone satisfies both masks in
            // executeBindings, so the next pass redraws everything.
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
        // Returns false for an id not handled here, so the data binding caller can tell that the
        // variable was not consumed.
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else if (9 == variableId) {
            setListener((OnItemClickListener) variable);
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
        // Snapshot and clear under the lock, so a setter running meanwhile either lands in this
        // pass or sets a new bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem item = this.item;
        // 0x9 is item or full rebind. After setItem alone the flags are 0x1: 0x1 & 0x9 is nonzero,
        // so this block runs, while 0x1 & 0x8 is 0, so the fonts and click handler are left alone.
        // The listener and position bits match neither mask.
        if ((dirtyFlags & 0x9L) != 0) {
            String symbol = item != null ? item.getCoinSymbol() : null;
            String change = item != null ? item.getValue() : null;
            NewsItem.setImage(this.coinImage, item != null ? item.getCoinImage() : null, symbol);
            // Locale.ROOT keeps the upper-casing independent of the device locale; for example,
            // "btc" becomes "BTC".
            TextViewBindingAdapter.setText(this.coinSymbol, symbol != null ? symbol.toUpperCase(Locale.ROOT) : null);
            FeedCard.setPrice(this.priceText, item != null ? item.getCurrent_price() : null);
            TextViewBindingAdapter.setText(this.changeText, change);
            // Only a leading minus picks price_down: "-2.4%" is shown red, while "2.4%" and a null
            // change use price_up.
            this.changeText.setTextColor(ViewDataBinding.getColorFromResource(this.changeText, change != null && change.startsWith("-") ? R.color.price_down : R.color.price_up));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.coinSymbol, R.font.roboto_medium, true);
            FeedCard.setFontFamily(this.priceText, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.changeText, R.font.roboto_regular, false);
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final OnItemClickListener listener = this.listener;
        final Integer position = this.position;
        if (listener != null) {
            // safeUnbox turns a null position into 0, so the listener is still called with an int.
            listener.onItemClick(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
