package tasks;

import scanner.ScannerController;

/** Kind 11: ends the NORMAL-mode pause so the next frame is analysed. */
public final class DelayedTask implements Runnable {
    private final ScannerController scanner;

    /**
     * The kind argument is not stored.
     */
    public DelayedTask(ScannerController scanner, int kind) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        // Clearing this lets the next frame through to analysis.
        scanner.isScanning = false;
    }
}
