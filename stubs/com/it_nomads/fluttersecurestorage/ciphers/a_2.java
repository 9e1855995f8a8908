// Stand-in for a shrunk multi-purpose callback whose kind `a` picks its role: a context-info
// source (19 target SDK, 20 min SDK, 21 device type, other installer) and a registrar processor.
package com.it_nomads.fluttersecurestorage.ciphers;

import java.util.List;

public class a_2 implements app.bridge.ContextInfoSource {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    /** The components of the registrar. */
    public List<components.ComponentSpec> b(components.ComponentRegistrar registrar) {
        return registrar.getComponents();
    }
}
