/*
 * Selects a deferred action by `kind`. Kind 0 returns the preferences file under the app's
 * `datastore` folder. Kind 1 logs when verbose logging is on and requires `o_2.q` to be non-null.
 * Every other kind unregisters a listener from a registry.
 */
package app.util

import android.content.Context
import android.util.Log

import androidx.fragment.app.f1_2
import androidx.fragment.app.o_2

import java.io.File

import listeners.Listener

import registry.RegistryOwner

class DeferredAction(val owner: Any?, val argument: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val context = owner as Context
            val name = (argument as DataStoreDelegate).name
            val fileName = name + ".preferences_pb"
            // For example, the name `settings` resolves to
            // `filesDir/datastore/settings.preferences_pb`.
            File(context.applicationContext.filesDir, "datastore/" + fileName)
        }
        1 -> run()
        else -> run()
    }

    fun run() {
        when (kind) {
            1 -> {
                if (f1_2.L(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                // `checkNotNull` throws `IllegalStateException` when `q` is null.
                checkNotNull((owner as o_2).q)
            }
            else -> {
                (owner as RegistryOwner).registry.unregister(argument as Listener)
            }
        }
    }
}
