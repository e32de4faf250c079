// Stand-in for a material internal holder of an indicator view (shrunk name u5.e_2).
package u5;

import android.view.View;

public class e_2 {
    public View d;
}
