package androidx.databinding;

/**
 * The data-binding compiler's per-app component interface, in its plainest form: this app declares
 * no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
