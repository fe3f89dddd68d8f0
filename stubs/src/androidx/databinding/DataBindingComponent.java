// Stand-in for the interface the data-binding compiler generates for the app (the compiler is not
// run; see README). The app has no instance binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
