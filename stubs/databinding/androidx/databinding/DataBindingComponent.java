package androidx.databinding;

/**
 * Stands in for the unserved androidx data binding runtime (there the compiler generates this
 * interface with one getter per binding adapter instance). This project's bindings only call static
 * adapters, so it declares nothing; the default component is null.
 */
public interface DataBindingComponent {
}
