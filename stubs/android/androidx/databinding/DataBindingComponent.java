// Stand-in for the androidx data-binding runtime interface of the same name (not served here):
// the component handed to bindings for instance binding adapters. This app's layouts use only
// static adapters, so it declares no getters.
package androidx.databinding;

/** Supplies binding-adapter instances to the bindings it is passed to. */
public interface DataBindingComponent {
}
