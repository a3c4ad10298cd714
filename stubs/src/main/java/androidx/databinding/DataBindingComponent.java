// Compile-time view of the app's androidx.databinding.DataBindingComponent (src/main/java), which wooooooak.com.library.DataBinderMapperImpl names; stubs/pom.xml leaves it out of the build (the app's copy is the one built).
package androidx.databinding;

public interface DataBindingComponent {
}
