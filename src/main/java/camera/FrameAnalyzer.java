/*
 * Declares the callback that receives a CameraFrame to analyze.
 */
package camera;

public interface FrameAnalyzer {
    void analyze(CameraFrame frame);
}
