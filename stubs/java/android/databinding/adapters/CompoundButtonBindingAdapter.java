/*
 * Stand-in for the android.databinding runtime library's adapters (CompoundButtonBindingAdapter),
 * which no registry serves: the android:checked binding.
 */
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
