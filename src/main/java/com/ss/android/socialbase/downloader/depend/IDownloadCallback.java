/*
 * Defines a single Binder callback, notifyComplete, using the standard AIDL layout. A Stub is
 * extended by a local object that receives the call, and Proxy2 wraps a remote IBinder to send it.
 * Both sides tag each transaction with the same descriptor string from StringDecoder.decode.
 * Transaction code 1 carries the one call, which has no arguments and no return value. If the
 * remote binder does not handle code 1, the proxy passes the call to the static sDefaultImpl when
 * one is set.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

public interface IDownloadCallback extends IInterface {
    void notifyComplete() throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadCallback {
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface can return it directly within the same process. The string must stay
            // identical to the one used in asInterface, onTransact and the proxy's interface
            // token.
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYrABcKJx8MEA0eCAoIMQ4FCAMVDAY="));
        }

        public static IDownloadCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYrABcKJx8MEA0eCAoIMQ4FCAMVDAY="));
            // A local object of the right type is returned as it is, so in-process calls skip
            // parceling. Any other binder, including one whose local interface is an unrelated
            // type, is wrapped in a Proxy2.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadCallback)) {
                return new Proxy2(iBinder);
            }
            return (IDownloadCallback) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYrABcKJx8MEA0eCAoIMQ4FCAMVDAY=");
            if (code != 1) {
                // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION, the standard request
                // for a binder's descriptor, which is answered by writing the descriptor string.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            // enforceInterface throws if the caller's token differs from this descriptor, so a
            // mismatched client fails before notifyComplete runs.
            data.enforceInterface(descriptor);
            notifyComplete();
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements IDownloadCallback {
            public static IDownloadCallback sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadCallback
            public void notifyComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYrABcKJx8MEA0eCAoIMQ4FCAMVDAY="));
                    // transact returns false when the remote did not handle the code. Only then,
                    // and only if a default implementation is installed, is the call redirected
                    // locally. Otherwise readException rethrows any exception the remote side
                    // wrote.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().notifyComplete();
                    }
                } finally {
                    // Both parcels come from Parcel.obtain and are recycled in finally, so they go
                    // back even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IDownloadCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }
    }
}
