package app.replay.render

import android.graphics.*
import android.os.*
import android.text.*
import android.text.style.ForegroundColorSpan
import coroutines.DeferredResult
import dispatch.HandlerDispatcher
import futures.FutureCompleter
import io.sentry.android.replay.capture.*
import io.sentry.android.replay.util.f_2
import io.sentry.android.replay.v_2
import io.sentry.android.replay.viewhierarchy.*
import io.sentry.rrweb.b_2
import java.io.File
import java.util.Date
import java.util.concurrent.*
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sync.OwnedLock

@RunWith(RobolectricTestRunner::class)
class ReplayTaskHandlerTest {
    @Test
    fun maskingPaintsVisibleNodesUntilOneHasNoBounds() {
        val drawn = ArrayList<Pair<RectF, Int>>()
        val canvas = object : Canvas() {
            override fun drawRoundRect(r: RectF, rx: Float, ry: Float, p: Paint) { drawn.add(r to p.color) }
        }
        val shot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN); setPixel(10, 10, Color.RED) }
        val text = SpannableString("Hello").apply { setSpan(ForegroundColorSpan(Color.BLUE), 0, 5, 0) }
        val layout = StaticLayout.Builder.obtain(text, 0, 5, TextPaint(), 100).build()
        val root = e_2(40, 40, true, Rect(0, 0, 40, 40))
        root.children.addAll(listOf(c_2(20, 20, true, Rect(10, 10, 30, 30)), d_2(30, 10, true, Rect(0, 30, 30, 40), f_2(layout), Color.WHITE, 2, 1),
            e_2(5, 5, false, Rect(0, 0, 5, 5)), e_2(5, 5, true, null).apply { children.add(e_2(5, 5, true, Rect(1, 1, 2, 2))) }))
        root.traverse(ReplayTaskHandler(v_2(shot, 0.5f, 0.5f), canvas, 1))
        val line = RectF(2f, 31f, 2f + layout.getPrimaryHorizontal(5), 31f + layout.getLineBottom(0))
        assertEquals(listOf(RectF(0f, 0f, 40f, 40f) to Color.BLACK, RectF(10f, 10f, 30f, 30f) to Color.RED, line to Color.BLUE), drawn)
    }

    @Test
    fun segmentsAreSentOldestFirstAndResultsFilteredByTime() {
        val sent = ArrayList<Any?>()
        val strategy = i_2 { sent += it }
        val (first, second, segment) = List(3) { j_2(j_2.Event(Date(it + 1L))) }
        strategy.w.addAll(listOf(first, second))
        ReplayTaskHandler(strategy, { d: Date -> sent += d }, 2)(segment)
        ReplayTaskHandler(strategy, { d: Date -> sent += d }, 2)(object : l_2() {})
        val file = File.createTempFile("segment", ".mp4")
        ReplayTaskHandler(p_2 { sent += it }, file, 4)(segment)
        assertEquals(listOf(first, second, segment, Date(3), segment, false), sent + file.exists())
        val kept = ArrayList<Any?>()
        listOf(99L, 100L, 101L).forEach { ReplayTaskHandler(Date(100), kept, 3)(b_2(it)) }
        assertEquals(listOf(100L, 101L), kept.map { (it as b_2).b })
    }

    @Test
    fun completionSetsFailsOrCancelsTheFutureAndReleases() {
        val (done, failed, cancelled) = List(3) { FutureCompleter("tag") }
        val futures = listOf(done, failed, cancelled).map { it.future!!.delegate }
        ReplayTaskHandler(done, DeferredResult(CompletableDeferred<Any?>(5)), 0)(null)
        ReplayTaskHandler(failed, null, 0)(IllegalStateException())
        ReplayTaskHandler(cancelled, null, 0)(CancellationException())
        var ran = false
        val job = Runnable { ran = true }
        val dispatcher = HandlerDispatcher(Handler(Looper.getMainLooper())).apply { handler.post(job) }
        ReplayTaskHandler(dispatcher, job, 5)(null)
        shadowOf(Looper.getMainLooper()).idle()
        val lock = OwnedLock().apply { tryLock("owner") }
        ReplayTaskHandler(lock, "owner", 6)(null)
        assertEquals(listOf(5, true, true, null, true, false, false), listOf(futures[0].get(), runCatching { futures[1].get() }.exceptionOrNull() is ExecutionException,
            futures[2].isCancelled, cancelled.future, cancelled.attemptedSetting, ran, lock.isLocked))
    }
}
