/*
 * Rebuilds one of eighteen parcelable auth and messaging types from a Parcel, the type being fixed
 * by the kind passed to the constructor. createFromParcel reads a delimited record:
 * ParcelReader.validateHeader returns the end offset, a loop reads tagged fields until
 * dataPosition reaches it, and that offset then goes to ensureAtEnd. Tags never seen leave Java
 * defaults (null, false, 0), unknown tags go to skipField, and a repeated tag overwrites the
 * earlier value. newArray maps each kind to the same class, so arrays match the objects created.
 */
package auth.internal;

import authdata.ProviderCredentialData;
import authdata.ProviderTokenCredential;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzair;
import com.google.android.gms.internal.firebase_auth_api.zzait;

import java.util.ArrayList;

import parcel.ParcelReader;

/**
 * One class covers every kind, so each creator differs only by its number; the mapping lives in
 * two parallel switches that must stay in step.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    // Selects which parcelable type this creator reads and allocates.
    public final int kind;

    /**
     * Any int is accepted; values outside 0 to 16, negatives included, fall to the RemoteMessage
     * default in both switches.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Every case has the same shape, so adding a field means a new tag branch plus a
        // constructor argument, and adding a kind needs a matching case in newArray.
        switch (this.kind) {
            case 0: {
                // end marks where this record stops; the loop condition compares dataPosition
                // against it after every field is consumed.
                int end = ParcelReader.validateHeader(parcel);
                ArrayList field1 = null;
                ArrayList field2 = null;
                while (parcel.dataPosition() < end) {
                    // The char cast keeps the low 16 bits as the tag, so a header of 0x00080001
                    // gives tag 1; the full int is still handed to ParcelReader with the parcel.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Tag 1 holds EnrolledFactorInfo elements and tag 2 ApiFactorInfo
                            // elements, each list decoded through that class's CREATOR; an absent
                            // tag leaves its list null rather than empty.
                            field1 = ParcelReader.readTypedList(parcel, header, authdata.EnrolledFactorInfo.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readTypedList(parcel, header, authdata.ApiFactorInfo.CREATOR);
                            break;
                        default:
                            // Unknown tags are stepped over rather than rejected, so a parcel
                            // carrying extra fields still decodes.
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                // Reached only after the loop exits, with the same end returned by validateHeader.
                ParcelReader.ensureAtEnd(end, parcel);
                // Either list may be null when its tag never appeared.
                return new FactorInfoList(field1, field2);
            }
            case 1: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                // Booleans default to false, so a missing tag 3 looks the same as an explicit
                // false.
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The chain tests field != 3 before its last branch, so tag 3 lands in the
                    // final else and every other unmatched tag is skipped; the later chains close
                    // the same way.
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UserInfoDetails(field1, field2, field3);
            }
            case 2: {
                int end = ParcelReader.validateHeader(parcel);
                AuthUser field1 = null;
                UserInfoDetails field2 = null;
                ProviderCredentialData field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Three nested parcelables, each decoded by its own CREATOR;
                        // UserInfoDetails and ProviderCredentialData are the types this creator
                        // builds for kinds 1 and 14.
                        field1 = (AuthUser) ParcelReader.readParcelable(parcel, header, AuthUser.CREATOR);
                    } else if (field == 2) {
                        field2 = (UserInfoDetails) ParcelReader.readParcelable(parcel, header, UserInfoDetails.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = (ProviderCredentialData) ParcelReader.readParcelable(parcel, header, ProviderCredentialData.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Any of the three may be null if its tag was absent.
                return new AuthOutcome(field1, field2, field3);
            }
            case 3: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                // Single-field kinds still loop, so unknown tags before or after tag 1 are
                // consumed up to end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else {
                        ParcelReader.skipField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Kinds 3, 8 and 16 read the same one-string shape but build different classes;
                // nothing read from the parcel tells them apart, only the kind.
                return new authdata.TokenCredential(field1);
            }
            case 4: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field2 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Tag 1 goes to the first argument and tag 2 to the second; either may be null.
                return new authdata.TokenPairCredential(field1, field2);
            }
            case 5: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Tags 1, 2 and 3 map to the arguments in order.
                return new ProviderTokenCredential(field1, field2, field3);
            }
            case 6: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                // Tag 3 has no branch for this kind, so a value written under it is skipped and
                // there is no field3.
                String field4 = null;
                boolean field5 = false;
                String field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (field == 4) {
                        field4 = ParcelReader.readString(header, parcel);
                    } else if (field == 5) {
                        field5 = ParcelReader.readBoolean(header, parcel);
                    } else if (field != 6) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field6 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the boolean last, so the arguments are tags 1, 2, 4, 6 and
                // then 5; reordering them would pass values into the wrong parameters.
                return new authdata.AccountCredential(field1, field2, field4, field6, field5);
            }
            case 7: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                // The long defaults to 0 when tag 3 is missing.
                long field3 = 0;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        field3 = ParcelReader.readLong(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field4 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The long from tag 3 is the first constructor argument, ahead of the strings from
                // tags 1, 2 and 4.
                return new authdata.EnrolledFactorInfo(field3, field1, field2, field4);
            }
            case 8: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else {
                        ParcelReader.skipField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new authdata.SimpleCredential(field1);
            }
            case 9: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                long field3 = 0;
                zzair field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        field3 = ParcelReader.readLong(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Tag 4 is a nested zzair parcelable, decoded through its CREATOR and
                        // cast; it stays null if absent.
                        field4 = (zzair) ParcelReader.readParcelable(parcel, header, zzair.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Here the arguments keep tag order 1 to 4, unlike kind 7, whose long comes first.
                return new authdata.ApiFactorInfo(field1, field2, field3, field4);
            }
            case 10: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field2 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new authdata.PairedCredential(field1, field2);
            }
            case 11: {
                int end = ParcelReader.validateHeader(parcel);
                // No tag 1 is read for this kind; the first field kept is tag 2, and a value under
                // tag 1 would be skipped.
                String field2 = null;
                String field3 = null;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        field3 = ParcelReader.readString(header, parcel);
                    } else if (field == 4) {
                        field4 = ParcelReader.readBoolean(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field5 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments are tags 2, 3, 4 and 5 in order.
                return new authdata.FlaggedCredential(field2, field3, field4, field5);
            }
            case 12: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                String field6 = null;
                boolean field7 = false;
                String field8 = null;
                int field9 = 0;
                String field10 = null;
                String field11 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch replaces the if-chain for this eleven-field type; the char literals
                    // '\b', '\t' and '\n' below are tags 8, 9 and 10.
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case '\b':
                            field8 = ParcelReader.readString(header, parcel);
                            break;
                        case '\t':
                            // Tag 9 is the only int field and defaults to 0.
                            field9 = ParcelReader.readInt(header, parcel);
                            break;
                        case '\n':
                            field10 = ParcelReader.readString(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor arguments follow tag order 1 through 11.
                return new authdata.ActionSettings(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11);
            }
            case 13: {
                int end = ParcelReader.validateHeader(parcel);
                // No fields are kept: every tag is skipped, but the record is still walked to its
                // end so the parcel position lands after it.
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel.readInt(), parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new authdata.EmptyAuthData();
            }
            case 14: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                zzait field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            // Tag 4 is a nested zzait parcelable; the other six tags are strings.
                            field4 = (zzait) ParcelReader.readParcelable(parcel, header, zzait.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments follow tag order 1 to 7.
                return new ProviderCredentialData(field1, field2, field3, field4, field5, field6, field7);
            }
            case 15: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        field3 = ParcelReader.readString(header, parcel);
                    } else if (field == 4) {
                        field4 = ParcelReader.readString(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field5 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments follow tag order 1 to 5, with the boolean last.
                return new authdata.LinkSettings(field1, field2, field3, field4, field5);
            }
            case 16: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else {
                        ParcelReader.skipField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new authdata.SingleTokenData(field1);
            }
            // Every kind not matched above, for example 17 or -1, builds a RemoteMessage.
            default: {
                int end = ParcelReader.validateHeader(parcel);
                Bundle field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only tag 2, a Bundle, is kept; tag 1 and all other tags are skipped, so the
                    // message is built around a null Bundle if tag 2 never appears.
                    if ((char) header == 2) {
                        field2 = ParcelReader.readBundle(header, parcel);
                    } else {
                        ParcelReader.skipField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.firebase.messaging.RemoteMessage(field2);
            }
        }
    }

    /**
     * Returns an array of size elements, all null, typed to the class createFromParcel builds for
     * this kind, so array reads from a Parcel get the right element type; a negative size throws
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new FactorInfoList[size];
            case 1:
                return new UserInfoDetails[size];
            case 2:
                return new AuthOutcome[size];
            case 3:
                return new authdata.TokenCredential[size];
            case 4:
                return new authdata.TokenPairCredential[size];
            case 5:
                return new ProviderTokenCredential[size];
            case 6:
                return new authdata.AccountCredential[size];
            case 7:
                return new authdata.EnrolledFactorInfo[size];
            case 8:
                return new authdata.SimpleCredential[size];
            case 9:
                return new authdata.ApiFactorInfo[size];
            case 10:
                return new authdata.PairedCredential[size];
            case 11:
                return new authdata.FlaggedCredential[size];
            case 12:
                return new authdata.ActionSettings[size];
            case 13:
                return new authdata.EmptyAuthData[size];
            case 14:
                return new ProviderCredentialData[size];
            case 15:
                return new authdata.LinkSettings[size];
            case 16:
                return new authdata.SingleTokenData[size];
            // Kinds outside 0 to 16 get RemoteMessage arrays, matching the default in
            // createFromParcel.
            default:
                return new com.google.firebase.messaging.RemoteMessage[size];
        }
    }
}
