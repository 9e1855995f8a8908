package app.support;

/** A capture session kept in its repository (b); o() closes it for good. */
public final class c2_2 {
    public final v.g1_2 b;
    public boolean a;

    public c2_2(v.g1_2 repository) {
        b = repository;
    }

    /**
     * Only sets a; nothing here clears it, so closing is one-way.
     */
    public void o() {
        a = true;
    }
}
