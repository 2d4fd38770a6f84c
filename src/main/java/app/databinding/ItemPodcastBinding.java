/*
 * Binds the first NewsItem of a FeedCard to a podcast row: the title with description, the
 * duration, the publisher name and the first image of the first image list, plus a root click that
 * forwards to OnFeedItemEventListener.onFeedItemMore. Each setter stores its variable, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the view groups whose mask matches. The bits are 0x1 feed, 0x2 position,
 * 0x4 listener and 0x10 full rebind. Position and listener feed no view; they are read only when a
 * click arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import live.cricket.scores.app.R;
import app.FeedCallbacks;
import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.content.item.PostImage;
import app.listener.OnFeedItemEventListener;
import app.binding.callback.BindingClickListener;

/**
 * The mFeed, mPosition and mListener fields written by the setters, and iconView, are inherited.
 * As ClickHandler, this binding receives the clicks from the BindingClickListener it creates.
 */
public class ItemPodcastBinding extends AbstractIconItemBinding   implements BindingClickListener.ClickHandler {

    // bit flags of the variables whose bindings are still pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    // variables
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemPodcastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the layout's tagged views. Slot 1 goes to the
        // superclass as iconView, and slots 0, 2, 3 and 4 become the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemPodcastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that was used to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.iconView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Sets the full-rebind bit so the first pass applies the fonts, the click listener and the
        // feed data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1. Bit 0x10 alone makes both
                // masks 0x11 and 0x10 match, so no other bit needs keeping.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the position and listener bits that update
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id fails at its cast with ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setFeed((FeedCard) variable);
        }
        else if (12 == variableId) {
            setPosition((Integer) variable);
        }
        else if (9 == variableId) {
            setListener((OnFeedItemEventListener) variable);
        }
        else if (2 == variableId) {
            // accepted, but not bound in this layout
            FeedCallbacks callbacks = (FeedCallbacks) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable FeedCard Feed) {
        this.mFeed = Feed;
        synchronized(this) {
            // Bit 0x1 selects the two blocks masked with 0x11 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2, so this pass changes no view. The click
            // handler reads mPosition itself when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnFeedItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like the position bit, bit 0x4 drives no view; mListener is read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedCard feed = mFeed;

        String feedItemsGetPublisherName = null;
        NewsItem feedItemsGet0 = null;
        String feedContentGetTitle = null;
        PostImage feedContentImagesGet00 = null;
        String feedContentGetDuration = null;
        List<NewsItem> feedItems = null;
        List<List<PostImage>> feedContentImages = null;
        FeedContent feedContent = null;
        String feedContentGetDescription = null;
        List<PostImage> feedContentImages0 = null;
        String feedContentImagesGet00GetUrl = null;
        int fontRegular = 0;

        // Runs when feed changed or on a full rebind. Each read is guarded, so a null feed, an
        // empty items list or missing content leaves the values null, and the views are bound with
        // nulls instead of throwing.
        if ((dirtyFlags & 0x11L) != 0) {


                if (feed != null) {
                    // read feed.items
                    feedItems = feed.getItems();
                }


                if (feedItems != null) {
                    // read feed.items.get(0)
                    feedItemsGet0 = ViewDataBinding.getFromList(feedItems, 0);
                }


                if (feedItemsGet0 != null) {
                    // read feed.items.get(0).content
                    feedContent = feedItemsGet0.getContent();
                    // read feed.items.get(0).publisherName
                    feedItemsGetPublisherName = feedItemsGet0.getPublisherName();
                }


                if (feedContent != null) {
                    // read feed.items.get(0).content.duration
                    feedContentGetDuration = feedContent.getDuration();
                    // read feed.items.get(0).content.description
                    feedContentGetDescription = feedContent.getDescription();
                    // read feed.items.get(0).content.images
                    feedContentImages = feedContent.getImages();
                    // read feed.items.get(0).content.title
                    feedContentGetTitle = feedContent.getTitle();
                }


                if (feedContentImages != null) {
                    // read feed.items.get(0).content.images.get(0)
                    feedContentImages0 = ViewDataBinding.getFromList(feedContentImages, 0);
                }


                if (feedContentImages0 != null) {
                    // read feed.items.get(0).content.images.get(0).get(0)
                    feedContentImagesGet00 = ViewDataBinding.getFromList(feedContentImages0, 0);
                }


                if (feedContentImagesGet00 != null) {
                    // read feed.items.get(0).content.images.get(0).get(0).url
                    feedContentImagesGet00GetUrl = feedContentImagesGet00.getUrl();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // The font id is resolved only on a full rebind and used only in the next block
                // under the same 0x10 mask, so the default 0 is never passed.
                fontRegular = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            FeedCard.setFontFamily(this.mboundView2, fontRegular, false);
            FeedCard.setFontFamily(this.mboundView3, fontRegular, false);
            FeedCard.setFontFamily(this.mboundView4, fontRegular, false);
        }
        // Uses the same mask as the read block, so every value written here was computed in this
        // pass.
        if ((dirtyFlags & 0x11L) != 0) {

                    FeedCard.setTitle(this.mboundView2, feedContentGetTitle, feedContentGetDescription);
                    FeedCard.setPodcastDuration(this.mboundView3, feedContentGetDuration);
            TextViewBindingAdapter.setText(this.mboundView4, feedItemsGetPublisherName);
                    FeedCard.loadImage(this.iconView, feedContentImagesGet00GetUrl, false, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // feed
        FeedCard feed = mFeed;
        // position
        Integer position = mPosition;
        // listener
        OnFeedItemEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set the click does nothing. Position and feed are passed as they are,
        // and either may be null.
        if (listenerJavaLangObjectNull) {
            listener.onFeedItemMore(callbackArg_0, position, feed);
        }
    }
}
