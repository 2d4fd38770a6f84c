/*
 * Binds one CommentaryBall to the ball view. setItem stores the ball and sets a dirty bit, and the
 * data-binding runtime later calls executeBindings, which hands the runs and the wicket and
 * boundary flags to FeedCard.setBall. The font is set only on a full rebind. mDirtyFlags is read
 * and written only under the binding's own lock.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import f.d.a.s.scorecard.CommentaryBall;

import app.content.item.FeedCard;
import live.cricket.scores.app.R;

/**
 * One ball of an over: its runs, or W for a wicket, on a circle coloured for wickets and
 * boundaries.
 */
public class ItemBallBinding extends ViewDataBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatTextView ballText;
    @Nullable
    public CommentaryBall item;

    public ItemBallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must match the two casts in the private constructor: index 0 is the root,
        // index 1 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ballText = (AppCompatTextView) bindings[1];
        this.ballText.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass fills the text and font even if
        // setItem is never called.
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
        // 7 is the item id that setItem also reports through notifyPropertyChanged; any other id
        // returns false.
        if (7 == variableId) {
            setItem((CommentaryBall) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CommentaryBall item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so a setItem racing this pass sets its bit again
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CommentaryBall item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so a ball with iswicket unset is drawn as
            // no wicket; a null item gives null runs and two false flags.
            FeedCard.setBall(this.ballText, item != null ? item.getRuns() : null,
                    item != null && ViewDataBinding.safeUnbox(item.getIswicket()),
                    item != null && ViewDataBinding.safeUnbox(item.getIsboundary()));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FeedCard.setFontFamily(this.ballText, R.font.roboto_medium, true);
        }
    }
}
