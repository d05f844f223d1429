package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler generates it when the app declares
 * no instance binding adapters: an empty interface that the DataBinderMapper signatures name.
 */
public interface DataBindingComponent {
}
