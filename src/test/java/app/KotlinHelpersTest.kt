/*
 * Robolectric tests that run DeferredAction, the EntryFormatterFunction formatters and several
 * kinds of ReplayTaskHandler on prepared inputs. Each group checks the observable effects
 * (returned values, logs, drawn shapes, collected items, future states) in one assertEquals.
 */
package app

import android.graphics.*
import android.os.*
import android.text.*
import android.text.style.*
import android.util.Log
import androidx.fragment.app.o_2
import app.replay.render.*
import app.util.*
import dispatch.*
import entries.*
import futures.FutureCompleter
import io.sentry.android.replay.*
import io.sentry.android.replay.capture.*
import io.sentry.android.replay.util.*
import io.sentry.android.replay.viewhierarchy.*
import io.sentry.rrweb.*
import java.io.File
import java.util.*
import java.util.AbstractMap.SimpleEntry
import java.util.concurrent.*
import kotlinx.coroutines.*
import kotlinx.coroutines.sync.*
import listeners.Listener
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.*
import org.robolectric.shadows.*
import preferences.*
import registry.*

@RunWith(RobolectricTestRunner::class)
class KotlinHelpersTest {
    @Test
    fun deferredActions() {
        val context = RuntimeEnvironment.getApplication()
        // Kind 0, given a context and a DataStoreDelegate named settings, is expected to return
        // filesDir/datastore/settings.preferences_pb.
        assertEquals(File(context.filesDir, "datastore/settings.preferences_pb"), DeferredAction(context, DataStoreDelegate("settings"), 0)())
        // Records FragmentManager verbose logs so that their messages can be asserted.
        ShadowLog.setLoggable("FragmentManager", Log.VERBOSE)
        val effect = o_2(false, null).apply { q = Any() }
        // Kind 1 runs once with q set and once with q null; two "Animating to start" lines are
        // expected in all, and the second run is expected to throw IllegalStateException.
        DeferredAction(effect, null, 1)()
        effect.q = null
        val failure = runCatching { DeferredAction(effect, null, 1)() }.exceptionOrNull()
        val owner = object : RegistryOwner { override val registry = RegistryOwner.ListenerRegistry() }
        val listener = Listener {}
        owner.registry.register(listener)
        // Kind 2, given the owner and its registered listener, is expected to empty the listener
        // list.
        DeferredAction(owner, listener, 2)()
        assertEquals(listOf("Animating to start", "Animating to start", true, true), ShadowLog.getLogsForTag("FragmentManager").map { it.msg } +
            (failure is IllegalStateException) + owner.registry.listeners.isEmpty())
    }

    @Test
    fun formatting() {
        // DISPATCHER_CAST must return this same dispatcher, while EXECUTOR_DISPATCHER_CAST of
        // Unconfined is expected to give null.
        val element = Executor { it.run() }.asCoroutineDispatcher()
        with(EntryFormatterFunction) {
            // Besides the dispatcher and the nulls, the expected values are a two-space-indented
            // key = bytes line, key=value, the uppercased letter after the underscore, the line
            // unchanged, [1, 2], and an empty list.
            assertEquals(listOf("  token = [1, -2]", "key=value", "A", "line", element, null, null, "[1, 2]", emptyList<Any>()), listOf(
                BYTES_ENTRY_FORMATTER(SimpleEntry<Any, Any>(PreferenceKey("token"), byteArrayOf(1, -2))),
                ENTRY_PAIR_FORMATTER(SimpleEntry("key", "value")),
                UPPERCASE_GROUP(Regex("_[a-z]").find("x_a")),
                LINE_IDENTITY("line"),
                DISPATCHER_CAST(element),
                EXECUTOR_DISPATCHER_CAST(Dispatchers.Unconfined),
                NULL_CALLBACK("x"),
                EntryFormatterFunction(9)(KeyedEntry("k", intArrayOf(1, 2))),
                CONTEXT_CALLBACK(RuntimeEnvironment.getApplication())))
        }
    }

    @Test
    fun masking() {
        val drawn = ArrayList<Any>()
        // Records each round rect and its paint color instead of drawing.
        val canvas = object : Canvas() {
            override fun drawRoundRect(r: RectF, x: Float, y: Float, p: Paint) { drawn += r to p.color }
        }
        val shot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN); setPixel(10, 10, Color.RED) }
        val text = SpannableString("Hello").apply { setSpan(ForegroundColorSpan(Color.BLUE), 0, 5, 0) }
        val layout = StaticLayout.Builder.obtain(text, 0, 5, TextPaint(), 100).build()
        val root = e_2(40, 40, true, Rect(0, 0, 40, 40))
        root.children.addAll(listOf(c_2(20, 20, true, Rect(10, 10, 30, 30)), d_2(30, 10, true, Rect(0, 30, 30, 40), f_2(layout), Color.WHITE, 2, 1),
            e_2(5, 5, false, Rect(0, 0, 5, 5)), e_2(5, 5, true, null).apply { children.add(e_2(5, 5, true, Rect(1, 1, 2, 2))) }))
        root.traverse(ReplayTaskHandler(v_2(shot, 0.5f, 0.5f), canvas, 1))
        // The expected text box has left 2 and top 31, the rect corner (0, 30) plus the 2 and 1
        // passed to d_2; it is as wide as five characters and as tall as the first line.
        val line = RectF(2f, 31f, 2f + layout.getPrimaryHorizontal(5), 31f + layout.getLineBottom(0))
        // Exactly three rects are expected: black over the root, red over the 10..30 child, and
        // blue over the text; the other two e_2 children add none.
        assertEquals(listOf(RectF(0f, 0f, 40f, 40f) to Color.BLACK, RectF(10f, 10f, 30f, 30f) to Color.RED, line to Color.BLUE), drawn)
    }

    @Test
    fun segments() {
        val sent = ArrayList<Any?>()
        val (first, second, segment) = List(3) { j_2(j_2.Event(Date(it + 1L))) }
        val strategy = i_2 { sent += it }.apply { w.addAll(listOf(first, second)) }
        val report = { d: Date -> sent += d }
        ReplayTaskHandler(strategy, report, 2)(segment)
        ReplayTaskHandler(strategy, report, 2)(object : l_2() {})
        val file = File.createTempFile("segment", ".mp4")
        ReplayTaskHandler(p_2 { sent += it }, file, 4)(segment)
        // Expected in sent: the two preloaded w items, the segment, Date(3) and the segment again;
        // the temporary file is expected to be gone after the kind-4 run.
        assertEquals(listOf(first, second, segment, Date(3), segment, false), sent + file.exists())
        val kept = ArrayList<Any?>()
        val events = List(3) { b_2(99L + it) }
        events.forEach { ReplayTaskHandler(Date(100), kept, 3)(it) }
        // The events are built with 99, 100 and 101; against Date(100), only the last two are
        // expected in kept.
        assertEquals(events.drop(1), kept)
    }

    @Test
    fun completion() {
        val (done, failed, cancelled) = List(3) { FutureCompleter("tag") }
        val f = listOf(done, failed, cancelled).map { it.future!!.delegate }
        // Expected: the first future yields 5, the second fails with ExecutionException, and the
        // third is cancelled with its future field null and attemptedSetting true.
        ReplayTaskHandler(done, CompletableDeferred<Any?>(5), 0)(null)
        ReplayTaskHandler(failed, null, 0)(IllegalStateException())
        ReplayTaskHandler(cancelled, null, 0)(CancellationException("x", null))
        var ran = false
        val job = Runnable { ran = true }
        // The job posted before kind 5 runs is expected never to run once the looper is idled.
        ReplayTaskHandler(HandlerDispatcher(Handler(Looper.getMainLooper())).apply { handler.post(job) }, job, 5)(null)
        shadowOf(Looper.getMainLooper()).idle()
        val lock = Mutex().apply { tryLock("owner") }
        // Kind 6, given the owner token, is expected to leave the mutex unlocked.
        ReplayTaskHandler(lock, "owner", 6)(null)
        assertEquals(listOf(5, true, true, null, true, false, false), listOf(f[0].get(), runCatching { f[1].get() }.exceptionOrNull() is ExecutionException,
            f[2].isCancelled, cancelled.future, cancelled.attemptedSetting, ran, lock.isLocked))
    }
}
