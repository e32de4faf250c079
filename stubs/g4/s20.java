// Stand-in for the Google Mobile Ads SDK's executors (not the real SDK).
package g4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class s20 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newCachedThreadPool();
}
