/*
 * Binds one coin row: it shows the symbol of a NewsItem in the first of three text views and
 * applies the regular Roboto font to all three. Setters record what changed as bits in dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views that the set bits cover. Bit 0x1 marks a new coin item, and 0x4 marks a
 * full refresh, which the constructor and invalidateAll set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.content.item.FeedCard;
import app.content.item.NewsItem;
import live.cricket.scores.app.R;

public class CoinSymbolBinding extends CoinBindingBase {

	/**
	 * Pending-change bits; the constructor replaces the initial -1 with 0x4 before the first
	 * rebind.
	 */
	public long dirtyFlags = -1L;

	@NonNull
	public final LinearLayout coinLayout;

	public CoinSymbolBinding(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, mapBindings(component, root, 4, null, null));
	}

	private CoinSymbolBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
		// Slot 0 of the mapped views is the root layout, and slots 1 to 3 are the text views
		// handed to the base class.
		super(component, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
		this.textView1.setTag(null);
		this.textView2.setTag(null);
		this.coinLayout = (LinearLayout) bindings[0];
		this.coinLayout.setTag(null);
		this.textView3.setTag(null);
		setRootTag(root);
		synchronized (this) {
			dirtyFlags = 0x4;
		}
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4;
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
		// Unknown ids return false so the caller can tell the variable was not taken.
		if (7 == variableId) {
			setCoinItem((NewsItem) variable);
		}		else if (12 == variableId) {
			setPosition((Integer) variable);
		}
 else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCoinItem(@Nullable NewsItem coinItem) {
		super.coinItem = coinItem;
		synchronized (this) {
			dirtyFlags |= 0x1;
		}
		notifyPropertyChanged(7);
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
		final NewsItem coinItem = super.coinItem;
		String androidTextStringCoinItemGetCoinSymbol = null;
		final int androidxAppCompatTextViewStyleValueFontRobotoRegular = (dirtyFlags & 0x4) != 0 ? R.font.roboto_regular : 0;
		// Masking with 0x5 writes the symbol text both after setCoinItem and on a full refresh;
		// after setCoinItem alone (bits 0x1) the fonts are left as they were.
		if ((dirtyFlags & 0x5) != 0) {
			if (coinItem != null) {
			// read coinItem.getCoinSymbol()
			androidTextStringCoinItemGetCoinSymbol = coinItem.getCoinSymbol();
			}
		}
		if ((dirtyFlags & 0x5) != 0) {
			TextViewBindingAdapter.setText(this.textView1, androidTextStringCoinItemGetCoinSymbol);
		}
		if ((dirtyFlags & 0x4) != 0) {
			FeedCard.setFontFamily(this.textView1, androidxAppCompatTextViewStyleValueFontRobotoRegular, false);
			FeedCard.setFontFamily(this.textView2, androidxAppCompatTextViewStyleValueFontRobotoRegular, true);
			FeedCard.setFontFamily(this.textView3, androidxAppCompatTextViewStyleValueFontRobotoRegular, false);
		}
	}

	@Override
	public void setPosition(@Nullable Integer position) {}

}
