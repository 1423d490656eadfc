package androidx.databinding;

/**
 * The data binding build generates this interface into every app that uses data binding, with a
 * getter per binding-adapter class that has instance methods; the runtime AAR only refers to it.
 * The app's layouts use static adapters only, so it has no getters.
 */
public interface DataBindingComponent {
}
