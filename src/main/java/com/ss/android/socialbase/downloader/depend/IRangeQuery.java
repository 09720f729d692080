/*
 * Sends two longs and an IDownloadCallback binder through a single call, checkRange, under code 1,
 * and receives a boolean. Proxy2 writes start, end and the callback's binder in that order, and
 * Stub reads them back in the same order. Stub converts the binder with
 * IDownloadCallback.Stub.asInterface, so the implementation holds a callback it can later call
 * notifyComplete on. Both sides share one descriptor string, and the proxy falls back to
 * sDefaultImpl when the remote does not handle the code.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

public interface IRangeQuery extends IInterface {
    boolean checkRange(long start, long end, IDownloadCallback iDownloadCallback) throws RemoteException;

    public static abstract class Stub extends Binder implements IRangeQuery {
        public Stub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYrABcKJx8MEA0eCAoIOg4HAA0RHQ=="));
        }

        public static IRangeQuery asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYrABcKJx8MEA0eCAoIOg4HAA0RHQ=="));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRangeQuery)) {
                return new Proxy2(iBinder);
            }
            return (IRangeQuery) queryLocalInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYrABcKJx8MEA0eCAoIOg4HAA0RHQ==");
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            // Java evaluates arguments left to right, so the first readLong yields start and the
            // second yields end, matching the proxy's write order. If the two writes were swapped,
            // a call with 0 and 1024 would arrive as 1024 and 0.
            boolean checkRange = checkRange(data.readLong(), data.readLong(), IDownloadCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(checkRange ? 1 : 0);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements IRangeQuery {
            public static IRangeQuery sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IRangeQuery
            public boolean checkRange(long start, long end, IDownloadCallback iDownloadCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts as false and becomes true only for a nonzero reply int. The stub writes 1
                // for true and 0 for false.
                boolean result = false;
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYrABcKJx8MEA0eCAoIOg4HAA0RHQ=="));
                    data.writeLong(start);
                    data.writeLong(end);
                    // A null callback is sent as a null binder, which the stub's asInterface turns
                    // back into null.
                    data.writeStrongBinder(iDownloadCallback != null ? iDownloadCallback.asBinder() : null);
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException consumes the stub's no-exception marker, or rethrows its
                        // exception, before the boolean int is read.
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    // When the remote did not handle code 1 and a default implementation exists,
                    // the same start, end and callback go to sDefaultImpl unchanged.
                    return Stub.getDefaultImpl().checkRange(start, end, iDownloadCallback);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IRangeQuery getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }
    }
}
