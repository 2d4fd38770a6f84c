/*
 * Binds a news card. The publisher name, first media image, and title with description come from a
 * NewsItem; fonts and the card's click listener are applied on a full refresh; a click reports the
 * clicked view and the current position to an OnItemSelectListener. Setters for the item, position
 * and click handler each set their own dirtyFlags bit (0x1, 0x2, 0x4) and request a rebind, while
 * 0x8 marks a full refresh. executeBindings clears the bits under the lock and acts only on 0x1
 * and 0x8, so position and handler never reach the views and are instead read when a click
 * arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.content.item.FeedCard;
import app.content.item.FeedContent;
import app.content.item.NewsItem;
import app.binding.callback.BindingClickListener;
import app.listener.OnItemSelectListener;
import live.cricket.scores.app.R;

public class NewsCardBinding extends NewsBindingBase implements BindingClickListener.ClickHandler {

	@Nullable
	public static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		// The like icon is found by its view id into slot 5 instead of by a layout tag, which is
		// why its tag is not cleared below.
		viewIdMap.put(R.id.explore_like_icon, 5);
	}

	public long dirtyFlags = -1L;

	@NonNull
	public final CardView cardView;

	@Nullable
	public final View.OnClickListener mCallback1;

	public NewsCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, mapBindings(component, root, 6, null, viewIdMap));
	}

	private NewsCardBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
		super(component, root, 0, (ImageView) bindings[5], (AppCompatImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (AppCompatTextView) bindings[3]);
		this.avatarImage.setTag(null);
		this.publisherText.setTag(null);
		this.dateText.setTag(null);
		this.titleText.setTag(null);
		this.cardView = (CardView) bindings[0];
		this.cardView.setTag(null);
		setRootTag(root);
		// Created once, so every full refresh attaches the same listener instance to the card.
		mCallback1 = new BindingClickListener(this, 1);
		synchronized (this) {
			dirtyFlags = 0x8;
		}
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (7 == variableId) {
			setFeedItem((NewsItem) variable);
		}		else if (12 == variableId) {
			setPosition((Integer) variable);
		}		else if (9 == variableId) {
			setClickHandler((OnItemSelectListener) variable);
		}
 else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFeedItem(@Nullable NewsItem feedItem) {
		super.feedItem = feedItem;
		synchronized (this) {
			dirtyFlags |= 0x1;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setPosition(@Nullable Integer position) {
		super.position = position;
		synchronized (this) {
			// A change to position alone (bits 0x2) makes executeBindings do nothing visible; the
			// new value still takes effect because the click callback reads it directly.
			dirtyFlags |= 0x2;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public void setClickHandler(@Nullable OnItemSelectListener clickHandler) {
		super.clickHandler = clickHandler;
		synchronized (this) {
			dirtyFlags |= 0x4;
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
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final NewsItem feedItem = super.feedItem;
		String feedItemContentGetDescription = null;
		String feedItemContentGetTitle = null;
		String feedItemPublisherName = null;
		String feedItemContentGetMediaList0 = null;
		FeedContent feedItemContent = null;
		final int androidxAppCompatTextViewStyleValueFontRobotoRegular = (dirtyFlags & 0x8) != 0 ? R.font.roboto_regular : 0;
		List<String> feedItemContentGetMediaList = null;
		// Each read is guarded, so a null item, null content or null media list leaves the
		// matching strings null, and those nulls are then passed to the view setters.
		if ((dirtyFlags & 0x9) != 0) {
			if (feedItem != null) {
			// read feedItem.getPublisherName()
			feedItemPublisherName = feedItem.getPublisherName();
			// read feedItem.getContent()
			feedItemContent = feedItem.getContent();
			}
			if (feedItemContent != null) {
			// read feedItem.getContent().getMediaList()
			feedItemContentGetMediaList = feedItemContent.getMediaList();
			// read feedItem.getContent().getDescription() and getTitle()
			feedItemContentGetDescription = feedItemContent.getDescription();
			feedItemContentGetTitle = feedItemContent.getTitle();
			}
			if (feedItemContentGetMediaList != null) {
			// read feedItem.getContent().getMediaList()[0]
			feedItemContentGetMediaList0 = ViewDataBinding.getFromList(feedItemContentGetMediaList, 0);
			}
		}
		if ((dirtyFlags & 0x9) != 0) {
			NewsItem.setImage(this.avatarImage, feedItemContentGetMediaList0);
			TextViewBindingAdapter.setText(this.publisherText, feedItemPublisherName);
			FeedCard.setTitle(this.titleText, feedItemContentGetTitle, feedItemContentGetDescription);
		}
		if ((dirtyFlags & 0x8) != 0) {
			FeedCard.setFontFamily(this.publisherText, androidxAppCompatTextViewStyleValueFontRobotoRegular, true);
			FeedCard.setFontFamily(this.dateText, androidxAppCompatTextViewStyleValueFontRobotoRegular, true);
			FeedCard.setFontFamily(this.titleText, androidxAppCompatTextViewStyleValueFontRobotoRegular, true);
			// The listener is attached only on a full refresh (the initial pass or invalidateAll),
			// not on item changes, since the field is final and never changes.
			this.cardView.setOnClickListener(this.mCallback1);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
		// clickHandler != null
		boolean clickHandlerNotNull = false;
		// clickHandler
		OnItemSelectListener clickHandler = super.clickHandler;
		// position
		Integer position = super.position;

		// With no handler set the click is dropped; otherwise the position is passed on as stored,
		// which may be null.
		clickHandlerNotNull = clickHandler != null;
		if (clickHandlerNotNull) {
			clickHandler.onItemSelected(callbackArg_1, position);
		}
	}
}
