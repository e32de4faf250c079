/*
 * Holds a value that a stored initializer computes on first request, using double-checked locking.
 * getValue reads the volatile field without a lock and returns it if it is already set. Otherwise
 * it locks on the instance, checks again, runs the initializer, stores the result and clears the
 * initializer. toString never forces the computation.
 */
package functional;

import java.io.Serializable;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Lazy<T> implements Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public Lazy(Function0 initializerFunction) {
        this.initializer = initializerFunction;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    public final T getValue() {
        Object current = this.value;
        if (current != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) current;
        }
        Object result;
        synchronized (this.lock) {
            result = this.value;
            // The second check under the lock stops two threads that both saw the sentinel from
            // running the initializer twice.
            if (result == UNINITIALIZED_VALUE.INSTANCE) {
                Function0<? extends T> initializerFunction = this.initializer;
                Intrinsics.checkNotNull(initializerFunction);
                result = initializerFunction.invoke();
                this.value = result;
                this.initializer = null;
            }
        }
        return (T) result;
    }

    @Override
    public final String toString() {
        boolean isInitialized;
        if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
            isInitialized = true;
        } else {
            isInitialized = false;
        }
        if (isInitialized) {
            return String.valueOf(getValue());
        } else {
            return "Lazy value not initialized yet.";
        }
    }


}
