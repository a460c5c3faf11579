/*
 * Text view with no behaviour beyond AppCompatTextView; only the constructor that layout inflation
 * uses is declared.
 */
package com.telravia.vesti.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The cart count badge. Its look comes from the layout; the bindings set its text.
 */
public class BulletTextView extends AppCompatTextView {

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
