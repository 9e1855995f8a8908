// Stands in for Play services' telemetry data: an API id and its logged method events as a Parcelable.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class x_2 implements Parcelable {
    public final int a;
    public final List<String> b;

    public x_2(int apiId, List<String> events) {
        a = apiId;
        b = new ArrayList<>(events);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeStringList(b);
    }
}
