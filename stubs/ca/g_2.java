// Stand-in for Firebase's shrunk component factory: builds a value from a component container.
package ca;

public interface g_2 {
    Object g(n.d4_2 container);
}
