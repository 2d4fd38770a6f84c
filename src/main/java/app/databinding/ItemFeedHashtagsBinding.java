/*
 * Binds a hashtags card by writing the card's side text into the title; the hashtags list view is
 * only exposed as a field and is not filled here. Setting the card ORs bit 0x1 into mDirtyFlags
 * and schedules a rebind. executeBindings then consumes the flags and also sets the title font
 * when the full-rebind bit 0x2 is present.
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

import app.content.item.FeedCard;
import live.cricket.scores.app.R;

/**
 * A hashtags card: its title (side text) and the list its hashtags show in.
 */
public class ItemFeedHashtagsBinding extends AbstractItemBinding {

    /**
     * Dirty bits: 0x1 card, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView hashtagsList;

    public ItemFeedHashtagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three tagged views in the order the private constructor reads
        // them: root, title, list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemFeedHashtagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.hashtagsList = (RecyclerView) bindings[2];
        this.hashtagsList.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass sets both the title text and its font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 3 is the only variable this layout takes; for any other id nothing is stored and
        // false is returned.
        if (3 == variableId) {
            setFeed((FeedCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeed(@Nullable FeedCard card) {
        this.mFeed = card;
        synchronized (this) {
            // OR keeps any bit already waiting, so repeated sets before the frame give a single
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Taking and zeroing the flags under the lock means a set that lands while binding
            // runs raises its bit again for a later pass.
            mDirtyFlags = 0;
        }
        final FeedCard card = this.mFeed;
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for a new card (0x1) or a full rebind (0x2); a null card passes null, which
            // leaves the title empty.
            TextViewBindingAdapter.setText(this.titleText, card != null ? card.getSideText() : null);
        }
        // Example: setFeed alone leaves the flags at 0x1, and 0x1 & 0x2 is 0, so the font is not
        // reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
            FeedCard.setFontFamily(this.titleText, R.font.roboto_medium, true);
        }
    }
}
