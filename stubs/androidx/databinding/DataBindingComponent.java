/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime, which Maven
 * Central does not serve. This app declares no binding adapters, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
