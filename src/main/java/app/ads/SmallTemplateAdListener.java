/*
 * Subclass of y2.c_2 in which only d does anything. d makes the TemplateView visible and hides the
 * TextView if one was given. C, a, b, c and e are empty.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

public class SmallTemplateAdListener extends y2.c_2 {
    public final TemplateView templateView;
    public final TextView textView;
    public SmallTemplateAdListener(TemplateView templateView, TextView textView) {
        super();
        this.templateView = templateView;
        this.textView = textView;
    }
    @Override
    public void C() {
    }

    @Override
    public void a() {
    }

    @Override
    public void b(y2.j_2 error) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        templateView.setVisibility(View.VISIBLE);
        // textView comes from findViewById in AdManager and can be null, so it is checked.
        // templateView gets no such check.
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void e() {
    }
}
