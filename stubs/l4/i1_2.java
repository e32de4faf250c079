// Stand-in for Google's consent SDK update requester (not the real SDK).
package l4;

import java.util.concurrent.Executor;

public class i1_2 {
    public final d1_2.a_3 a;
    // Runs requests directly on the calling thread.
    public final Executor c = Runnable::run;

    public i1_2(d1_2.a_3 a) {
        this.a = a;
    }
}
