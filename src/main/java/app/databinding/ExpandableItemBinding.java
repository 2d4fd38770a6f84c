/*
 * Abstract data-binding base that holds the expand icon, divider line and title views of an
 * expandable row. Subclasses take these views from the mapped bindings array and pass the local
 * field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView titleText;

    public ExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView expandIcon, View lineView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandIcon = expandIcon;
        this.lineView = lineView;
        this.titleText = titleText;
    }
}
