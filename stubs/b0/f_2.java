// Stands in for CameraX's camera state error: an error code and its cause.
package b0;

public final class f_2 {
    public final int a;
    public final Throwable b;

    public f_2(int code, Throwable cause) {
        a = code;
        b = cause;
    }
}
