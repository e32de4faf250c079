/*
 * Holds a flag for whether ads are enabled, plus a nested Setup that captures the
 * application-level context and an empty item list.
 */
package ads;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

public final class AdConfig {
    public final boolean enabled;

    public AdConfig(boolean enabled, Setup setup) {
        this.enabled = enabled;
    }

    public static final class Setup {
        public final ArrayList items = new ArrayList();
        public final Context context;

        public Setup(Application application) {
            this.context = application.getApplicationContext();
        }
    }
}
