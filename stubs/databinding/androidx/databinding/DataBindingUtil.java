package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Stands in for the unserved androidx data binding runtime: only the inflate and bind steps that
 * ViewDataBinding.inflateInternal / bind use, and the default component.
 */
public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new com.telravia.vesti.DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** No component is ever set: the bindings only call static adapters. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        // Always null, unlike androidx, which returns whatever setDefaultComponent last stored;
        // this stub has no setter.
        return null;
    }

    /**
     * Inflates layoutId and binds its root. When attachToParent is true the inflater returns the
     * parent, so the binding is made for the child the inflation added.
     */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // Binds only the first child the inflation added; for a merge layout that adds
            // several, androidx binds them all together.
            return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
            View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
