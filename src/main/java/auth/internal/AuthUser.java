/*
 * Reads a signed-in user's uid from a parcel in the field-tagged layout: the header gives the end
 * offset, each field is read or skipped by its tag until that offset, and the final position is
 * checked against it.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

/** A signed-in user, read from the field-tagged layout: its uid is field 1. */
public final class AuthUser {
    public final String uid;

    public AuthUser(String uid) {
        this.uid = uid;
    }

    public static final Parcelable.Creator<AuthUser> CREATOR = new Parcelable.Creator<AuthUser>() {
        @Override
        public AuthUser createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateHeader(parcel);
            String uid = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The cast keeps the low 16 bits of the header as the field number; only field 1
                // is read, and any other field is skipped. If field 1 never appears, uid stays
                // null.
                if ((char) header == 1) uid = ParcelReader.readString(header, parcel);
                else ParcelReader.skipField(header, parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new AuthUser(uid);
        }

        @Override
        public AuthUser[] newArray(int size) {
            return new AuthUser[size];
        }
    };
}
