package android.databinding;

/**
 * The data-binding compiler's component interface for this app. No layout uses a binding adapter
 * that needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
