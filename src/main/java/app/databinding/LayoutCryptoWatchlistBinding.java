/*
 * Binds the crypto watchlist card the same way the gainers card is bound. Setters record a dirty
 * bit and request a rebind. executeBindings consumes the bits to refresh the title, and on a full
 * pass it sets fonts and the footer listener. Footer clicks reach listItem through
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.listener.OnFooterClickListener;
import live.cricket.scores.app.R;

/**
 * The crypto watchlist card: its title (side text), the list its coins show in
 * (item_crypto_watchlist) and a "View all" footer that goes to listItem.
 */
public class LayoutCryptoWatchlistBinding extends SideItemBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 card, 0x2 listItem, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView watchlistList;
    @NonNull
    public final AppCompatTextView viewAllText;
    /**
     * Built once with source id 1; the full rebind is what puts it on viewAllText.
     */
    @Nullable
    public final View.OnClickListener viewAllTextClickListener;

    /**
     * Asks mapBindings for four views, which the private constructor casts in the order root,
     * title, list, footer.
     */
    public LayoutCryptoWatchlistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutCryptoWatchlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.watchlistList = (RecyclerView) bindings[2];
        this.watchlistList.setTag(null);
        this.viewAllText = (AppCompatTextView) bindings[3];
        this.viewAllText.setTag(null);
        setRootTag(root);
        this.viewAllTextClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4 alone, since a full pass also covers the title.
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
        // A wrong-typed value for id 3 or 9 throws ClassCastException; an unknown id leaves
        // everything unchanged and returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setSideItem((FeedCard) variable);
        } else if (9 == variableId) {
            setListItem((OnFooterClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSideItem(@Nullable FeedCard card) {
        // The card is stored before its bit is set, so the next executeBindings reads the new
        // value.
        this.mSideItem = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setListItem(@Nullable OnFooterClickListener listItem) {
        // No view depends on listItem, so bit 0x2 only marks a pending binding; the click handler
        // reads the field directly.
        this.mListItem = listItem;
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
            // Clearing the flags under the same lock as the read keeps a concurrent setter's bit
            // for the following pass.
            mDirtyFlags = 0;
        }
        final FeedCard card = this.mSideItem;
        // Example: right after construction the flags are 0x4, and 0x4 & 0x5 is nonzero, so title,
        // fonts and listener are all set in one pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, card != null ? card.getSideText() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FeedCard.setFontFamily(this.titleText, R.font.roboto_medium, true);
            FeedCard.setFontFamily(this.viewAllText, R.font.roboto_regular, false);
            this.viewAllText.setOnClickListener(this.viewAllTextClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads listItem at click time; if it is still null, the click is ignored.
        final OnFooterClickListener listItem = this.mListItem;
        if (listItem != null) {
            listItem.onFooterClick(callbackArg_0);
        }
    }
}
