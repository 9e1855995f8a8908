/*
 * Implementers expose a ListenerRegistry whose copy-on-write list lets listeners be added or
 * removed while it is being iterated.
 */
package registry

import java.util.concurrent.CopyOnWriteArrayList
import listeners.Listener

/** Owns the registry its listeners are registered with. */
interface RegistryOwner {
    val registry: ListenerRegistry

    class ListenerRegistry {
        val listeners = CopyOnWriteArrayList<Listener>()

        /**
         * addIfAbsent ignores a duplicate and then returns false.
         */
        fun register(listener: Listener) = listeners.addIfAbsent(listener)

        fun unregister(listener: Listener) = listeners.remove(listener)
    }
}
