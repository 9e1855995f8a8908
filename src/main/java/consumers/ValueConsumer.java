/*
 * Takes one untyped value. PreviewRequest.release passes it a SurfaceResult.
 */
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
