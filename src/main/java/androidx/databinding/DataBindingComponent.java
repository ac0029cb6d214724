package androidx.databinding;

/**
 * Stand-in for the interface the data binding compiler normally generates. The app declares no
 * BindingAdapters that need a component, so it has no methods.
 */
public interface DataBindingComponent {
}
