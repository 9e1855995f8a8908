// Stands in for Tink's shaded-protobuf marker interface g0 (no members are called).
package com.google.crypto.tink.shaded.protobuf;

public interface g0_2 {}
