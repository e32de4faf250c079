// Stand-in for Android-Bootstrap's icon-set registry (shrunk name n2.g_2).
package n2;

import java.util.HashMap;

public class g_2 {
    public static final HashMap<String, Object> a = new HashMap<>();
    public static final HashMap<String, Object> b = new HashMap<>();
}
