// Stand-in for androidx.databinding:databinding-runtime (not served): the (here empty) set of binding adapter instances handed to the bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
