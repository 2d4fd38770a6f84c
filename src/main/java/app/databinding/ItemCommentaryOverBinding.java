/*
 * Binds one Over to a header row. The over number goes into a formatted string, and the runs are
 * taken from the commentary entries' summaries. setItem marks bit 0x1, and executeBindings scans
 * the entries, formats both texts through string resources from the root view's context, and sets
 * fonts on full rebind. The balls list is mapped here but not filled by this binding.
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
import androidx.recyclerview.widget.RecyclerView;

import f.d.a.s.scorecard.CommentaryDatum;
import f.d.a.s.scorecard.InningsSummary;
import java.util.List;
import sdk.cricket.core.model.Over;

import app.content.item.FeedCard;
import live.cricket.scores.app.R;

/**
 * One over of the commentary: its number, the runs of its summary once completed, and the list
 * its balls show in (BallAdapter).
 */
public class ItemCommentaryOverBinding extends ViewDataBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView overText;
    @NonNull
    public final AppCompatTextView runsText;
    @NonNull
    public final RecyclerView ballsList;
    @Nullable
    public Over item;

    public ItemCommentaryOverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four mapped views: root, over text, runs text and the balls RecyclerView, in cast order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemCommentaryOverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overText = (AppCompatTextView) bindings[1];
        this.overText.setTag(null);
        this.runsText = (AppCompatTextView) bindings[2];
        this.runsText.setTag(null);
        this.ballsList = (RecyclerView) bindings[3];
        this.ballsList.setTag(null);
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
            setItem((Over) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Over item) {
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
        final Over item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // Stays null when no entry carries summary runs, which clears runsText below.
            String runs = null;
            // A null item yields no entries; a non-null item reads its commentary's datum list
            // directly.
            List<CommentaryDatum> entries = item != null ? item.getCommentary().getCommentaryDatum() : null;
            if (entries != null) {
                // The scan does not stop at the first hit, so the last summary with runs wins.
                // Example: summaries with runs "4", null and "9" leave runs as "9".
                for (CommentaryDatum entry : entries) {
                    InningsSummary summary = entry.getSummary();
                    // Entries with no summary, or with a summary whose runs are null, are skipped
                    // and do not reset an earlier value.
                    if (summary != null && summary.getRuns() != null) {
                        runs = summary.getRuns();
                    }
                }
            }
            // The over number is formatted into the over_number resource; a null item clears the
            // text instead.
            TextViewBindingAdapter.setText(this.overText, item != null ? this.getRoot().getContext().getString(R.string.over_number, item.getOver()) : null);
            // Formatted only when a value was found, so an over with no summary runs shows an
            // empty runs text.
            TextViewBindingAdapter.setText(this.runsText, runs != null ? this.getRoot().getContext().getString(R.string.over_runs, runs) : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FeedCard.setFontFamily(this.overText, R.font.roboto_medium, true);
            FeedCard.setFontFamily(this.runsText, R.font.roboto_regular, false);
        }
    }
}
