/*
 * Binds the coin row layout by plain view lookup, with no data binding expressions. inflate loads
 * R.layout.item_crypto_coin and hands the root to bind. bind looks up the six child views by id
 * and keeps them in final fields next to the LinearLayout root. Callers fill the views themselves
 * through these fields; nothing here sets text or images.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * One coin of a crypto list (CoinAdapter): image, name, symbol, price, change and the watchlist
 * star (cryptoSelected).
 */
public final class ItemCryptoCoinBinding implements ViewBinding {
    /**
     * The inflated layout's root, returned by getRoot. bind casts the view it receives to
     * LinearLayout, so binding a root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView coinChange;

    @NonNull
    public final AppCompatImageView coinImage;

    @NonNull
    public final AppCompatTextView coinName;

    @NonNull
    public final AppCompatTextView coinPrice;

    @NonNull
    public final AppCompatTextView coinSymbol;

    @NonNull
    public final AppCompatImageView cryptoSelected;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     */
    private ItemCryptoCoinBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView coinChange,
            @NonNull AppCompatImageView coinImage,
            @NonNull AppCompatTextView coinName,
            @NonNull AppCompatTextView coinPrice,
            @NonNull AppCompatTextView coinSymbol,
            @NonNull AppCompatImageView cryptoSelected) {
        this.rootView = rootView;
        this.coinChange = coinChange;
        this.coinImage = coinImage;
        this.coinName = coinName;
        this.coinPrice = coinPrice;
        this.coinSymbol = coinSymbol;
        this.cryptoSelected = cryptoSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout's root gets no layout params from a container until
     * it is added to one.
     */
    @NonNull
    public static ItemCryptoCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCryptoCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because inflating with true would
        // return the parent rather than the layout root that bind needs; the parent still supplies
        // the layout params. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_crypto_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemCryptoCoinBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it names the view that was not found. For
        // example, if coinPrice is missing, the first three lookups succeed and the exception
        // reports coinPrice's resource name.
        int id;
        missingId: {
            id = R.id.coinChange;
            AppCompatTextView coinChange = ViewBindings.findChildViewById(rootView, id);
            if (coinChange == null) {
                break missingId;
            }
            id = R.id.coinImage;
            AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }
            id = R.id.coinName;
            AppCompatTextView coinName = ViewBindings.findChildViewById(rootView, id);
            if (coinName == null) {
                break missingId;
            }
            id = R.id.coinPrice;
            AppCompatTextView coinPrice = ViewBindings.findChildViewById(rootView, id);
            if (coinPrice == null) {
                break missingId;
            }
            id = R.id.coinSymbol;
            AppCompatTextView coinSymbol = ViewBindings.findChildViewById(rootView, id);
            if (coinSymbol == null) {
                break missingId;
            }
            id = R.id.cryptoSelected;
            AppCompatImageView cryptoSelected = ViewBindings.findChildViewById(rootView, id);
            if (cryptoSelected == null) {
                break missingId;
            }
            // findChildViewById searches only below rootView, so all six views must be descendants
            // of the root passed in.
            return new ItemCryptoCoinBinding((LinearLayout) rootView,
                    coinChange,
                    coinImage,
                    coinName,
                    coinPrice,
                    coinSymbol,
                    cryptoSelected);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
