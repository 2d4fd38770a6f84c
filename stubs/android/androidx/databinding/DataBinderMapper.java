// Stand-in for the androidx data-binding runtime class of the same name (not served here): a
// module's table from layout ids and view tags to its binding classes.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a module's layouts to their bindings; the generated mappers extend it. */
public abstract class DataBinderMapper {

    /** The binding for a root view inflated from {@code layoutId}, or null if not this module's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a merge layout's root views, or null if not this module's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout id for a root tag such as {@code layout/name_0}, or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; consulted after it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
