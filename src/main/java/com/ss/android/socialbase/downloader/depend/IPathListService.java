/*
 * Offers two calls over Binder. setPaths (code 1) sends a list of strings and returns nothing, and
 * isReady (code 2) takes no arguments and returns a boolean. Stub unpacks each code and calls the
 * matching abstract method, while Proxy2 packs the call onto a remote IBinder and unpacks the
 * reply. A list that goes through the parcel reaches setPaths as a list built by
 * createStringArrayList, not as the caller's list object. The descriptor and codes must match on
 * both sides, and the proxy falls back to sDefaultImpl when the remote does not handle a code.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

import java.util.List;

public interface IPathListService extends IInterface {
    boolean isReady() throws RemoteException;

    void setPaths(List<String> list) throws RemoteException;

    public static abstract class Stub extends Binder implements IPathListService {
        public Stub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYpBhYDHQsJFgYeCAoIMQ4FCAMVDAY="));
        }

        public static IPathListService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYpBhYDHQsJFgYeCAoIMQ4FCAMVDAY="));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPathListService)) {
                return new Proxy2(iBinder);
            }
            return (IPathListService) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYpBhYDHQsJFgYeCAoIMQ4FCAMVDAY=");
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(descriptor);
                    return true;
                }
                data.enforceInterface(descriptor);
                // isReady takes no arguments, so nothing beyond the interface token is read from
                // data.
                boolean isReady = isReady();
                reply.writeNoException();
                reply.writeInt(isReady ? 1 : 0);
                return true;
            }
            data.enforceInterface(descriptor);
            // createStringArrayList yields null when the proxy wrote a null list, so an
            // implementation of setPaths can receive null.
            setPaths(data.createStringArrayList());
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements IPathListService {
            public static IPathListService sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IPathListService
            public void setPaths(List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYpBhYDHQsJFgYeCAoIMQ4FCAMVDAY="));
                    // writeStringList stores a length followed by each string, which is the layout
                    // createStringArrayList reads on the stub side.
                    data.writeStringList(list);
                    // A false return from transact with a default implementation present sends the
                    // same list to sDefaultImpl and skips the reply. Otherwise readException
                    // surfaces any remote failure.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setPaths(list);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IPathListService
            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts as false and becomes true for any nonzero reply int. Given the stub's 1/0
                // encoding, this gives the same answer as the true-based defaults in the other
                // proxies.
                boolean result = false;
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYpBhYDHQsJFgYeCAoIMQ4FCAMVDAY="));
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    // Reached only when transact returned false and sDefaultImpl is set.
                    return Stub.getDefaultImpl().isReady();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IPathListService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }
    }
}
