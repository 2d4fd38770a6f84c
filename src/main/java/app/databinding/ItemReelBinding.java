/*
 * Binds one reel card to a NewsItem, showing the first image of the post's first image group and
 * its title, and sends card presses to an OnItemPressListener. The item, listener and position
 * live in fields inherited from ReelBinding, since this class declares none of them. Its setters
 * override the parent's, mark a dirty bit and request a rebind. executeBindings redraws the
 * picture and title when the item or full-rebind bit is set, and attaches the click listener only
 * on a full rebind.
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

import java.util.List;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.content.item.PostImage;
import app.listener.OnItemPressListener;
import live.cricket.scores.app.R;

/**
 * One reel of a reels strip: its picture and title. A press goes to listener with the position.
 */
public class ItemReelBinding extends ReelBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView playIcon;
    @Nullable
    public final View.OnClickListener cardViewClickListener;

    public ItemReelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds four views in index order: card, thumbnail, title and play icon,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemReelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.thumbnailImage = (AppCompatImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.playIcon = (AppCompatImageView) bindings[3];
        this.playIcon.setTag(null);
        setRootTag(root);
        // This is the single click source, so _internalCallbackOnClick has no sourceId switch.
        this.cardViewClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough because both branches of executeBindings test that
            // bit.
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
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else if (9 == variableId) {
            setListener((OnItemPressListener) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NewsItem item) {
        // The value is stored in the parent's field, which executeBindings and the click handler
        // read back.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnItemPressListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem item = this.mItem;
        // 0x9 covers the item bit and the full-rebind bit. A change of listener or position alone
        // (0x2 or 0x4) skips both blocks.
        if ((dirtyFlags & 0x9L) != 0) {
            FeedContent content = item != null ? item.getContent() : null;
            String imageUrl = null;
            // getImages() holds lists of images, and the URL comes from the first image of the
            // first list. For example, [[a, b], [c]] gives a's URL. An empty outer or inner list
            // makes getFromList return null, so imageUrl stays null.
            if (content != null && content.getImages() != null) {
                List<PostImage> group = ViewDataBinding.getFromList(content.getImages(), 0);
                PostImage image = group != null ? ViewDataBinding.getFromList(group, 0) : null;
                imageUrl = image != null ? image.getUrl() : null;
            }
            // Called on every item or full rebind, even when imageUrl is null, so the loader is
            // invoked for each bound item whether or not it has an image.
            FeedCard.loadImage(this.thumbnailImage, imageUrl, false, null);
            // The title and caption both go to setTitle, and both are null when there is no
            // content.
            FeedCard.setTitle(this.titleText, content != null ? content.getTitle() : null, content != null ? content.getCaption() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.titleText, R.font.roboto_medium, false);
            this.cardView.setOnClickListener(this.cardViewClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final OnItemPressListener listener = this.mListener;
        final Integer position = this.mPosition;
        if (listener != null) {
            // The position is read when the press happens. A null position becomes 0 through
            // safeUnbox, and with no listener the press is ignored.
            listener.onItemPress(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
