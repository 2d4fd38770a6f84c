/*
 * Declares the data binding base for a card row. It keeps the card and title views given at
 * construction. It also keeps three bindable variables, a tab click listener, a position and a
 * news item, whose setters a concrete subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.NewsItem;
import app.listener.OnTabClickListener;

public abstract class AbstractCardItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    public OnTabClickListener mListener;
    @Bindable
    public Integer mPosition;
    @Bindable
    public NewsItem mNewsItem;

    /**
     * ViewDataBinding is set up first with the component, root and observed-field count; the two
     * views are then fixed for the binding's life.
     */
    public AbstractCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CardView cardView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
    }

    public abstract void setListener(@Nullable OnTabClickListener Listener);

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setNewsItem(@Nullable NewsItem NewsItem);
}
