/*
 * An IOException subtype that declares no members of its own.
 */
package errors;

import java.io.IOException;

public final class IoFailureException extends IOException {
}
