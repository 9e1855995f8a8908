/*
 * A single hook with no arguments and no result for logging a diagnostic.
 */
package diagnostics;

public interface DiagnosticLogger {
    void logDiagnostic();
}
