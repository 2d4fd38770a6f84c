/*
 * Binds the covid tracker card. The card's side text becomes the title, and the covid entry at the
 * first item's initial state index is handed to FeedCard.setCovidData along with the root layout.
 * Setters record what changed as bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears those bits and updates only the views they reach; the
 * title font is applied only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.item.FeedCard;
import app.content.item.NewsItem;
import live.cricket.scores.app.R;

/**
 * The covid tracker card: its title (side text), the state / country tabs list (TabsAdapter
 * with TabClickListener), the states spinner and the figures of the entry shown first
 * (covidInitialStateIndex), set by FeedCard.setCovidData.
 */
public class ItemFeedCovidTrackerBinding extends FeedItemBaseBinding {

    /**
     * Dirty bits: 0x1 card, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView tabsList;
    @NonNull
    public final AppCompatSpinner stateSpinner;

    public ItemFeedCovidTrackerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four tagged views into an array, in the order the
        // private constructor casts them: root layout, title, tabs list, spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemFeedCovidTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the marker tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.tabsList = (RecyclerView) bindings[2];
        this.tabsList.setTag(null);
        this.stateSpinner = (AppCompatSpinner) bindings[3];
        this.stateSpinner.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass both styles the title and binds the
        // card, even before any card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because executeBindings tests 0x2 in both
            // of its branches, so this bit alone redraws every view.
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
        // Only variable id 3 belongs to this layout; any other id stores nothing and returns false
        // so the caller knows the variable was not taken.
        if (3 == variableId) {
            setItem((FeedCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedCard card) {
        this.item = card;
        synchronized (this) {
            // ORing keeps any bit already pending, so several setter calls before the next frame
            // fold into one executeBindings pass.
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
            // The flags are read and zeroed under the lock, so a setter that runs after this point
            // sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        final FeedCard card = this.item;
        // 0x3 means card or full rebind. Example: after invalidateAll the flags are 0x2, so both
        // branches run; after setItem alone they are 0x1, so only this branch runs and the font is
        // left as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            // getFromList gives null for a null list or an index out of range, so an empty item
            // list, missing covid data or a bad initial index all end in a null entry.
            NewsItem first = card != null ? ViewDataBinding.getFromList(card.getItems(), 0) : null;
            NewsItem.CovidEntry entry = first != null ? ViewDataBinding.getFromList(first.getCovidData(), first.getCovidInitialStateIndex()) : null;
            // A null card or null side text skips setText and leaves the earlier title on screen.
            if (card != null && card.getSideText() != null) {
                this.titleText.setText(card.getSideText());
            }
            FeedCard.setCovidData(this.rootLayout, entry);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FeedCard.setFontFamily(this.titleText, R.font.roboto_medium, true);
        }
    }
}
