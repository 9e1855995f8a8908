// Stands in for the measurement session tracker of its service.
package m8;

public final class x7_2 {
    public final v5_2 a;

    public x7_2(v5_2 service) {
        a = service;
    }

    /** Worker-thread check: everything runs on the caller's thread here. */
    public void t() {
    }

    /** Initialization check: the service's components are made with it. */
    public void x() {
    }
}
