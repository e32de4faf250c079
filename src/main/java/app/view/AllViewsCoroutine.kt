package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

class AllViewsCoroutine(private val root: View) {

    // Yields the root view first, then the views supplied for it when it is a group.
    suspend fun SequenceScope<View>.invoke() {
        yield(root)
        // A plain View has no children, so the sequence ends after the root.
        if (root is ViewGroup) {
            yieldAll(root.descendants)
        }
    }
}
