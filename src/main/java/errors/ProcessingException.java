package errors;

/** Thrown when input cannot be processed. */
public class ProcessingException extends Exception {
}
