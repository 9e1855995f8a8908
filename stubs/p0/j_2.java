// Stands in for the callback-to-future resolver: attaches a completer.
package p0;

public interface j_2 {
    Object n(i_2 completer);
}
