/*
 * Binds a FeedCard to a row of two text views: sideTextView shows the id of the card's first item,
 * and mboundView2 shows the card's side text. Setters for the card, position and listener each set
 * a dirty bit and request a rebind, but executeBindings updates views only for the card bit or a
 * full rebind. The click listener is installed once and reads the inherited sideItem, position and
 * tabListener at click time. Later changes to position or listener therefore take effect without
 * touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import app.listener.OnFeedItemEventListener;
import live.cricket.scores.app.R;

public class SideTextItemBinding extends SideTextBindingBase implements BindingClickListener.ClickHandler {

    @NonNull
    public final AppCompatTextView mboundView2;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView sideTextView;

    @Nullable
    public final View.OnClickListener listClickListener;

    /**
     * The bits are 1 for the card, 2 for position, 4 for the listener and 16 for a full rebind,
     * which the constructor and invalidateAll set. The masks used below are 17 (card or full) and
     * 16 (full only).
     */
    public long mDirtyFlags = -1L;

    public SideTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three views come back by index: 0 is the root LinearLayout, 1 is sideTextView and 2 is
        // mboundView2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.sideTextView = (AppCompatTextView)bindings[1];
        this.sideTextView.setTag(null);
        this.mboundView2 = (AppCompatTextView)bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // Built once around this handler with source id 1, and attached to mboundView2 only on a
        // full rebind.
        this.listClickListener = new BindingClickListener(this, 1);
        synchronized(this) {
            this.mDirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        FeedCard item = this.sideItem;
        Integer position = this.position;
        OnFeedItemEventListener tabListener = this.tabListener;
        if (tabListener != null) {
            tabListener.onFeedItemFollow(view, position, item);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setSideItem(@Nullable FeedCard sideItem) {
        this.sideItem = sideItem;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Sets bit 2, which neither mask 17 nor 16 includes, so the rebind changes no view; the new
     * position is read only when mboundView2 is clicked.
     */
    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setTabListener(@Nullable OnFeedItemEventListener tabListener) {
        this.tabListener = tabListener;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedCard sideItem = this.sideItem;
        String itemId = null;
        String sideItemSideText;
        int sideTextVisibility;

        // Example: setSideItem with a card whose side text is null and whose items list is empty
        // gives flags 1. Since 1 & 17 is nonzero, both texts become null and mboundView2 is set to
        // GONE.
        if((dirtyFlags & 17L) != 0L) {
            List<NewsItem> sideItemItems;
            if(sideItem != null) {
                sideItemSideText = sideItem.getSideText();
                sideItemItems = sideItem.getItems();
            } else {
                sideItemItems = null;
                sideItemSideText = null;
            }
            boolean sideTextNull = sideItemSideText == null;
            if((dirtyFlags & 17L) != 0L) {
                if(sideTextNull) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            NewsItem itemItem = null;
            if(sideItemItems != null) {
                itemItem = ViewDataBinding.getFromList(sideItemItems, 0);
            }
            // the side text is hidden when there is none
            sideTextVisibility = sideTextNull ? View.GONE : View.VISIBLE;
            if(itemItem != null) {
                itemId = itemItem.getId();
            }
        } else {
            sideItemSideText = null;
            // Without the card or full-rebind bit, these values are never applied, because the
            // view updates below test the same mask.
            sideTextVisibility = 0;
        }
        int fontRegular = 0;
        if((dirtyFlags & 16) != 0 ) {
            fontRegular = R.font.roboto_regular;
        }
        if((dirtyFlags & 17) != 0 ) {
            TextViewBindingAdapter.setText(this.sideTextView, itemId);
            this.mboundView2.setVisibility(sideTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, sideItemSideText);
        }
        // Font and click listener depend on no variable, so they are applied only on a full
        // rebind.
        if((dirtyFlags & 16) != 0 ) {
            FeedCard.setFontFamily(this.sideTextView, fontRegular, false);
            this.mboundView2.setOnClickListener(this.listClickListener);
            FeedCard.setFontFamily(this.mboundView2, fontRegular, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(3 == variableId) {
            this.setSideItem((FeedCard)variable);
        } else if(12 == variableId) {
            this.setPosition((Integer)variable);
        } else if(9 == variableId) {
            this.setTabListener((OnFeedItemEventListener)variable);
        } else if(14 == variableId) {
            // Variable 14 is stored straight into rootView, with no dirty bit and no rebind.
            this.rootView = (View)variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
