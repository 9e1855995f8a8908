/*
 * Accepts the SurfaceResult that follows a provided preview surface; it casts the value and takes
 * no further action.
 */
package scanner;

import camera.SurfaceResult;

import consumers.ValueConsumer;

public final class ResultConsumer implements ValueConsumer {
    @Override
    public final void accept(Object obj) {
        SurfaceResult result = (SurfaceResult) obj;
    }
}
