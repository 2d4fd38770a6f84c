/*
 * Binds a clickable row that shows an icon and a title for one news item. The item's value serves
 * both as the title text and as the extra argument when loading the item's link into the icon. The
 * icon and title views are handed to the ItemBindingBase constructor and reached through its icon
 * and title fields. Setters mark dirty bits and schedule a rebind, while a click reads listener
 * and position when it happens and passes them on.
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
import app.listener.OnItemClickListener;
import live.cricket.scores.app.R;

/**
 * A row with an icon and a title: the item's picture (link) and name (value). A click goes to
 * listener with the position.
 */
public class ItemTitleIconBinding extends ItemBindingBase implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public NewsItem item;
    @Nullable
    public OnItemClickListener listener;
    @Nullable
    public Integer position;
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;

    public ItemTitleIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTitleIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the ItemBindingBase constructor; the lines below reach them as icon
        // and title.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, and the callback does not switch on it.
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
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
        // Id 7 goes to setItem, 9 to setListener and 12 to setPosition. A wrong-typed value throws
        // ClassCastException, and other ids return false.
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
        // Snapshot and clear the bits under the lock, so a concurrent setter triggers a later pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem item = this.item;
        // Mask 0x9 means item or full rebind. Listener and position changes skip this block
        // because only the click callback uses them. A null item gives a null name and a null link
        // for both views.
        if ((dirtyFlags & 0x9L) != 0) {
            String name = item != null ? item.getValue() : null;
            NewsItem.setImage(this.icon, item != null ? item.getLink() : null, name);
            TextViewBindingAdapter.setText(this.title, name);
        }
        // Font and click listener depend on no variable, so they are set once per full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.title, R.font.roboto_regular, false);
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final OnItemClickListener listener = this.listener;
        final Integer position = this.position;
        if (listener != null) {
            // safeUnbox maps a null position to 0, so a click before setPosition reports position
            // 0. With no listener, the click is dropped.
            listener.onItemClick(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
