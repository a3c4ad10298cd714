package androidx.databinding;

/** Written by the data-binding plugin in a Gradle build; this app declares no binding adapters that need one. */
public interface DataBindingComponent {
}
