/*
 * Checks small helper types under Robolectric: Lazy runs its initializer once, Pair and
 * Result.Failure compare by value, ObjectPool is a bounded stack, AllViewsCoroutine walks a view
 * tree root first, and ElevatedNorneTor reports shadow padding and tracks FAB rotation.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nornetor.ElevatedNorneTor;
import app.nornetor.FabRotationListener;
import app.pool.ObjectPool;
import app.view.AllViewsCoroutine;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;
import com.ixberel.blockcall.R;

import functional.Lazy;
import functional.Pair;
import functional.Result;

import java.util.Arrays;
import java.util.List;

import kotlin.sequences.SequencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: the library pieces the code holds. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void lazyPairResult() {
        // A one-element array lets the lambda count its runs, since a local int could not be
        // changed inside it.
        int[] runs = {0};
        Lazy<String> lazy = new Lazy<>(() -> "v" + ++runs[0]);
        // Before the first getValue, toString gives a fixed message and does not run the
        // initializer; afterwards it shows the value.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.toString());
        // Two getValue calls and a toString ran the initializer only once, so each saw v1.
        assertEquals(1, runs[0]);

        Pair<String, Integer> p = new Pair<>("a", null);
        assertEquals(new Pair<>("a", null), p);
        assertEquals(new Pair<>("a", null).hashCode(), p.hashCode());
        assertNotEquals(new Pair<>("a", 1), p);
        assertNotEquals(new Pair<>(null, null), p);
        assertEquals("(a, null)", p.toString());

        RuntimeException e = new RuntimeException("x");
        assertSame(e, Result.exceptionOrNull(new Result.Failure(e)));
        assertNull(Result.exceptionOrNull("ok"));
        assertEquals(new Result.Failure(e), new Result.Failure(e));
        // Failures are equal only when their exceptions are equal; two RuntimeExceptions with the
        // same message are distinct objects, so these differ.
        assertNotEquals(new Result.Failure(new RuntimeException("x")), new Result.Failure(e));
        assertEquals("Failure(java.lang.RuntimeException: x)", new Result.Failure(e).toString());
    }

    @Test
    public void objectPool() {
        // Capacity zero is refused; with capacity 2, the third release returns false and is not
        // kept.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
        ObjectPool pool = new ObjectPool(2);
        assertNull(pool.acquire());
        assertTrue(pool.release("a"));
        assertTrue(pool.release("b"));
        assertFalse(pool.release("c"));
        assertEquals("Already in the pool!", assertThrows(IllegalStateException.class, () -> pool.release("a")).getMessage());
        // The last object released comes out first: b, then a, then null once the pool is empty.
        assertEquals("b", pool.acquire());
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
    }

    List<View> allViews(View root) {
        // The coroutine is wrapped in a Kotlin sequence and collected into a list so the order of
        // the yielded views can be compared.
        return SequencesKt.toList(SequencesKt.sequence((scope, cont) -> new AllViewsCoroutine(root).invoke(scope, cont)));
    }

    @Test
    public void allViewsYieldsRootThenDescendants() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        FrameLayout frame = new FrameLayout(root.getContext());
        TextView inner = new TextView(root.getContext()), last = new TextView(root.getContext());
        frame.addView(inner);
        root.addView(frame);
        root.addView(last);
        // Depth first with each parent before its children: root, frame, inner inside frame, then
        // last; a view with no children yields only itself.
        assertEquals(Arrays.asList(root, frame, inner, last), allViews(root));
        assertEquals(Arrays.asList(inner), allViews(inner));
    }

    @Test
    public void elevatedNorneTorPaddingAndRotation() {
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        fab.setSize(FloatingActionButton.SIZE_MINI);
        // Starting at -1 on every side shows whether setShadowPadding was called at all.
        Rect padding = new Rect(-1, -1, -1, -1);
        boolean[] compat = {false};
        ShadowViewDelegate delegate = new ShadowViewDelegate() {
            public float getRadius() { return 0; }
            public void setShadowPadding(int l, int t, int r, int b) { padding.set(l, t, r, b); }
            public void setBackgroundDrawable(Drawable d) { }
            public boolean isCompatPaddingEnabled() { return compat[0]; }
        };
        ElevatedNorneTor impl = new ElevatedNorneTor(fab, delegate);
        impl.ensureMinTouchTargetSize = true;
        impl.onCompatShadowChanged();
        // With compat padding off, the reported padding is zero on every side.
        assertEquals(new Rect(0, 0, 0, 0), padding);
        compat[0] = true;
        Rect rect = new Rect();
        impl.getPadding(rect);
        // Once compat padding is on, the mini FAB with ensureMinTouchTargetSize set reports 4 on
        // each side.
        assertEquals(new Rect(4, 4, 4, 4), rect);
        padding.setEmpty();
        // The state-list animator is cleared so the test can see onElevationsChanged install its
        // own shadowAnimator on the FAB.
        fab.setStateListAnimator(null);
        impl.onElevationsChanged(2f, 3f, 4f);
        assertEquals(new Rect(4, 4, 4, 4), padding);
        assertNotNull(impl.shadowAnimator);
        assertSame(impl.shadowAnimator, fab.getStateListAnimator());

        FabRotationListener listener = new FabRotationListener(impl);
        fab.setRotation(45f);
        // onPreDraw lets drawing go on and copies the FAB's rotation of 45 into impl.rotation.
        assertTrue(listener.onPreDraw());
        assertEquals(45f, impl.rotation, 0f);
    }
}
