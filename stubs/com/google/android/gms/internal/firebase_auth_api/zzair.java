// Stands in for Firebase Auth's parcelled zzair details; its creator consumes the whole object.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class zzair {
    public static final Parcelable.Creator<zzair> CREATOR = new Parcelable.Creator<zzair>() {
        @Override
        public zzair createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.validateHeader(parcel));
            return new zzair();
        }

        @Override
        public zzair[] newArray(int size) {
            return new zzair[size];
        }
    };
}
