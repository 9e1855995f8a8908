// Stands in for CameraX's future callback.
package f0;

public interface d_2 {
    void onSuccess(Object result);

    void i(Throwable t);
}
