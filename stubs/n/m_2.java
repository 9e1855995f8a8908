// Stands in for AppCompat's action menu presenter: its menu and callback.
package n;

public class m_2 {
    public m.o_2 c;
    public m.b0_2 e;
}
