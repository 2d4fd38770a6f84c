/*
 * Wraps one inflated price-alert layout in an object with a typed, final field for each of its
 * fourteen named child views. Both inflate overloads inflate the layout and then hand its root to
 * bind. bind looks up each id under that root in a fixed order. It either builds the binding from
 * the full set of views or stops at the first absent id and throws with that id's resource name.
 * getRoot returns the root view that bind received, so the caller holds one object for the whole
 * screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.customview.CustomNumPad;

import live.cricket.scores.app.R;

/**
 * The new price alert screen (PriceAlertFragment): back and title, the coin, its current price,
 * the typed target price with its threshold icon and the number pad, the create button;
 * recyclerView is the form and loadingIndicator the progress shown while the alert is saved.
 */
public final class FragmentCryptoAlertPriceBinding implements ViewBinding {
    /**
     * The view that bind received, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatTextView coinName;

    @NonNull
    public final AppCompatImageView coinSymbol;

    @NonNull
    public final AppCompatTextView cryptoPriceAlert;

    @NonNull
    public final AppCompatTextView currPrice;

    @NonNull
    public final AppCompatTextView currPriceTitle;

    @NonNull
    public final AppCompatEditText editPrice;

    @NonNull
    public final AppCompatTextView enterTargetPrice;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final CustomNumPad numPad;

    /**
     * Despite its name this is a plain LinearLayout, so it has no adapter or layout manager to
     * set.
     */
    @NonNull
    public final LinearLayout recyclerView;

    @NonNull
    public final AppCompatTextView setPriceTitle;

    @NonNull
    public final AppCompatImageView thresholdIcon;

    @NonNull
    public final AppCompatTextView title;

    private FragmentCryptoAlertPriceBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull AppCompatTextView coinName,
            @NonNull AppCompatImageView coinSymbol,
            @NonNull AppCompatTextView cryptoPriceAlert,
            @NonNull AppCompatTextView currPrice,
            @NonNull AppCompatTextView currPriceTitle,
            @NonNull AppCompatEditText editPrice,
            @NonNull AppCompatTextView enterTargetPrice,
            @NonNull ProgressBar loadingIndicator,
            @NonNull CustomNumPad numPad,
            @NonNull LinearLayout recyclerView,
            @NonNull AppCompatTextView setPriceTitle,
            @NonNull AppCompatImageView thresholdIcon,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.coinName = coinName;
        this.coinSymbol = coinSymbol;
        this.cryptoPriceAlert = cryptoPriceAlert;
        this.currPrice = currPrice;
        this.currPriceTitle = currPriceTitle;
        this.editPrice = editPrice;
        this.enterTargetPrice = enterTargetPrice;
        this.loadingIndicator = loadingIndicator;
        this.numPad = numPad;
        this.recyclerView = recyclerView;
        this.setPriceTitle = setPriceTitle;
        this.thresholdIcon = thresholdIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the layout_
     * attributes on the layout's root element are not applied.
     */
    @NonNull
    public static FragmentCryptoAlertPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and then added by hand, so bind receives the
     * layout's own root rather than the parent. If attachToParent is true while parent is null,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentCryptoAlertPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the parent build LayoutParams for the root
        // without adding it.
        View root = inflater.inflate(R.layout.fragment_crypto_alert_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentCryptoAlertPriceBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break the code below the block
        // can name the view that was not found.
        int id;
        // A labelled block: any break skips the return and falls through to the throw.
        missingId: {
            id = R.id.backBtn;
            // findChildViewById is generic, so the assignment casts the result. A view with this
            // id but of another class throws ClassCastException here, not the missing-view error.
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.coinName;
            AppCompatTextView coinName = ViewBindings.findChildViewById(rootView, id);
            if (coinName == null) {
                break missingId;
            }
            id = R.id.coinSymbol;
            AppCompatImageView coinSymbol = ViewBindings.findChildViewById(rootView, id);
            if (coinSymbol == null) {
                break missingId;
            }
            id = R.id.cryptoPriceAlert;
            AppCompatTextView cryptoPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (cryptoPriceAlert == null) {
                break missingId;
            }
            id = R.id.currPrice;
            AppCompatTextView currPrice = ViewBindings.findChildViewById(rootView, id);
            if (currPrice == null) {
                break missingId;
            }
            id = R.id.currPriceTitle;
            AppCompatTextView currPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (currPriceTitle == null) {
                break missingId;
            }
            id = R.id.editPrice;
            AppCompatEditText editPrice = ViewBindings.findChildViewById(rootView, id);
            if (editPrice == null) {
                break missingId;
            }
            id = R.id.enterTargetPrice;
            AppCompatTextView enterTargetPrice = ViewBindings.findChildViewById(rootView, id);
            if (enterTargetPrice == null) {
                break missingId;
            }
            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.numPad;
            CustomNumPad numPad = ViewBindings.findChildViewById(rootView, id);
            if (numPad == null) {
                break missingId;
            }
            // Matched by id under the root; the LinearLayout type of this field comes from the
            // layout.
            id = R.id.recyclerView;
            LinearLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.setPriceTitle;
            AppCompatTextView setPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (setPriceTitle == null) {
                break missingId;
            }
            id = R.id.thresholdIcon;
            AppCompatImageView thresholdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thresholdIcon == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException
            // if bind was given a root that is not a LinearLayout.
            return new FragmentCryptoAlertPriceBinding((LinearLayout) rootView,
                    backBtn,
                    coinName,
                    coinSymbol,
                    cryptoPriceAlert,
                    currPrice,
                    currPriceTitle,
                    editPrice,
                    enterTargetPrice,
                    loadingIndicator,
                    numPad,
                    recyclerView,
                    setPriceTitle,
                    thresholdIcon,
                    title);
        }
        // getResourceName returns the package:type/entry form; for example, if backBtn is absent
        // the message ends in ":id/backBtn".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so a caller must catch that type to
        // recover from a layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
