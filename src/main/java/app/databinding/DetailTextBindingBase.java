/*
 * Declares what a label and value row binding provides: two text views fixed at construction and
 * two bindable variables, a DetailModel and a position. Subclasses implement the setters and fill
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.ui.DetailModel;

/**
 * Base of a label and value row bound from a DetailModel.
 */
public abstract class DetailTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    @Bindable
    public DetailModel model;
    @Bindable
    public Integer position;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the label and value views are
     * stored as given.
     */
    public DetailTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setModel(@Nullable DetailModel model);
}
