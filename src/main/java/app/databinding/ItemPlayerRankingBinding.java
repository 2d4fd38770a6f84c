/*
 * Binds one PlayerRankingItem and its list position to a ranking row. Both setters mark their bit
 * and request a rebind. executeBindings clears the bits under the lock, rewrites rank, picture,
 * name, team and points whenever any bit is set, and sets fonts only on a full rebind. The
 * displayed rank is computed from position, not read from the item, so position must be set for
 * the number to be right; if it is unset, the row shows 1.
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

import app.content.PlayerRankingItem;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import live.cricket.scores.app.R;

/**
 * One row of a ranking table: the rank (position + 1), the player's picture, name and team, and
 * the points.
 */
public class ItemPlayerRankingBinding extends ViewDataBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 position, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView rankText;
    @NonNull
    public final CircleImageView playerImage;
    @NonNull
    public final AppCompatTextView playerName;
    @NonNull
    public final AppCompatTextView teamName;
    @NonNull
    public final AppCompatTextView pointsText;
    @Nullable
    public PlayerRankingItem item;
    @Nullable
    public Integer position;

    public ItemPlayerRankingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views, indices 0 to 5, cast in that order by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemPlayerRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankText = (AppCompatTextView) bindings[1];
        this.rankText.setTag(null);
        this.playerImage = (CircleImageView) bindings[2];
        this.playerImage.setTag(null);
        this.playerName = (AppCompatTextView) bindings[3];
        this.playerName.setTag(null);
        this.teamName = (AppCompatTextView) bindings[4];
        this.teamName.setTag(null);
        this.pointsText = (AppCompatTextView) bindings[5];
        this.pointsText.setTag(null);
        setRootTag(root);
        // Called last so the first bind runs with every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x7 mask too, so a full rebind writes the texts and image as well
            // as the fonts.
            mDirtyFlags = 0x4L;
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
        // Ids 7 and 12 are accepted. Any other id returns false and leaves the state as it is.
        if (7 == variableId) {
            setItem((PlayerRankingItem) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable PlayerRankingItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Unlike the listener-style variables in the card bindings, the position bit 0x2 does reach a
     * view, because rankText is derived from it.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Reading and zeroing the bits in one locked step keeps a concurrent setter's bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PlayerRankingItem item = this.item;
        final Integer position = this.position;
        // 0x7 covers item, position and full rebind, so any change rewrites all five data views
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            String name = item != null ? item.getPlayerName() : null;
            // safeUnbox turns a null position into 0, then 1 is added for a one-based rank.
            // Example: position 4 shows "5", and a missing position shows "1".
            TextViewBindingAdapter.setText(this.rankText, String.valueOf(ViewDataBinding.safeUnbox(position) + 1));
            // The player name is passed to setImage alongside the picture. A null item passes null
            // for both.
            NewsItem.setImage(this.playerImage, item != null ? item.getPlayerImage() : null, name);
            TextViewBindingAdapter.setText(this.playerName, name);
            TextViewBindingAdapter.setText(this.teamName, item != null ? item.getTeamName() : null);
            TextViewBindingAdapter.setText(this.pointsText, item != null ? item.getPoints() : null);
        }
        // Fonts do not depend on item or position, so an update to either skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            FeedCard.setFontFamily(this.rankText, R.font.roboto_medium, true);
            FeedCard.setFontFamily(this.playerName, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.teamName, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.pointsText, R.font.roboto_medium, true);
        }
    }
}
