// Stand-in for ML Kit's internal logger handle (zzms): a logger named for its component.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzms {
    final String name;

    private zzms(String name) {
        this.name = name;
    }

    public static zzms zzb(String name) {
        return new zzms(name);
    }
}
