// Stands in for a media bandwidth event listener.
package l2;

public interface a_2 {
}
