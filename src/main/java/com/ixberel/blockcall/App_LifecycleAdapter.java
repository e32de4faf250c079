package com.ixberel.blockcall;

import androidx.lifecycle.f;
import androidx.lifecycle.p;

import java.util.Map;

public class App_LifecycleAdapter implements androidx.lifecycle.d_2 {
    public final App app;

    public App_LifecycleAdapter(App app) {
        this.app = app;
    }

    @Override
    public final void a(f.a_2 event, boolean onAny, p logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == f.a_2.ON_START) {
            if (hasLogger) {
                // mark the call; skip it when it was already marked
                Map<String, Integer> calledMethods = (Map<String, Integer>) logger.j;
                Integer previous = calledMethods.get("onMoveToForeground");
                int previousMask = previous != null ? previous : 0;
                boolean alreadyCalled = (previousMask & 1) != 0;
                calledMethods.put("onMoveToForeground", previousMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }
}
