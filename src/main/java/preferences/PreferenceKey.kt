package preferences

/** A preference's key; keys are equal when their names are. */
data class PreferenceKey(val name: String) {
    /**
     * The bare name, so formatted entries show "token" rather than PreferenceKey(name=token).
     */
    override fun toString() = name
}
