/*
 * Resolves a Uri from two strings in another process. Proxy2.resolveUri writes both strings into
 * transaction code 1. Stub.onTransact reads them in the same order and calls the subclass's
 * resolveUri. It replies with a 1 flag and the flattened Uri, or a 0 when the result is null.
 * Proxy2 reads that flag and rebuilds the Uri through Uri.CREATOR, so a null result comes back as
 * null.
 */
package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

public interface IUriResolver extends IInterface {
    Uri resolveUri(String s, String s1) throws RemoteException;

    public static abstract class Stub extends Binder implements IUriResolver {
        public Stub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANMgYBFjgtDhgNFgob"));
        }

        public static IUriResolver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface iInterface =
                iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANMgYBFjgtDhgNFgob"));
            if (iInterface == null || !(iInterface instanceof IUriResolver)) {
                return new Proxy2(iBinder);
            }

            return (IUriResolver)iInterface;
        }

        public static IUriResolver getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel p, Parcel p1, int i1) throws RemoteException {
            String DESCRIPTOR = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANMgYBFjgtDhgNFgob");

            if (i == 1) {
                p.enforceInterface(DESCRIPTOR);
                // The two readString calls run left to right, so s is read before s1, matching the
                // write order in Proxy2; swapping those writes would swap the arguments.
                Uri resolveUri = resolveUri(p.readString(), p.readString());
                p1.writeNoException();
                // A null Uri is sent as a lone 0 flag, which Proxy2 turns back into null.
                if (resolveUri != null) {
                    p1.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the Uri as a
                    // reply value.
                    resolveUri.writeToParcel(p1, 1);
                } else {
                    p1.writeInt(0);
                }

                return true;
            }

            if (i != 1598968902) {
                return super.onTransact(i, p, p1, i1);
            }

            p1.writeString(DESCRIPTOR);
            return true;
        }

        public static class Proxy2 implements IUriResolver {
            public static IUriResolver sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Uri resolveUri(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANMgYBFjgtDhgNFgob"));
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    // A false return means the remote did not handle code 1; the strings already
                    // written are then dropped and the fallback, if any, gets the original
                    // arguments.
                    if (!remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resolveUri(s, s1);
                    }
                    obtain2.readException();
                    // Reads the flag written by onTransact; with 0 nothing follows in the reply
                    // and null is returned.
                    if (obtain2.readInt() != 0) {
                        return Uri.CREATOR.createFromParcel(obtain2);
                    }
                    return null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
