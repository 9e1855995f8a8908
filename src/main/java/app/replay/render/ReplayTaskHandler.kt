/*
 * Provides one callback object whose constructor `kind` picks what `invoke` does, with `owner` and
 * `argument` cast to whatever that kind expects. The kinds cover several jobs. One drains a
 * buffered list before handing on the current segment. Another draws a masking shape over a
 * view-hierarchy node on a canvas, and another keeps only results that are new enough. The rest
 * complete or cancel a `FutureCompleter`, remove a queued `Runnable`, or unlock a `Mutex`. A
 * mismatch between `kind` and the real types of `owner`, `argument` or the call's input throws
 * `ClassCastException` at the cast.
 */
package app.replay.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF

import dispatch.HandlerDispatcher

import futures.FutureCompleter

import io.sentry.android.replay.capture.i_2
import io.sentry.android.replay.capture.j_2
import io.sentry.android.replay.capture.l_2
import io.sentry.android.replay.capture.p_2
import io.sentry.android.replay.util.f_2
import io.sentry.android.replay.v_2
import io.sentry.android.replay.viewhierarchy.c_2
import io.sentry.android.replay.viewhierarchy.e_2
import io.sentry.rrweb.b_2

import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.sync.Mutex

class ReplayTaskHandler(val owner: Any?, val argument: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds 0, 5 and any value outside 1..5 all reach `handleCompletion`, which branches on `kind`
     * again. Only kind 1 yields a Boolean; every other kind returns `Unit`.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        2 -> handleSegment(it as l_2)
        1 -> maskNode(it as e_2)
        3 -> handleReplayResult(it as b_2)
        4 -> handleSegment(it as l_2)
        5 -> handleCompletion(it as Throwable?)
        else -> handleCompletion(it as Throwable?)
    }

    fun handleSegment(segment: l_2) {
        when (kind) {
            2 -> {
                val strategy = owner as i_2
                val buffered = strategy.w
                // Entries are taken from the front with `removeAt(0)`, so they are handled in
                // insertion order. An empty list gives null, which ends the loop.
                var event: j_2? = (if (buffered.isEmpty()) null else buffered.removeAt(0)) as j_2?
                while (event != null) {
                    j_2.a(event, strategy.t)
                    event = (if (buffered.isEmpty()) null else buffered.removeAt(0)) as j_2?
                    Thread.sleep(100)
                }
                // The segment goes to `j_2.a` only after the whole buffer is drained. Only `j_2`
                // segments are passed on and reported to the callback, which receives
                // `segment.a.r0` as a `Date`.
                if (segment is j_2) {
                    j_2.a(segment, strategy.t)
                    (argument as Function1<Date, Any?>).invoke(segment.a.r0)
                }
            }
            else -> {
                // In this branch the file in `argument` is deleted whether or not the segment was
                // a `j_2`.
                if (segment is j_2) {
                    j_2.a(segment, (owner as p_2).t)
                }
                (argument as File).delete()
            }
        }
    }

    private fun maskNode(node: e_2): Boolean {
        // If `d` is false or `a` or `b` is not positive, nothing is drawn but the method still
        // returns true. It returns false only when `e` is null.
        if (node.d && node.a > 0 && node.b > 0) {
            val localBounds: Rect = node.e ?: return false

            val rectPairOut: Pair<List<Rect>, Int> =
                if (node is c_2) {
                    val viewRects = listOf(localBounds)
                    val recorder = owner as v_2
                    val bitmap = recorder.Z
                    val bitmapRect = Rect(localBounds)
                    val bitmapScaledRect = RectF(bitmapRect)
                    // The node bounds are mapped through the matrix in `h0` and rounded back to
                    // integer pixels, giving the source region for the sample below.
                    recorder.h0.value.mapRect(bitmapScaledRect)
                    bitmapScaledRect.round(bitmapRect)

                    // scale the node's area down to a single pixel to sample its color
                    recorder.g0.value.drawBitmap(
                        bitmap,
                        bitmapRect,
                        Rect(0, 0, 1, 1),
                        null
                    )
                    (viewRects to recorder.Y.value.getPixel(0, 0))
                } else {
                    if (node is io.sentry.android.replay.viewhierarchy.d_2) {

                        // The fill colour is the first available of `textBlock.f()`, then
                        // `node.h`, then black.
                        val textBlock: f_2? = node.g

                        val viewRects: List<Rect> =
                            if (textBlock == null) {
                                listOf(localBounds)
                            } else {
                                val lineRects = ArrayList<Rect>()
                                // One rectangle is built per text line. Left is `bounds.left + i +
                                // start` and width is `end - start`; for example, left 10, `i` 4,
                                // start 2 and end 50 give 16..64. Top is `bounds.top + j + top`
                                // and height is `bottom - top`.
                                for (line in 0 until textBlock.e()) {
                                    val start = textBlock.b(line, textBlock.d(line)).toInt()
                                    val ellipsisCount = textBlock.h(line)
                                    var lineEnd = textBlock.g(line)
                                    // With ellipsis the index is `lineEnd - ellipsisCount + 1`, so
                                    // lineEnd 20 and ellipsis 5 give 16. Without ellipsis it is
                                    // just 20.
                                    var end = textBlock.b(line, lineEnd - ellipsisCount + (if (ellipsisCount > 0) 1 else 0)).toInt()
                                    // an end offset of 0 on a non-empty line means it wrapped; use the last visible character
                                    if (end == 0 && lineEnd > 0) {
                                        // For example, end 0 with lineEnd 8 becomes `b(line, 7) +
                                        // 1`.
                                        lineEnd--
                                        end = textBlock.b(line, lineEnd).toInt() + 1
                                    }
                                    val top = textBlock.a(line)
                                    val bottom = textBlock.c(line)
                                    val rect = Rect()
                                    rect.left = localBounds.left + node.i + start
                                    rect.right = rect.left + end - start
                                    rect.top = localBounds.top + node.j + top
                                    rect.bottom = rect.top + bottom - top
                                    lineRects.add(rect)
                                }
                                lineRects
                            }
                        (viewRects to (textBlock?.f() ?: node.h ?: Color.BLACK))

                    } else run {
                        // Any other node is covered as a single black rectangle over its full
                        // bounds.
                        val viewRects = listOf(localBounds)

                        (viewRects to Color.BLACK)
                    }
                }

            val rectsToDraw: List<Rect> = rectPairOut.first
            val color: Int = rectPairOut.second
            val recorder = owner as v_2
            // The paint colour is set once, so every rectangle for this node is filled the same,
            // with a 10px corner radius.
            recorder.X.value.setColor(color)
            val localCanvas: Canvas = argument as Canvas
            for (rectToDraw in rectsToDraw) {
                localCanvas.drawRoundRect(
                    RectF(rectToDraw),
                    10f,
                    10f,
                    recorder.X.value
                )
            }
        }

        return true
    }

    private fun handleReplayResult(result: b_2) {
        // A result is kept when its `b` is at or after the owner time. With an owner time of 1000,
        // a `b` of 1000 is kept and 999 is dropped.
        if (result.b >= (owner as Date).time) {
            (argument as MutableList<Any?>).add(result)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun handleCompletion(err: Throwable?) {
        when (kind) {
            // A null error means the deferred finished normally, so `getCompleted()` supplies the
            // value.
            0 -> if (err != null) {

                // `attemptedSetting` is marked first. The tag and future references are cleared
                // only if cancelling the delegate succeeds; otherwise they stay as they were.
                if (err is CancellationException) {
                    val completer = owner as FutureCompleter
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }

                } else {
                    (owner as FutureCompleter).setException(err)
                }
            } else {
                (owner as FutureCompleter).set((argument as Deferred<*>).getCompleted())
            }

            // Kind 5 removes this exact `Runnable` instance from the handler's queue.
            5 -> (owner as HandlerDispatcher).handler.removeCallbacks(argument as Runnable)
            else -> {
                (owner as Mutex).unlock(argument)
            }
        }
    }
}
