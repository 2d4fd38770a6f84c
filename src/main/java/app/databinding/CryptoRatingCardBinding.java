/*
 * Binds the crypto rating card: six views found by tag, two click listeners, and three variables.
 * Setters store a variable, set its dirty bit, notify the change and request a rebind.
 * executeBindings later takes and clears the bits under the same lock. Only the full-rebind bit
 * set by invalidateAll applies fonts and attaches the two listeners. Clicks go through
 * BindingClickListener to _internalCallbackOnClick, which reads listener and position at tap time,
 * so later setter calls take effect on the next tap without a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.listener.OnFeedItemEventListener;
import live.cricket.scores.app.R;

/**
 * A card asking the user to rate the app, in the crypto lists. Its action reports a tap and its
 * close button a hide, each with the position.
 */
public class CryptoRatingCardBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 card, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * Variables written by the setters below; listener and position are read only at click time.
     */
    @Nullable
    public FeedCard card;
    @Nullable
    public OnFeedItemEventListener listener;
    @Nullable
    public Integer position;
    /**
     * Created once in the constructor and attached during the first full binding pass; each
     * forwards clicks to _internalCallbackOnClick with its source id, 1 or 2.
     */
    @Nullable
    public final View.OnClickListener actionTextClickListener;
    @Nullable
    public final View.OnClickListener closeIconClickListener;

    public CryptoRatingCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the six tagged views into an array of length 6, in
        // the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private CryptoRatingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        // Each view's tag is cleared after it has been mapped, so it no longer holds the lookup
        // tag.
        this.cardView.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.closeIcon = (AppCompatImageView) bindings[3];
        this.closeIcon.setTag(null);
        this.messageText = (AppCompatTextView) bindings[4];
        this.messageText.setTag(null);
        this.actionText = (AppCompatTextView) bindings[5];
        this.actionText.setTag(null);
        // Records this binding on the root view, so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Source ids 1 and 2 are the switch cases in _internalCallbackOnClick: 1 for the action
        // text, 2 for the close icon.
        this.actionTextClickListener = new BindingClickListener(this, 1);
        this.closeIconClickListener = new BindingClickListener(this, 2);
        // Replaces the initial all-ones flags with the full-rebind bit alone and requests a pass,
        // so the first executeBindings applies fonts and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under this lock because setters and executeBindings may run
        // on different threads.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set: after the constructor, or after any setter, until
        // executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; any other id returns
        // false and leaves this binding unchanged.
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
        // Stored before the dirty bit is set, so a pass that sees the bit also sees the new value.
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property changed; the rebind request below
        // schedules a pass.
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
        synchronized (this) {
            // Copies and clears the flags in one locked step; a setter that runs during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit acts. If only setCard and setPosition ran, the flags are 0x5
        // and this block is skipped, so fonts and listeners are set just once.
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.titleText, R.font.roboto_medium, true);
            FeedCard.setFontFamily(this.messageText, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.actionText, R.font.roboto_medium, false);
            this.actionText.setOnClickListener(this.actionTextClickListener);
            this.closeIcon.setOnClickListener(this.closeIconClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Read into locals so a setter running concurrently cannot change them between the
                // null check and the call.
                final OnFeedItemEventListener listener = this.listener;
                final Integer position = this.position;
                if (listener != null) {
                    // safeUnbox turns a null position into 0, so an unset position reports as 0
                    // rather than throwing; a null listener makes the tap do nothing.
                    listener.onFeedItemTap(callbackArg_0, ViewDataBinding.safeUnbox(position));
                }
                break;
            }
            case 2: {
                final OnFeedItemEventListener listener = this.listener;
                final Integer position = this.position;
                if (listener != null) {
                    listener.onFeedItemHide(callbackArg_0, ViewDataBinding.safeUnbox(position));
                }
                break;
            }
            // Only ids 1 and 2 are ever created in the constructor; any other id is ignored.
            default:
                break;
        }
    }
}
