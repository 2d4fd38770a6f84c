/*
 * Applies the regular Roboto font to the seven text views of a price row and binds no data. Its
 * only change bit is 0x1, a full refresh set at construction and by invalidateAll. executeBindings
 * takes and clears that bit under the lock and sets the fonts when it was set, so later passes
 * with no new invalidation change nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.content.item.FeedCard;
import live.cricket.scores.app.R;

public class PriceTextBinding extends PriceBindingBase {

	public long dirtyFlags = -1L;

	@NonNull
	public final LinearLayout priceLayout;

	@NonNull
	public final TextView priceText;

	public PriceTextBinding(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, mapBindings(component, root, 8, null, null));
	}

	private PriceTextBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
		// Slot 0 is the root layout and slot 2 the price text kept in this class; the other six
		// text view slots go to the base class.
		super(component, root, 0, (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7]);
		this.textView1.setTag(null);
		this.textView6.setTag(null);
		this.textView3.setTag(null);
		this.textView4.setTag(null);
		this.priceLayout = (LinearLayout) bindings[0];
		this.priceLayout.setTag(null);
		this.priceText = (TextView) bindings[2];
		this.priceText.setTag(null);
		this.textView5.setTag(null);
		this.textView7.setTag(null);
		setRootTag(root);
		// Replacing the initial -1 with 0x1 makes the first executeBindings apply the fonts.
		synchronized (this) {
			dirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction or invalidateAll until executeBindings clears the bit.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The font id is computed only when the refresh bit is set; the 0 branch is never passed
		// on because the block below needs the same bit.
		final int androidxAppCompatTextViewStyleValueFontRobotoRegular = (dirtyFlags & 0x1) != 0 ? R.font.roboto_regular : 0;
		if ((dirtyFlags & 0x1) != 0) {
			FeedCard.setFontFamily(this.textView1, androidxAppCompatTextViewStyleValueFontRobotoRegular, false);
			FeedCard.setFontFamily(this.textView6, androidxAppCompatTextViewStyleValueFontRobotoRegular, false);
			FeedCard.setFontFamily(this.textView3, androidxAppCompatTextViewStyleValueFontRobotoRegular, false);
			FeedCard.setFontFamily(this.textView4, androidxAppCompatTextViewStyleValueFontRobotoRegular, false);
			FeedCard.setFontFamily(this.priceText, androidxAppCompatTextViewStyleValueFontRobotoRegular, false);
			FeedCard.setFontFamily(this.textView5, androidxAppCompatTextViewStyleValueFontRobotoRegular, false);
			FeedCard.setFontFamily(this.textView7, androidxAppCompatTextViewStyleValueFontRobotoRegular, false);
		}
	}
}
