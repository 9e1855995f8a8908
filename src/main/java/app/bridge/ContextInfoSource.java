package app.bridge;

/** Marks a source that selects which context value ContextInfoFactory derives. */
public interface ContextInfoSource {
}
