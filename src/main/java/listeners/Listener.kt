package listeners

/** Receives the events its registry dispatches. */
fun interface Listener {
    /**
     * A fun interface, so a Kotlin lambda can stand in for it. event may be null.
     */
    fun onEvent(event: Any?)
}
