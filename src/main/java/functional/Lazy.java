package functional;

import java.io.Serializable;

import d4.a_2;
import m7.e_2;

public final class Lazy<T> implements Serializable {
    public l7.a_2<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public Lazy(l7.a_2 initializerFunction) {
        this.initializer = initializerFunction;
        this.value = a_2.c;
        this.lock = this;
    }

    public final T getValue() {
        Object current = this.value;
        if (current != a_2.c) {
            return (T) current;
        }
        Object result;
        synchronized (this.lock) {
            result = this.value;
            if (result == a_2.c) {
                l7.a_2<? extends T> initializerFunction = this.initializer;
                e_2.b(initializerFunction);
                result = initializerFunction.a();
                this.value = result;
                this.initializer = null;
            }
        }
        return (T) result;
    }

    @Override
    public final String toString() {
        boolean isInitialized;
        if (this.value != a_2.c) {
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
