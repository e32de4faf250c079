/*
 * Lifecycle adapter that forwards each ON_START event of the observed owner to
 * App.onMoveToForeground and ignores every other event.
 */
package com.ixberel.blockcall;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {
    public final App app;

    public App_LifecycleAdapter(App app) {
        this.app = app;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing is bound to the any-event pass, so it returns before the event is checked.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // mark the call; skip it when it was already marked
                if (!logger.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }
}
