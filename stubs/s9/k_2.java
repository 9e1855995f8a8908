// Stands in for Firebase's exception for a failed token refresh.
package s9;

public class k_2 extends Exception {
    public k_2(String message) {
        super(message);
    }
}
