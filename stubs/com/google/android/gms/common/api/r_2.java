// Stand-in for Play services' shrunk "answers its features" interface.
package com.google.android.gms.common.api;

public interface r_2 {
    Object[] a();
}
