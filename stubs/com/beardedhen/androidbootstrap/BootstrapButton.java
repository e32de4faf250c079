// Stand-in for Android-Bootstrap's BootstrapButton: a plain button.
package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Only standard button attributes apply here; the library's BootstrapButton also reads its own
 * bootstrap styling attributes from attrs.
 */
public class BootstrapButton extends AppCompatButton {
    public BootstrapButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
