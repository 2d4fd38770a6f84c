/*
 * Declares what a concrete coin row binding must provide: three text views fixed at construction
 * and two bindable variables, coinItem of type NewsItem and position. Subclasses supply the
 * setters and the logic that copies values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.NewsItem;

/**
 * Base of a watchlist coin row: the coin's symbol and two more texts, bound from coinItem.
 */
public abstract class CoinBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;

    @Bindable
    public NewsItem coinItem;
    @Bindable
    public Integer position;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * local fields from it; the three text views are stored as given.
     */
    public CoinBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView textView1, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public abstract void setCoinItem(@Nullable NewsItem coinItem);

    public abstract void setPosition(@Nullable Integer position);
}
