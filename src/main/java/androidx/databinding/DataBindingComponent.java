package androidx.databinding;

/**
 * The app's data-binding component: the data-binding compiler generates this interface with a getter
 * for each binding-adapter class that has instance methods. The app's binding adapters are all static,
 * so it declares none.
 */
public interface DataBindingComponent {
}
