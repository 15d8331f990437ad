// Stand-in for androidx.databinding:databinding-runtime (not served): what DataBindingUtil asks of the app's generated mapper.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /**
     * The binding of the layout layoutId for its inflated root view, or null if the layout has none.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The layout id for a root tag "layout/<name>_0", or 0.
     */
    public abstract int getLayoutId(String tag);
}
