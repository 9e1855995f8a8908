package app.util

import android.util.Log
import androidx.fragment.app.o_2
import org.robolectric.RuntimeEnvironment
import coroutines.DispatcherElement
import coroutines.ExecutorDispatcherElement
import entries.KeyedEntry
import java.io.File
import java.util.AbstractMap.SimpleEntry
import kotlinx.coroutines.Dispatchers
import listeners.Listener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import preferences.PreferenceKey
import registry.RegistryOwner

@RunWith(RobolectricTestRunner::class)
class UtilHelpersTest {
    @Test
    fun deferredActionsFindTheFileCheckTheAnimatorAndUnregister() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(File(context.filesDir, "datastore/settings.preferences_pb"), DeferredAction(context, DataStoreDelegate("settings"), 0)())

        ShadowLog.setLoggable("FragmentManager", Log.VERBOSE)
        val effect = o_2(false, null).apply { q = Any() }
        DeferredAction(effect, null, 1)()
        assertEquals("Animating to start", ShadowLog.getLogsForTag("FragmentManager").single().msg)
        effect.q = null
        assertEquals(IllegalStateException::class.java, runCatching { DeferredAction(effect, null, 1)() }.exceptionOrNull()?.javaClass)

        val owner = object : RegistryOwner { override val registry = RegistryOwner.ListenerRegistry() }
        val seen = ArrayList<Any?>()
        val listener = Listener { seen.add(it) }
        owner.registry.register(listener)
        DeferredAction(owner, listener, 2)()
        owner.registry.dispatch("event")
        assertEquals(emptyList<Any?>(), seen)
    }

    @Test
    fun formattersFormatCastAndPass() {
        val bytes = SimpleEntry<Any, Any>(PreferenceKey("token"), byteArrayOf(1, -2))
        assertEquals("  token = [1, -2]", EntryFormatterFunction.BYTES_ENTRY_FORMATTER(bytes))
        assertEquals("  n = 3", EntryFormatterFunction.BYTES_ENTRY_FORMATTER(SimpleEntry<Any, Any>(PreferenceKey("n"), 3)))
        assertEquals("key=value", EntryFormatterFunction.ENTRY_PAIR_FORMATTER(SimpleEntry("key", "value")))
        assertEquals("A", EntryFormatterFunction.UPPERCASE_GROUP(Regex("_[a-z]").find("x_a")))
        assertEquals("line", EntryFormatterFunction.LINE_IDENTITY("line"))
        val element = ExecutorDispatcherElement { it.run() }
        assertEquals(listOf(element, null, element), listOf(
            EntryFormatterFunction.SCOPE_CAST(element), EntryFormatterFunction.FLOW_CAST(DispatcherElement(Dispatchers.IO)), EntryFormatterFunction.FLOW_CAST(element)))
        assertEquals(null, EntryFormatterFunction(8)("x"))
        assertEquals("[1, 2]", EntryFormatterFunction.NULL_CALLBACK(KeyedEntry("k", intArrayOf(1, 2))))
        assertEquals(emptyList<Any?>(), EntryFormatterFunction.CONTEXT_CALLBACK(RuntimeEnvironment.getApplication()))
    }
}
