// Stand-in for androidx.fragment's shrunk animation effect of an operation.
package androidx.fragment.app;

public class f_2 {
    /** The animation info: the operation the effect belongs to. */
    public static final class Info {
        public final i2_2 a;

        public Info(i2_2 operation) {
            a = operation;
        }
    }

    public final Info c;

    public f_2(i2_2 operation) {
        c = new Info(operation);
        operation.effects.add(this);
    }
}
