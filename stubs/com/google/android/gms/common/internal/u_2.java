// Stands in for Play services' common.internal marker interface u (no members are called).
package com.google.android.gms.common.internal;

public interface u_2 {}
