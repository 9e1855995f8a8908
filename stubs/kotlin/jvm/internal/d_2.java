// Stands in for Kotlin's class reference (a KClass over the Java class a).
package kotlin.jvm.internal;

public final class d_2 {
    public final Class<?> a;

    public d_2(Class<?> a) {
        this.a = a;
    }

    public boolean isInstance(Object value) {
        return a.isInstance(value);
    }
}
