/*
 * Initialization listener whose single callback does nothing, so registering it adds no behavior.
 */
package com.ixberel.blockcall;

public final class InitListener implements d3.c_2 {
    @Override
    public final void a() {
    }
}
