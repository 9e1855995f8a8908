// Stands in for Firebase Auth's parcelled zzait details; its creator consumes the whole object.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class zzait {
    public static final Parcelable.Creator<zzait> CREATOR = new Parcelable.Creator<zzait>() {
        @Override
        public zzait createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.validateHeader(parcel));
            return new zzait();
        }

        @Override
        public zzait[] newArray(int size) {
            return new zzait[size];
        }
    };
}
