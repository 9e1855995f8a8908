package app.util

/** A preferences DataStore declared by name; its file is filesDir/datastore/<name>.preferences_pb (DeferredAction kind 0). */
class DataStoreDelegate(val name: String)
