/*
 * Holds six row texts for a subclass to fill. The names follow binding slots, so there is no
 * textView2 and the order is 1, 6, 3, 4, 5, 7.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the coin market row: six texts, named by their binding slot.
 */
public abstract class PriceBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView7;

    /**
     * All six parameters are TextView, so a swapped argument compiles and lands in the wrong
     * field; pass them in the declared order.
     */
    public PriceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView textView1, TextView textView6, TextView textView3,
                            TextView textView4, TextView textView5, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView6 = textView6;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView7 = textView7;
    }
}
