/*
 * Binds one CommentaryDatum to a commentary row. The datum gives the over text, and its nested
 * CommentaryBall gives the result circle and the commentary text. setItem marks bit 0x1, and
 * executeBindings resolves the nested ball once, passing it to FeedCard.setBall the same way as
 * the single-ball item and to FeedCard.setTitle. Fonts for all three texts are applied only on the
 * full rebind.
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

import f.d.a.s.scorecard.CommentaryBall;
import f.d.a.s.scorecard.CommentaryDatum;

import app.content.item.FeedCard;
import live.cricket.scores.app.R;

/**
 * One commentary entry: the over.ball, the ball's result (as on item_ball) and the commentary
 * text.
 */
public class ItemCommentaryBallByBallBinding extends ViewDataBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView overText;
    @NonNull
    public final AppCompatTextView ballText;
    @NonNull
    public final AppCompatTextView commentaryText;
    @Nullable
    public CommentaryDatum item;

    public ItemCommentaryBallByBallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four mapped views: root, over, ball, commentary; the casts below follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemCommentaryBallByBallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overText = (AppCompatTextView) bindings[1];
        this.overText.setTag(null);
        this.ballText = (AppCompatTextView) bindings[2];
        this.ballText.setTag(null);
        this.commentaryText = (AppCompatTextView) bindings[3];
        this.commentaryText.setTag(null);
        setRootTag(root);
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
        if (7 == variableId) {
            setItem((CommentaryDatum) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CommentaryDatum item) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CommentaryDatum item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // Resolved once and reused, so a datum whose commentary is null still shows its over
            // but clears the ball and text.
            CommentaryBall ball = item != null ? item.getCommentary() : null;
            // The over text comes straight from the datum, so it is set even when the nested ball
            // is missing.
            TextViewBindingAdapter.setText(this.overText, item != null ? item.getOver() : null);
            FeedCard.setBall(this.ballText, ball != null ? ball.getRuns() : null,
                    ball != null && ViewDataBinding.safeUnbox(ball.getIswicket()),
                    ball != null && ViewDataBinding.safeUnbox(ball.getIsboundary()));
            // The same nested ball supplies the commentary string; null is passed as setTitle's
            // third argument.
            FeedCard.setTitle(this.commentaryText, ball != null ? ball.getCommentary() : null, null);
        }
        // Run only when the full-rebind bit is set, as the fonts never depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {
            FeedCard.setFontFamily(this.overText, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.ballText, R.font.roboto_medium, true);
            FeedCard.setFontFamily(this.commentaryText, R.font.roboto_regular, false);
        }
    }
}
