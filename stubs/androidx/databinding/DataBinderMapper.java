/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime, which Maven
 * Central does not serve: what a mapper from layouts to their bindings answers.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries whose layouts this one's bindings may meet. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
