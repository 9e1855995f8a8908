package coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** The result of a finished Deferred. */
class DeferredResult(private val deferred: Deferred<Any?>) {
    /** The value; throws if the Deferred is not finished or failed. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCompleted(): Any? = deferred.getCompleted()
}
