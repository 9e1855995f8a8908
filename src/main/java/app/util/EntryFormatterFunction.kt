/*
 * Bundles small conversions selected by `kind`, with shared singleton instances for kinds 0 to 8.
 * These include casts, entry-to-text formatting and match uppercasing. Any kind above 8 reads
 * `KeyedEntry.value` through `u0_2.v` and has no shared instance.
 */
package app.util

import android.content.Context

import androidx.lifecycle.u0_2

import entries.KeyedEntry

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

import preferences.PreferenceKey

import registry.RegistryItem

class EntryFormatterFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as Context
            emptyList<Any?>()
        }
        1 -> this.formatEntry(p1 as MutableMap.MutableEntry<*, *>)
        2 -> p1 as RegistryItem
        // Keeps only the last character of the match, uppercased with the root locale, so `_a`
        // becomes `A`. An empty match throws `NoSuchElementException`.
        3 -> (p1 as MatchResult).value.last().toString().uppercase(Locale.ROOT)
        4 -> this.formatEntry(p1 as MutableMap.MutableEntry<*, *>)
        5 -> p1 as String
        // Kinds 6 and 7 use safe casts, returning null for an input of the wrong type instead of
        // throwing.
        6 -> p1 as? CoroutineDispatcher
        7 -> p1 as? ExecutorCoroutineDispatcher
        8 -> null
        else -> u0_2.v((p1 as KeyedEntry).value)
    }

    /**
     * Kind 1 expects a `PreferenceKey` key and renders byte arrays element by element, for example
     * `  key = [1, 2, 3]`. Other kinds expect string keys and values and give `key=value`,
     * printing a null value as `null`.
     */
    fun formatEntry(entry: MutableMap.MutableEntry<*, *>): String = when (kind) {
        1 -> {
            val valueText: String =
                if (entry.value is ByteArray) {
                    (entry.value as ByteArray?)?.joinToString(
                        separator = ", ",
                        prefix = "[",
                        postfix = "]"
                    ) { it.toString() }.toString()
                } else "${entry.value}"
            "  ${(entry.key as PreferenceKey).name} = $valueText"
        }
        else -> "${entry.key as String?}=${entry.value as String?}"
    }

    companion object {
        @JvmField
        val LINE_IDENTITY = EntryFormatterFunction(5)
        @JvmField
        val DISPATCHER_CAST = EntryFormatterFunction(6)
        @JvmField
        val EXECUTOR_DISPATCHER_CAST = EntryFormatterFunction(7)
        @JvmField
        val CONTEXT_CALLBACK = EntryFormatterFunction(0)
        @JvmField
        val BYTES_ENTRY_FORMATTER = EntryFormatterFunction(1)
        @JvmField
        val IDENTITY_CALLBACK = EntryFormatterFunction(2)
        @JvmField
        val UPPERCASE_GROUP = EntryFormatterFunction(3)
        @JvmField
        val ENTRY_PAIR_FORMATTER = EntryFormatterFunction(4)
        @JvmField
        val NULL_CALLBACK = EntryFormatterFunction(8)
    }
}
