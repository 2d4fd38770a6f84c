/*
 * Binds a card's item list to a single PlayerRankingView. setItem stores the card, sets bit 0x1
 * and schedules a rebind, and executeBindings passes the card's items to
 * FeedCard.setPlayerRankingView. The static bit 0x2, set by the constructor and by invalidateAll,
 * makes that same call run even when no card has been set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.customview.PlayerRankingView;

import java.util.List;

import app.content.item.FeedCard;
import app.content.item.NewsItem;

public class PlayerRankingBinding extends PlayerRankingBindingBase {

    // Dirty bits: 0x1 item, 0x2 static bindings.
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout container;

    public PlayerRankingBinding(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings fills two slots without an id map: slot 0 is the container and slot 1 the
        // ranking view.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, null, null));
    }

    private PlayerRankingBinding(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root,
            final Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (PlayerRankingView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.playerRankingView.setTag(null);
        setRootTag(root);
        // Only the static bit is set, but the 0x3 tests in executeBindings include it, so the
        // first pass still binds the list.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable final FeedCard item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Worked case: after invalidateAll with no card, dirtyFlags is 0x2. The 0x3 test passes and
     * card is null, so items stays null and setPlayerRankingView receives null.
     */
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FeedCard card = this.item;
        List<NewsItem> items = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (card != null) {
                items = card.getItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FeedCard.setPlayerRankingView(playerRankingView, items);
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only variable id 3 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((FeedCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false; only setItem drives rebinding.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
