/*
 * A coroutine dispatcher that runs every block by posting it to the handler's queue; it never
 * reads the coroutine context.
 */
package dispatch

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Dispatches coroutines to the handler's thread. */
class HandlerDispatcher(val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
