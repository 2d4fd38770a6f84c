/*
 * Data binding for one podcast card. setItem, setListener and setPosition store their value, mark
 * a dirty bit and request a rebind. executeBindings snapshots and clears the bits and, when the
 * item changed, derives the cover URL, title, duration and publisher from the item and its
 * content. Fonts and the root click handler are applied only on the full rebind that the
 * constructor triggers through invalidateAll. A click reads listener and position when it happens
 * and passes them on, so those two setters cause no view change.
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

import java.util.List;

import app.binding.callback.BindingClickListener;
import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.content.item.PostImage;
import app.listener.OnItemClickListener;
import live.cricket.scores.app.R;

/**
 * One podcast of the crypto podcasts strip: cover, title, length and publisher. A click goes to
 * listener with the position.
 */
public class ItemCryptoPodcastsBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView publisherText;
    @Nullable
    public NewsItem item;
    @Nullable
    public OnItemClickListener listener;
    @Nullable
    public Integer position;
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;

    public ItemCryptoPodcastsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of mapped views. The private constructor reads them from bindings in
        // index order 0 to 4, root first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCryptoPodcastsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (the 0), matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (AppCompatImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.durationText = (AppCompatTextView) bindings[3];
        this.durationText.setTag(null);
        this.publisherText = (AppCompatTextView) bindings[4];
        this.publisherText.setTag(null);
        setRootTag(root);
        // Built once. The full rebind hands it to rootLayout, and each click ends in
        // _internalCallbackOnClick.
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped; 0x8 redraws everything anyway.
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
        // false tells the caller that the id belongs to no variable of this layout.
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else if (9 == variableId) {
            setListener((OnItemClickListener) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable NewsItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(@Nullable OnItemClickListener listener) {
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
            // Snapshot and clear in one locked step, so a concurrent setter's bit is kept for the
            // next pass instead of being wiped after this pass has read the old values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem item = this.item;
        // 0x9 covers item or full rebind. For example, flags of 0x4 from setPosition alone give
        // 0x4 & 0x9 = 0, so no view is touched.
        if ((dirtyFlags & 0x9L) != 0) {
            FeedContent content = item != null ? item.getContent() : null;
            String imageUrl = null;
            // images is a list of image groups, and the cover is the first image of the first
            // group. getFromList returns null for a null list or an index out of range. So images
            // [[a, b], [c]] yields a's URL, while [] or [[]] leave imageUrl null.
            if (content != null && content.getImages() != null) {
                List<PostImage> group = ViewDataBinding.getFromList(content.getImages(), 0);
                PostImage image = group != null ? ViewDataBinding.getFromList(group, 0) : null;
                imageUrl = image != null ? image.getUrl() : null;
            }
            FeedCard.loadImage(this.coverImage, imageUrl, false, null);
            // With a null item or content, each of these calls still runs and receives nulls
            // rather than being skipped.
            FeedCard.setTitle(this.titleText, content != null ? content.getTitle() : null, content != null ? content.getDescription() : null);
            FeedCard.setPodcastDuration(this.durationText, content != null ? content.getDuration() : null);
            TextViewBindingAdapter.setText(this.publisherText, item != null ? item.getPublisherName() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.titleText, R.font.roboto_medium, false);
            FeedCard.setFontFamily(this.durationText, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.publisherText, R.font.roboto_regular, false);
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final OnItemClickListener listener = this.listener;
        final Integer position = this.position;
        if (listener != null) {
            // A null position reaches the listener as 0 through safeUnbox.
            listener.onItemClick(callbackArg_0, ViewDataBinding.safeUnbox(position));
        }
    }
}
