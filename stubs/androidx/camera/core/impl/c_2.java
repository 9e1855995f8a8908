// Stands in for CameraX's config option key (an id plus the class of its value).
package androidx.camera.core.impl;

public final class c_2 {
    public final String a;
    public final Class<?> b;

    public c_2(String id, Class<?> valueClass) {
        a = id;
        b = valueClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && a.equals(((c_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
