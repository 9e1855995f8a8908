package futures

import androidx.concurrent.futures.ResolvableFuture

/**
 * Completes one future from a callback. Once set, failed or cancelled, it lets go of its tag and
 * futures, so later attempts do nothing.
 */
class FutureCompleter(var tag: Any?) {
    class CompleterFuture(val delegate: ResolvableFuture<Any?> = ResolvableFuture.create())

    var future: CompleterFuture? = CompleterFuture()
    var cancellationFuture: ResolvableFuture<Void>? = ResolvableFuture.create()
    var attemptedSetting = false

    fun set(value: Any?): Boolean = complete { it.set(value) }

    fun setException(t: Throwable): Boolean = complete { it.setException(t) }

    private inline fun complete(how: (ResolvableFuture<Any?>) -> Boolean): Boolean {
        // Set before trying, so even a rejected attempt counts as attempted.
        attemptedSetting = true
        // Once the references are cleared, future is null, so every later call returns false.
        val done = future?.let { how(it.delegate) } == true
        // References are released only after a successful completion.
        if (done) {
            tag = null
            future = null
            cancellationFuture = null
        }
        return done
    }
}
