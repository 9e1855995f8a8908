// Stands in for the callback-to-future completer.
package p0;

public final class i_2 {
}
