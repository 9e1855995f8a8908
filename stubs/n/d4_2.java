// Stand-in for Firebase's shrunk component container: answers the component of a type.
package n;

public interface d4_2 {
    Object get(Class type);
}
