package androidx.databinding;

import android.view.View;

/**
 * Stands in for the unserved androidx data binding runtime: maps a layout id to a new binding of a
 * view inflated from that layout. The project's com.telravia.vesti.DataBinderMapperImpl implements
 * it, as the data binding compiler would generate it.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for view, the root of a layout inflated from layoutId, or null when this
     * mapper does not know the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
