/*
 * Binds one interest row. The interest's xxxhdpi thumbnail goes into the circle image and its
 * label into the title, and the check icon shows only while the user has selected the interest.
 * Each setter stores a value, sets its dirty bit and requests a rebind. executeBindings then reads
 * and clears the bits under the object's lock and updates only the views those bits cover. A root
 * click goes through rootLayoutClickListener to _internalCallbackOnClick, which reads the current
 * listener and position at click time, so those two values never need a view update.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.callback.BindingClickListener;
import app.content.Interest;
import app.content.item.FeedCard;
import app.content.item.NewsItem;
import app.listener.OnItemClickListener;
import live.cricket.scores.app.R;

/**
 * One interest to pick: its picture (the xxxhdpi thumbnail), its label and a check while the
 * user has it. A click goes to itemClickListener with the position.
 */
public class ItemInterestBinding extends TitleBindingBase implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 position, 0x2 itemClickListener, 0x4 interest, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CircleImageView interestImage;
    @NonNull
    public final AppCompatImageView checkIcon;
    /**
     * Created once with source id 1 and set on the root during the first full rebind;
     * _internalCallbackOnClick ignores the id because the row has one clickable view.
     */
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;

    public ItemInterestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the four bound views in the layout's binding order: root, title,
        // image and check. The private constructor casts them by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemInterestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleText is stored by the super call from bindings[1], so its tag can only be cleared
        // once the super constructor has returned.
        this.titleText.setTag(null);
        this.interestImage = (CircleImageView) bindings[2];
        this.interestImage.setTag(null);
        this.checkIcon = (AppCompatImageView) bindings[3];
        this.checkIcon.setTag(null);
        setRootTag(root);
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings applies the font and
        // click listener as well as the interest views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because the executeBindings masks 0xc and 0x8 both
            // include 0x8, so every block runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings. It turns true again after
            // any setter, even setPosition or setItemClickListener, whose bits no binding step
            // reads.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 12, 9 and 6 map to position, click listener and interest. Any other id stores
        // nothing and returns false.
        if (12 == variableId) {
            setPosition((Integer) variable);
        } else if (9 == variableId) {
            setItemClickListener((OnItemClickListener) variable);
        } else if (6 == variableId) {
            setInterest((Interest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setInterest(@Nullable Interest interest) {
        this.interest = interest;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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
        final Interest interest = this.interest;
        // 0xc is the interest bit plus the full-rebind bit. Example: after only setPosition,
        // dirtyFlags is 0x1 and 0x1 & 0xc is 0, so no view changes. After setInterest it is 0x4,
        // and the block runs.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null interest, the label and thumbnail are null, so the title is cleared and
            // the check icon is hidden.
            String label = interest != null ? interest.getLabel() : null;
            Interest.Thumbnails thumbnails = interest != null ? interest.getThumbnails() : null;
            NewsItem.setImage(this.interestImage, thumbnails != null ? thumbnails.getXxxhdpi() : null, label);
            TextViewBindingAdapter.setText(this.titleText, label);
            NewsItem.setVisibility(this.checkIcon, interest != null && interest.getUserSelected());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The font and click listener do not depend on the data, so they are applied only on a
            // full rebind.
            FeedCard.setFontFamily(this.titleText, R.font.roboto_regular, false);
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read when the click happens, not when the row is bound, so the latest setPosition wins
        // even before a rebind. safeUnbox turns a null position into 0.
        final Integer position = this.position;
        final OnItemClickListener itemClickListener = this.itemClickListener;
        // With no listener set, the click is dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
