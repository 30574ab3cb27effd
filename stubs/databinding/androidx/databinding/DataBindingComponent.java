// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the component
// that the binding classes are handed. The app's binding adapters are all static, so it has no
// members.
package androidx.databinding;

public interface DataBindingComponent {
}
