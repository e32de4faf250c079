// Stand-in for a material internal holder of a drawable and its alpha (shrunk name z4.c_2).
package z4;

import android.graphics.drawable.Drawable;

public class c_2 {
    public Drawable j;
    public float x;
}
