// Stand-in for androidx.fragment's shrunk platform transition implementation.
package androidx.fragment.app;

public class v1_2 extends x1_2 {
}
