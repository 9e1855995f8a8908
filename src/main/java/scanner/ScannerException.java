package scanner;

/**
 * A checked exception with no message or cause of its own.
 */
public final class ScannerException extends Exception {
}
