/*
 * Binds a FeedCard and a side-text string onto a container layout and one text view. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags in one synchronized step and acts only on what those bits affect. The
 * container goes to FeedCard.loadAd with the text and the id of the card's first item, while the
 * text view gets its font only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.content.item.FeedCard;
import app.content.item.NewsItem;
import live.cricket.scores.app.R;

public class SideTextBindingImpl extends SideTextBinding {

    @NonNull
    public final AppCompatTextView sideTextView;

    /**
     * Bit 1 marks a changed item, bit 2 changed side text and bit 4 a full rebind. The constructor
     * and invalidateAll set bit 4.
     */
    public long mDirtyFlags = -1L;

    public SideTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private SideTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // mapBindings located two views: index 0 is the container handed to the base class, and
        // index 1 is the text view.
        super(component, root, 0,
                (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.sideTextView = (AppCompatTextView)bindings[1];
        this.sideTextView.setTag(null);
        this.setRootTag(root);
        synchronized(this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setSideText(@Nullable String s) {
        this.mSideText = s;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable FeedCard item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a setter running concurrently either lands in
        // this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List<NewsItem> adItemItems = null;
        FeedCard adItem = this.mItem;
        String sideText = this.mSideText;
        String adItemAdType = null;
        int fontRegular = 0;

        NewsItem itemItem = null;

        // Mask 7 covers all three bits. For example, setSideText alone leaves flags at 2: 2 & 7 is
        // nonzero, so the first item id is looked up and loadAd runs, but 2 & 4 is zero, so the
        // font step is skipped.
        if((dirtyFlags & 7) != 0L) {
            if(adItem != null) {
                adItemItems = adItem.getItems();
            }
            if(adItemItems != null) {
                // getFromList returns null when index 0 is outside the list, so an empty items
                // list leaves the id null, just as a null card does.
                itemItem = ViewDataBinding.getFromList(adItemItems, 0);
            }
            if(itemItem != null) {
                adItemAdType = itemItem.getId();
            }
        }
        if((dirtyFlags & 4) != 0 ) {
            fontRegular = R.font.roboto_regular;
        }
        if((dirtyFlags & 7) != 0 ) {
            FeedCard.loadAd(this.container, sideText, adItemAdType);
        }
        if((dirtyFlags & 4) != 0 ) {
            FeedCard.setFontFamily(this.sideTextView, fontRegular, false);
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(3 == variableId) {
            this.setItem((FeedCard)variable);
        } else if(1 == variableId) {
            this.setSideText((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
