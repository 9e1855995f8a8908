// Stands in for Play services' common.api.internal marker interface v (no members are called).
package com.google.android.gms.common.api.internal;

public interface v_2 {}
