/*
 * Binds a publisher NewsItem to one row of a popular accounts list and sends taps to a
 * PostClickListener. The picture, name, status and time views live in the superclass, which
 * receives them from this constructor; this class adds the row layout and two click listeners.
 * Setting item, listener or position ORs a bit and requests a rebind. executeBindings clears the
 * bits under the lock, refreshes the four views on an item change or full rebind, and attaches
 * fonts and both click listeners only on a full rebind. Listener and position are read at click
 * time rather than bound into views.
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import app.feed.ui.PostClickListener;
import live.cricket.scores.app.R;

/**
 * One publisher of a popular accounts card: picture, name, follow state and last post time. A
 * click on the row or on the follow text goes to listener with the item and the position.
 */
public class ItemPopularAccountBinding extends ProfileHeaderBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public NewsItem item;
    @Nullable
    public PostClickListener listener;
    @Nullable
    public Integer position;
    /**
     * Source id 1, attached to the whole row.
     */
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;
    /**
     * Source id 2, attached to the follow text. It ends in the same listener call as the row's
     * listener.
     */
    @Nullable
    public final View.OnClickListener statusTextClickListener;

    public ItemPopularAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views: index 0 is kept here, and 1 to 4 go to the superclass as
        // picture, name, status and time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemPopularAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The four inherited views are reached through superclass fields, which super has already
        // assigned by this point.
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Both listeners are created before invalidateAll so the full rebind can attach them.
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        this.statusTextClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone falls inside both masks in executeBindings, so the first bind fills the
            // data, fonts and listeners.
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
        // Ids 7, 9 and 12 are accepted. Any other returns false.
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else if (9 == variableId) {
            setListener((PostClickListener) variable);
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

    /**
     * Listener and position bits 0x2 and 0x4 are in no executeBindings mask. Only the click
     * callback reads these values.
     */
    public void setListener(@Nullable PostClickListener listener) {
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
        synchronized (this) {
            // One locked read-and-clear, so bits set during the bind survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem item = this.item;
        if ((dirtyFlags & 0x9L) != 0) {
            String name = item != null ? item.getPublisherName() : null;
            // A null item passes null picture and null name to setImage, and null to
            // setFormattedTime.
            NewsItem.setImage(this.profileImage, item != null ? item.getPublisherProfilePic() : null, name);
            TextViewBindingAdapter.setText(this.nameText, name);
            FeedCard.setFormattedTime(this.timeText, item != null ? item.getPublishedOn() : null);
            // isFollowingPublisher is a boxed Boolean that safeUnbox turns from null into false,
            // and a null item also gives false, so an unknown follow state is passed as not
            // following.
            FeedCard.setFollowing(this.statusText, item != null && ViewDataBinding.safeUnbox(item.isFollowingPublisher()));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.nameText, R.font.roboto_medium, false);
            FeedCard.setFontFamily(this.timeText, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.statusText, R.font.roboto_regular, false);
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
            this.statusText.setOnClickListener(this.statusTextClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 (row) and source 2 (follow text) make the identical call with the same item and
        // position. The listener can tell them apart only by the clicked view passed first. A null
        // position becomes 0, and a null listener drops the click.
        switch (sourceId) {
            case 1: {
                final NewsItem item = this.item;
                final PostClickListener listener = this.listener;
                final Integer position = this.position;
                if (listener != null) {
                    listener.onItemClick(callbackArg_0, item, ViewDataBinding.safeUnbox(position));
                }
                break;
            }
            case 2: {
                final NewsItem item = this.item;
                final PostClickListener listener = this.listener;
                final Integer position = this.position;
                if (listener != null) {
                    listener.onItemClick(callbackArg_0, item, ViewDataBinding.safeUnbox(position));
                }
                break;
            }
            default:
                break;
        }
    }
}
