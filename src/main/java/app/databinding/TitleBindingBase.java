/*
 * Declares a single-text row. Its bindable fields hold the interest, the position and the click
 * listener, which a subclass fills through the setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.Interest;
import app.listener.OnItemClickListener;

/**
 * Base of a row showing an interest's label; a click goes to itemClickListener with the position.
 */
public abstract class TitleBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Bindable and public; each value is null until its setter has run in the subclass.
     */
    @Bindable
    public Integer position;
    @Bindable
    public OnItemClickListener itemClickListener;
    @Bindable
    public Interest interest;

    public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

    public abstract void setInterest(@Nullable Interest interest);
}
