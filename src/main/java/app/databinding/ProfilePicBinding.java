/*
 * Binds one NewsItem to a small profile tile. The item's id is both the name text and an argument
 * to NewsItem.setImage, and its link is the image source. setItem, setPosition and setListener
 * store values and set dirty bits, but executeBindings acts only on the item and static bits. The
 * position and listener are read from the fields only when the tile is clicked, and a single
 * BindingClickListener on the root layout sends clicks to PostClickListener.onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import live.cricket.scores.app.R;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import app.feed.ui.PostClickListener;

public class ProfilePicBinding
        extends ProfilePicBindingBase
        implements BindingClickListener.ClickHandler {

    /**
     * Gives the card view slot 4 and the image layout slot 5 of the 6-slot bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvProfilePic, 4);
        sViewsWithIds.put(R.id.rlImage, 5);
    }

    // Dirty bits: 0x1 item, 0x2 position, 0x4 listener, 0x8 static bindings.
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * mapBindings walks the root into 6 slots, using sViewsWithIds for slots 4 and 5.
     */
    public ProfilePicBinding(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProfilePicBinding(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root,
            final Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (CardView) bindings[4],
                (CircleImageView) bindings[1],
                (TextView) bindings[3],
                (RelativeLayout) bindings[5],
                (AppCompatTextView) bindings[2]);
        // Views reached by tag in slots 0 to 3 have their tags cleared once they are held in
        // fields.
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // This is the only click source, so the handler below ignores sourceId.
        this.clickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Item, position and listener are read when the click happens. A null listener makes the click
     * do nothing, and a null position is passed on boxed.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final NewsItem item = this.newsItem;
        final Integer position = this.position;
        final PostClickListener listener = this.postClickListener;
        final boolean listenerSet = (listener != null);
        if (listenerSet) {
            listener.onItemClick(callbackArg_0, item, position);
        }
    }

    /**
     * Stores the item, sets bit 0x1, notifies property id 7 and schedules a rebind.
     */
    @Override
    public void setItem(@Nullable final NewsItem item) {
        this.newsItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, which executeBindings does not test. The new listener is used from the next
     * click on.
     */
    @Override
    public void setListener(@Nullable final PostClickListener listener) {
        this.postClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty bits under the lock, so a setter that runs during this pass
     * leaves its bit for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem item = this.newsItem;
        String imageUrl = null;
        final String id;
        final String link;
        boolean linkIsNull = false;
        // 0x9 covers the item bit and the static bit. A null item gives a null id and a null link.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                id = item.getId();
                link = item.getLink();
            } else {
                link = null;
                id = null;
            }
            if (link == null) {
                linkIsNull = true;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (linkIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            link = null;
            id = null;
        }
        final int regularFont;
        if ((dirtyFlags & 0x8L) != 0) {
            regularFont = R.font.roboto_regular;
        } else {
            regularFont = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null link is replaced by an empty string, so setImage never gets a null URL from
            // this pass. A non-null link passes through unchanged.
            imageUrl = linkIsNull ? "" : link;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item leaves the name text null and passes a null id to setImage.
            NewsItem.setImage(profileImage, imageUrl, id, R.id.cvProfilePic);
            TextViewBindingAdapter.setText(nameText, id);
        }
        // Fonts and the click listener depend on no variable, so they are set only on the static
        // pass from the constructor or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(nameText, regularFont, false);
            rootLayout.setOnClickListener(clickListener);
            FeedCard.setFontFamily(labelText, regularFont, false);
        }
    }

    /**
     * Sets bit 0x2, which no test in executeBindings checks. The pass this schedules changes no
     * view, and the new position is used on the next click.
     */
    @Override
    public void setPosition(@Nullable final Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns only the static bit 0x8. Both tests in executeBindings include it, so every view is
     * rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Routes by variable id: 7 to setItem, 12 to setPosition and 9 to setListener. Any other id
     * returns false.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else if (9 == variableId) {
            setListener((PostClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false; only the setters drive rebinding.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
