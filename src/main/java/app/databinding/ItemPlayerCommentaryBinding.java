/*
 * Binds one ScoreRow to a row of six text views: the name and five figures. Setting the item ORs a
 * bit and requests a rebind. executeBindings then clears the bits under the lock and, on an item
 * change or a full rebind, writes all six texts and reapplies the same regular font to each,
 * passing whether the row is a header. Unlike the bindings with fixed styling, fonts here are
 * recomputed on every item change because they depend on the row. There are no click handlers.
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

import sdk.cricket.core.model.ScoreRow;

import app.content.item.FeedCard;
import live.cricket.scores.app.R;

/**
 * One row of the batting or bowling table of the commentary: the player and five figures, in
 * bold on the header row.
 */
public class ItemPlayerCommentaryBinding extends ViewDataBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final AppCompatTextView fourthText;
    @NonNull
    public final AppCompatTextView fifthText;
    @Nullable
    public ScoreRow item;

    public ItemPlayerCommentaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven views, indices 0 to 6, in the order the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemPlayerCommentaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are registered, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.firstText = (AppCompatTextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (AppCompatTextView) bindings[3];
        this.secondText.setTag(null);
        this.thirdText = (AppCompatTextView) bindings[4];
        this.thirdText.setTag(null);
        this.fourthText = (AppCompatTextView) bindings[5];
        this.fourthText.setTag(null);
        this.fifthText = (AppCompatTextView) bindings[6];
        this.fifthText.setTag(null);
        // setTag(null) clears the tags mapBindings used to find each view. setRootTag then marks
        // the root with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 is inside the 0x3 mask in executeBindings, so the first bind
            // writes every text and font.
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
        // Only id 7 is accepted. Any other id returns false and changes nothing.
        if (7 == variableId) {
            setItem((ScoreRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ScoreRow item) {
        // No comparison with the old row is made, so setting the same row again still requests a
        // rebind.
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
        // Taking and clearing the bits together under the lock keeps a setter that races with the
        // bind from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ScoreRow item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item counts as a non-header row, and all six texts are set to null. Example:
            // a header row passes true to every setFontFamily call. If the next item bound to a
            // reused row is not a header, it passes false, so the flag is reset rather than
            // carried over.
            boolean header = item != null && item.isHeader();
            TextViewBindingAdapter.setText(this.nameText, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(this.firstText, item != null ? item.getFirst() : null);
            TextViewBindingAdapter.setText(this.secondText, item != null ? item.getSecond() : null);
            TextViewBindingAdapter.setText(this.thirdText, item != null ? item.getThird() : null);
            TextViewBindingAdapter.setText(this.fourthText, item != null ? item.getFourth() : null);
            TextViewBindingAdapter.setText(this.fifthText, item != null ? item.getFifth() : null);
            FeedCard.setFontFamily(this.nameText, R.font.roboto_regular, header);
            FeedCard.setFontFamily(this.firstText, R.font.roboto_regular, header);
            FeedCard.setFontFamily(this.secondText, R.font.roboto_regular, header);
            FeedCard.setFontFamily(this.thirdText, R.font.roboto_regular, header);
            FeedCard.setFontFamily(this.fourthText, R.font.roboto_regular, header);
            FeedCard.setFontFamily(this.fifthText, R.font.roboto_regular, header);
        }
    }
}
