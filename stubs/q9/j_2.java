// Stands in for Tink's engine factory: one engine kind (b: ciphers).
package q9;

public final class j_2 {
    public static final j_2 b = new j_2((alg, p) -> javax.crypto.Cipher.getInstance(alg, p));
    public final l_2 a;

    public j_2(l_2 engine) {
        a = engine;
    }
}
