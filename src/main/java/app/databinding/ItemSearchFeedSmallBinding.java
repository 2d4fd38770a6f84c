/*
 * Binds a search result with a thumbnail to a NewsItem, filling the title (with description),
 * publisher, publish time and the first media entry. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings snapshots and clears the bits under the lock, redraws
 * content when the item or full-rebind bit is set, and applies fonts and the root click listener
 * only on a full rebind. The click handler passes the current item and position to the listener.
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
import app.feed.ui.PostClickListener;
import live.cricket.scores.app.R;

/**
 * A search result with a thumbnail: the post's title, publisher, time and first media. A click
 * goes to listener with the item and the position.
 */
public class ItemSearchFeedSmallBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView postImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView publisherText;
    @NonNull
    public final AppCompatTextView timeText;
    @Nullable
    public NewsItem item;
    @Nullable
    public PostClickListener listener;
    @Nullable
    public Integer position;
    @Nullable
    public final View.OnClickListener rootLayoutClickListener;

    public ItemSearchFeedSmallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five tagged views by index, in the same order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemSearchFeedSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postImage = (AppCompatImageView) bindings[1];
        this.postImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.publisherText = (AppCompatTextView) bindings[3];
        this.publisherText.setTag(null);
        this.timeText = (AppCompatTextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // One listener covers the whole row. It is attached in executeBindings on the full rebind.
        this.rootLayoutClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bits are replaced by 0x8, which is enough because every branch of
            // executeBindings tests it.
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
        // Unknown ids give false. A value of the wrong type throws ClassCastException from the
        // cast.
        if (7 == variableId) {
            setItem((NewsItem) variable);
        } else if (9 == variableId) {
            setListener((PostClickListener) variable);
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

    public void setListener(@Nullable PostClickListener listener) {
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
            // Zeroing the flags in the same lock as the copy means a setter racing the bind
            // re-marks its bit instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsItem item = this.item;
        // Item bit 0x1 or full bit 0x8. For example, after setItem the flags are 0x1 and 0x1 & 0x9
        // = 0x1, so content refreshes but fonts and the listener are not reapplied.
        if ((dirtyFlags & 0x9L) != 0) {
            FeedContent content = item != null ? item.getContent() : null;
            // A null item or content gives null media, and then a null image source.
            List<String> media = content != null ? content.getMediaList() : null;
            // For example, media ["a", "b"] loads "a". An empty list returns null from
            // getFromList.
            FeedCard.loadImage(this.postImage, media != null ? ViewDataBinding.getFromList(media, 0) : null, false, null);
            FeedCard.setTitle(this.titleText, content != null ? content.getTitle() : null, content != null ? content.getDescription() : null);
            // The text is null when there is no item.
            TextViewBindingAdapter.setText(this.publisherText, item != null ? item.getPublisherName() : null);
            // This is null when there is no item; the formatting itself is done by
            // FeedCard.setFormattedTime.
            FeedCard.setFormattedTime(this.timeText, item != null ? item.getPublishedOn() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.titleText, R.font.roboto_medium, false);
            FeedCard.setFontFamily(this.publisherText, R.font.roboto_regular, false);
            FeedCard.setFontFamily(this.timeText, R.font.roboto_regular, false);
            this.rootLayout.setOnClickListener(this.rootLayoutClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final NewsItem item = this.item;
        final PostClickListener listener = this.listener;
        final Integer position = this.position;
        if (listener != null) {
            // The item and position are read at click time. A null position becomes 0 via
            // safeUnbox, and with no listener the click is dropped.
            listener.onItemClick(callbackArg_0, item, ViewDataBinding.safeUnbox(position));
        }
    }
}
