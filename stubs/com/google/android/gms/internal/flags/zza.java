// Stand-in for Play services' flag binder proxy base: keeps the remote IBinder and its interface
// descriptor and reads flags through binder transactions, answering the default when a call fails.
package com.google.android.gms.internal.flags;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public zza(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** Sends the name, default and source; answers the reply's value, or the default when the call
     * fails or the remote does not handle it. */
    private Object read(int code, String name, Object def, int source) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeString(name);
            data.writeValue(def);
            data.writeInt(source);
            if (!binder.transact(code, data, reply, 0)) {
                return def;
            }
            reply.readException();
            return reply.readValue(zza.class.getClassLoader());
        } catch (RemoteException | RuntimeException e) {
            return def;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public boolean getBooleanFlagValue(String name, boolean def, int source) {
        return (Boolean) read(2, name, def, source);
    }

    public int getIntFlagValue(String name, int def, int source) {
        return (Integer) read(3, name, def, source);
    }

    public long getLongFlagValue(String name, long def, int source) {
        return (Long) read(4, name, def, source);
    }

    public String getStringFlagValue(String name, String def, int source) {
        return (String) read(5, name, def, source);
    }

    public void init(params.InitParams params) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeStrongBinder(params == null ? null : params.asBinder());
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // A one-way init that cannot be delivered is dropped.
        } finally {
            data.recycle();
        }
    }
}
