/*
 * Binds an upcoming match card from the first item of the card's item list. The content title goes
 * to matchTitle, the content description to scoreText, and the item's published-on value, through
 * setFormattedTime, to startText. A missing card, empty list or missing content leaves these calls
 * with null values. Fonts and the card's click listener are set on a full rebind, and a click
 * reports a feed tap with the current position.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.listener.OnFeedItemEventListener;
import live.cricket.scores.app.R;

/**
 * An upcoming match card: from the card's first item, the match (content title), the venue
 * (description) and when it starts (published_on, as the time until). A click reports a tap
 * with the position.
 */
public class ItemUpcomingMatchBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 card, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView matchTitle;
    @NonNull
    public final AppCompatTextView scoreText;
    @NonNull
    public final AppCompatTextView startText;
    @Nullable
    public FeedCard card;
    @Nullable
    public OnFeedItemEventListener listener;
    @Nullable
    public Integer position;
    @Nullable
    public final View.OnClickListener cardViewClickListener;

    public ItemUpcomingMatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemUpcomingMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.matchTitle = (AppCompatTextView) bindings[1];
        this.matchTitle.setTag(null);
        this.scoreText = (AppCompatTextView) bindings[2];
        this.scoreText.setTag(null);
        this.startText = (AppCompatTextView) bindings[3];
        this.startText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, and the callback does not check it.
        this.cardViewClickListener = new BindingClickListener(this, 1);
        // Only the full-rebind bit is left set. It also lies inside the 0x9 mask, so the first
        // pass fills the texts and styles them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Id 3 goes to setCard, 9 to setListener and 12 to setPosition. A wrong-typed value throws
        // ClassCastException, and other ids return false.
        boolean variableSet = true;
        if (3 == variableId) {
            setCard((FeedCard) variable);
        } else if (9 == variableId) {
            setListener((OnFeedItemEventListener) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCard(@Nullable FeedCard card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setListener(@Nullable OnFeedItemEventListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // Snapshot and clear under the lock, so a setter that sets a bit after this point starts
        // another pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FeedCard card = this.card;
        // Mask 0x9 is card or full rebind. Listener and position are excluded because only the
        // click callback reads them.
        if ((dirtyFlags & 0x9L) != 0) {
            NewsItem first = null;
            if (card != null) {
                // getFromList yields null for a null or empty item list, so a card with no items
                // binds null text and a null time.
                first = ViewDataBinding.getFromList(card.getItems(), 0);
            }
            FeedContent content = first != null ? first.getContent() : null;
            // Both text views go through setTitle with a null second argument, unlike the trending
            // rows, which pass the description.
            FeedCard.setTitle(this.matchTitle, content != null ? content.getTitle() : null, null);
            FeedCard.setTitle(this.scoreText, content != null ? content.getDescription() : null, null);
            FeedCard.setFormattedTime(this.startText, first != null ? first.getPublishedOn() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.matchTitle, R.font.roboto_medium, true);
            FeedCard.setFontFamily(this.scoreText, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.startText, R.font.roboto_regular, false);
            this.cardView.setOnClickListener(this.cardViewClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final OnFeedItemEventListener listener = this.listener;
        final Integer position = this.position;
        if (listener != null) {
            // safeUnbox turns a null position into 0, so a click before setPosition reports
            // position 0. Without a listener, the click does nothing.
            listener.onFeedItemTap(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
