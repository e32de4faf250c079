/*
 * Keeps a fixed-capacity stack of objects: acquire pops the most recently released object, and
 * release pushes one after checking it is not already held. The first size slots of the items
 * array are filled and the rest are null. The capacity constructor allocates that array, while the
 * two-argument constructor stores whatever items and size it is given. The overriding methods
 * instead pass items and size on to other types.
 */
package app.pool

import e3.q_2
import g4.gs1
import g4.na0
import g4.rd1
import g4.v71
import g4.wv

class ObjectPool : gs1, v71 {

    val items: Any?
    var size = 0

    constructor(size: Int, items: Any?) {
        this.items = items
        this.size = size
    }

    /**
     * A zero or negative capacity is rejected, and size stays 0, so a new pool starts empty.
     */
    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls<Any>(maxPoolSize)
    }

    fun acquire(): Any? {
        val count = this.size
        if (count <= 0) {
            return null
        }
        val last = count - 1
        val items = this.items as Array<Any?>
        val any = items[last]
        // Clears the vacated slot so the pool no longer refers to the object it hands out; with
        // size 3, items[2] is returned and size becomes 2.
        items[last] = null
        this.size--
        return any
    }

    fun release(obj: Any): Boolean {
        var found: Boolean
        val count = this.size
        var index = 0
        while (true) {
            if (index >= count) {
                found = false
                break
            }
            // Compares by identity (===), so an equal but distinct object is not treated as a
            // duplicate.
            if ((this.items as Array<*>).get(index) === obj) {
                found = true
                break
            }
            index++
        }
        if (found) {
            throw IllegalStateException("Already in the pool!")
        }
        val next = this.size
        val items = this.items as Array<Any?>
        // When the pool is full, for example capacity 2 with size 2, obj is not stored and false
        // is returned.
        if (next < items.size) {
            items[next] = obj
            this.size = next + 1
            return true
        }
        return false
    }

    override fun w(error: Throwable?) {
        q_2.A.g.f("BufferingUrlPinger.attributionReportingManager", error)
    }

    override fun c(obj: Any) {
        (obj as na0).w(items as wv, size)
    }

    override fun g(obj: Any?) {
        (this.items as rd1).b(this.size, obj as String?)
    }
}
