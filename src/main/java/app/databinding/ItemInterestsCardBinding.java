/*
 * Binds an interests card: the title shows the card's side text, and the edit footer forwards its
 * click to the footer listener. The RecyclerView is only captured here; this class never fills it.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings then reads
 * and clears the bits under the lock and updates only what those bits cover. The footer listener
 * is read at click time, so its bit only marks the binding as pending.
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
 * An interests card: its title (side text), the list its interests show in (InterestAdapter)
 * and a footer to edit them that goes to listItem.
 */
public class ItemInterestsCardBinding extends SideItemBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 card, 0x2 listItem, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView interestsList;
    @NonNull
    public final AppCompatTextView editText;
    /**
     * Created with source id 1 and attached to editText on the first full rebind; footer clicks
     * return through _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener editTextClickListener;

    public ItemInterestsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views in binding order: root, title, list and edit footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemInterestsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.interestsList = (RecyclerView) bindings[2];
        this.interestsList.setTag(null);
        this.editText = (AppCompatTextView) bindings[3];
        this.editText.setTag(null);
        setRootTag(root);
        this.editTextClickListener = new BindingClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass applies the fonts and the footer listener
        // along with the title.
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
        // Id 3 takes the card and id 9 the footer listener. Any other id changes nothing and
        // returns false.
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
        this.mSideItem = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setListItem(@Nullable OnFooterClickListener listItem) {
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
            mDirtyFlags = 0;
        }
        final FeedCard card = this.mSideItem;
        // 0x5 is the card bit plus the full-rebind bit, so the title refreshes when the card
        // changes or on a full rebind, and a null card clears it. Example: after only setListItem,
        // dirtyFlags is 0x2 and 0x2 & 0x5 is 0, so the title is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, card != null ? card.getSideText() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title and footer fonts are fixed, so they are applied only on a full rebind,
            // together with the footer click listener.
            FeedCard.setFontFamily(this.titleText, R.font.roboto_medium, true);
            FeedCard.setFontFamily(this.editText, R.font.roboto_regular, false);
            this.editText.setOnClickListener(this.editTextClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener is read when the footer is tapped; with none set, the tap is dropped.
        final OnFooterClickListener listItem = this.mListItem;
        if (listItem != null) {
            listItem.onFooterClick(callbackArg_0);
        }
    }
}
