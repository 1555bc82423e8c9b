/*
 * Stand-in for androidx.databinding:viewbinding, which the package registry here does not serve.
 * The generated *Binding classes implement it.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
