/*
 * A caller calls validateHeader first to get the object's end position. For each field it then
 * calls a typed read or skipField with that field's header int, and calls ensureAtEnd last. Each
 * variable-size read notes the position just after the size and afterwards seeks to that position
 * plus the size, so a field's reader cannot leave the parcel part-way through a field.
 */
package parcel;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reads the field-tagged parcel layout: an object header (id OBJECT_HEADER) giving the size of
 * the object's data, then fields, each a header int whose low 16 bits are the field id and whose
 * high 16 bits are the size, or all ones when the size follows in the next int.
 */
public final class ParcelReader {
    public static final int OBJECT_HEADER = 0x4F45;

    private ParcelReader() {}

    /**
     * Header 0x00080003 gives size 8 for field 3, and header 0xFFFF0003 reads the size from the
     * next int, so this must run right after the header is read.
     */
    private static int size(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    private static void checkSize(int header, Parcel parcel, int expected) {
        int size = size(header, parcel);
        if (size != expected) {
            // (char) header keeps the low 16 bits, which are the field id.
            throw new BadParcelableException("Expected size " + expected + " got " + size + " for field " + (char) header);
        }
    }

    /** Reads the object header and answers the position where the object's data ends. */
    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow from a huge size, and an end beyond dataSize means the
        // object claims more bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void skipField(int header, Parcel parcel) {
        int size = size(header, parcel);
        // Skipping needs only the size, so fields with unknown ids can be passed over.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static String readString(int header, Parcel parcel) {
        int size = size(header, parcel);
        int pos = parcel.dataPosition();
        // A zero size encodes null, and the position already sits past the header.
        if (size == 0) return null;
        String value = parcel.readString();
        // Seeking to pos + size, instead of relying on how far readString moved, keeps the next
        // field aligned with the declared size.
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        // Booleans are stored as a full 4-byte int, and any nonzero value reads as true.
        checkSize(header, parcel, 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(int header, Parcel parcel) {
        checkSize(header, parcel, 4);
        return parcel.readInt();
    }

    public static long readLong(int header, Parcel parcel) {
        checkSize(header, parcel, 8);
        return parcel.readLong();
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        int size = size(header, parcel);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        Bundle value = parcel.readBundle(ParcelReader.class.getClassLoader());
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        int size = size(header, parcel);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(header, parcel);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }
}
