/*
 * Binds a BattingDetail to a batsman row: picture, name, a formatted runs-and-balls line, and the
 * dismissal text. setItem marks bit 0x1 and requests a rebind. executeBindings clears the bits
 * under the lock, rewrites the four data views on an item change or full rebind, and sets fonts
 * only on a full rebind.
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
import sdk.cricket.core.model.match.BattingDetail;

import app.content.item.FeedCard;
import app.content.item.NewsItem;
import live.cricket.scores.app.R;

/**
 * A batsman's line in a match summary: picture, name, runs (balls) and how out.
 */
public class ItemPlayerScoreBinding extends ViewDataBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CircleImageView playerImage;
    @NonNull
    public final AppCompatTextView playerName;
    @NonNull
    public final AppCompatTextView scoreText;
    @NonNull
    public final AppCompatTextView howOutText;
    @Nullable
    public BattingDetail item;

    public ItemPlayerScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views, indices 0 to 4, which the private constructor casts in
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemPlayerScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerImage = (CircleImageView) bindings[1];
        this.playerImage.setTag(null);
        this.playerName = (AppCompatTextView) bindings[2];
        this.playerName.setTag(null);
        this.scoreText = (AppCompatTextView) bindings[3];
        this.scoreText.setTag(null);
        this.howOutText = (AppCompatTextView) bindings[4];
        this.howOutText.setTag(null);
        setRootTag(root);
        // Runs last so the first bind sees every view field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so the first bind fills both the data views and the
            // fonts.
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
        // Only id 7 is accepted. Other ids return false.
        if (7 == variableId) {
            setItem((BattingDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BattingDetail item) {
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
            // Bits are copied and cleared together under the lock so a setter racing with the bind
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BattingDetail item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // The batsman name is used both as the row text and as the name given to setImage with
            // the picture. A null item clears every text and passes null to setImage.
            String name = item != null ? item.getBatsman() : null;
            NewsItem.setImage(this.playerImage, item != null ? item.getPlayerImage() : null, name);
            TextViewBindingAdapter.setText(this.playerName, name);
            // The score text comes from the runs_balls string resource, formatted with runs then
            // balls through the root view's context, so its wording follows that resource. The
            // item is checked first because calling getRuns on null would throw.
            TextViewBindingAdapter.setText(this.scoreText, item != null ? this.getRoot().getContext().getString(R.string.runs_balls, item.getRuns(), item.getBalls()) : null);
            TextViewBindingAdapter.setText(this.howOutText, item != null ? item.getHowout() : null);
        }
        // Fonts do not depend on the item, so only a full rebind sets them.
        if ((dirtyFlags & 0x2L) != 0) {
            FeedCard.setFontFamily(this.playerName, R.font.roboto_medium, false);
            FeedCard.setFontFamily(this.howOutText, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.scoreText, R.font.roboto_medium, true);
        }
    }
}
