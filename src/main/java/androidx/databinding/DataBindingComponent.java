package androidx.databinding;

/**
 * The app's binding component. No binding adapter here is an instance method, so it declares
 * nothing; bindings take it only as a parameter type.
 */
public interface DataBindingComponent {
}
