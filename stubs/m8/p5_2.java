// Stands in for the measurement component that receives the SDK's log callbacks for its service.
package m8;

public final class p5_2 {
    public final v5_2 a;

    public p5_2(v5_2 service) {
        a = service;
    }
}
