/*
 * Binds one category chip of a posts-by-category card. The news item's value fills the title, and
 * its selected flag picks chip_selected or chip_background as the card colour. Clicks on the card
 * are wired through cardViewClickListener, and _internalCallbackOnClick forwards the view and the
 * position to the tab listener. All three setters OR their own bit and request a rebind, but
 * executeBindings redraws only for the news item or a full rebind; listener and position are read
 * from the fields at click time instead.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import app.listener.OnTabClickListener;
import live.cricket.scores.app.R;

/**
 * One category chip of a posts-by-category card: its name (value), marked while selected. A
 * click goes to listener as a tab click with the position.
 */
public class ItemFeedPostCategoryBinding extends AbstractCardItemBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 listener, 0x2 position, 0x4 newsItem, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * Created once in the constructor over this binding and attached to the card on the full
     * rebind, so one object serves every click.
     */
    @Nullable
    public final View.OnClickListener cardViewClickListener;

    public ItemFeedPostCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the card and its title, which the superclass constructor receives
        // as cardView and titleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemFeedPostCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[1]);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener exists when the first full rebind attaches
        // it.
        this.cardViewClickListener = new BindingClickListener(this, 1);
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
        // Ids 9, 12 and 7 go to listener, position and news item; any other id returns false.
        if (9 == variableId) {
            setListener((OnTabClickListener) variable);
        } else if (12 == variableId) {
            // The value is cast to Integer, so a non-Integer value for id 12 throws
            // ClassCastException.
            setPosition((Integer) variable);
        } else if (7 == variableId) {
            setNewsItem((NewsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable OnTabClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setNewsItem(@Nullable NewsItem newsItem) {
        this.mNewsItem = newsItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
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
            // The flags are read and cleared under the lock, so a set that lands after this raises
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        final NewsItem newsItem = this.mNewsItem;
        // 0xc means news item (0x4) or full rebind (0x8). Setting only the listener (0x1) or the
        // position (0x2) reaches neither branch, since neither value is drawn.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean selected = newsItem != null && newsItem.getSelected();
            TextViewBindingAdapter.setText(this.titleView, newsItem != null ? newsItem.getValue() : null);
            // getColorFromResource resolves the colour through the card view, so the colour is
            // looked up again on each redraw.
            this.cardView.setCardBackgroundColor(ViewDataBinding.getColorFromResource(this.cardView, selected ? R.color.chip_selected : R.color.chip_background));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.titleView, R.font.roboto_regular, false);
            // The click listener is attached only on a full rebind, because the same object is
            // reused for every item.
            this.cardView.setOnClickListener(this.cardViewClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final OnTabClickListener listener = this.mListener;
        final Integer position = this.mPosition;
        // With no listener the click does nothing. A null position unboxes to 0 through safeUnbox,
        // so the listener then receives position 0.
        if (listener != null) {
            listener.onTabClicked(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
