package app.util

import android.util.Log
import androidx.fragment.app.o_2
import coroutines.*
import entries.KeyedEntry
import java.io.File
import java.util.AbstractMap.SimpleEntry
import kotlinx.coroutines.Dispatchers
import listeners.Listener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import preferences.PreferenceKey
import registry.RegistryOwner

@RunWith(RobolectricTestRunner::class)
class UtilHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun deferredActionsFindTheFileCheckTheAnimatorAndUnregister() {
        assertEquals(File(context.filesDir, "datastore/settings.preferences_pb"), DeferredAction(context, DataStoreDelegate("settings"), 0)())
        ShadowLog.setLoggable("FragmentManager", Log.VERBOSE)
        val effect = o_2(false, null).apply { q = Any() }
        DeferredAction(effect, null, 1)()
        effect.q = null
        val failure = runCatching { DeferredAction(effect, null, 1)() }.exceptionOrNull()
        val owner = object : RegistryOwner { override val registry = RegistryOwner.ListenerRegistry() }
        val seen = ArrayList<Any?>()
        val listener = Listener { seen += it }
        owner.registry.register(listener)
        DeferredAction(owner, listener, 2)()
        owner.registry.dispatch("event")
        assertEquals(listOf("Animating to start", "Animating to start", true, 0), ShadowLog.getLogsForTag("FragmentManager").map { it.msg } +
            (failure is IllegalStateException) + seen.size)
    }

    @Test
    fun formattersFormatCastAndPass() {
        val element = ExecutorDispatcherElement { it.run() }
        assertEquals(listOf("  token = [1, -2]", "  n = 3", "key=value", "A", "line", element, null, element, null, "[1, 2]", emptyList<Any>()), listOf(
            EntryFormatterFunction.BYTES_ENTRY_FORMATTER(SimpleEntry<Any, Any>(PreferenceKey("token"), byteArrayOf(1, -2))),
            EntryFormatterFunction.BYTES_ENTRY_FORMATTER(SimpleEntry<Any, Any>(PreferenceKey("n"), 3)),
            EntryFormatterFunction.ENTRY_PAIR_FORMATTER(SimpleEntry("key", "value")),
            EntryFormatterFunction.UPPERCASE_GROUP(Regex("_[a-z]").find("x_a")),
            EntryFormatterFunction.LINE_IDENTITY("line"),
            EntryFormatterFunction.SCOPE_CAST(element),
            EntryFormatterFunction.FLOW_CAST(DispatcherElement(Dispatchers.IO)),
            EntryFormatterFunction.FLOW_CAST(element),
            EntryFormatterFunction(8)("x"),
            EntryFormatterFunction.NULL_CALLBACK(KeyedEntry("k", intArrayOf(1, 2))),
            EntryFormatterFunction.CONTEXT_CALLBACK(context)))
    }
}
