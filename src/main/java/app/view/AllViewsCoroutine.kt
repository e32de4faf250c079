package app.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope
import app.view.o0_2
import app.view.u_2

class AllViewsCoroutine(private val root: View) {

    // Yields the root view first, then the views supplied for it when it is a group.
    suspend fun SequenceScope<View>.invoke() {
        yield(root)
        // A plain View has no children, so the sequence ends after the root.
        if (root is ViewGroup) {
            yieldAll(u_2<View>(o0_2(root)))
        }
    }
}
