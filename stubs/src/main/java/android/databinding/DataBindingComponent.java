// Stand-in for the class the Android data binding compiler generates per app: the component handed to bindings.
// This app declares no instance binding adapters, so it has no getters.
package android.databinding;

public interface DataBindingComponent {
}
