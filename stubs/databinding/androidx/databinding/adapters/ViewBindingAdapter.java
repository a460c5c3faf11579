package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stands in for the unserved androidx data binding runtime: the android:background adapter.
 */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        // Used on every API level; androidx uses setBackgroundDrawable below API 16.
        view.setBackground(drawable);
    }
}
