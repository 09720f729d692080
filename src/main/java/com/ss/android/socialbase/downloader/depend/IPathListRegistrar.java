/*
 * Hands an IPathListService binder to the other side through a single call, registerPaths, and
 * gets a boolean back. Proxy2 writes the service as a strong binder, or null, under transaction
 * code 1. Stub reads that binder, converts it with IPathListService.Stub.asInterface, calls the
 * abstract registerPaths and writes the result as an int. Both sides stamp and check the same
 * descriptor string, and the proxy uses sDefaultImpl when the remote does not handle the code.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

public interface IPathListRegistrar extends IInterface {
    boolean registerPaths(IPathListService iPathListService) throws RemoteException;

    public static abstract class Stub extends Binder implements IPathListRegistrar {
        public Stub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYpBhYDHQsJFgYeCAoIOg4HAA0RHQ=="));
        }

        public static IPathListRegistrar asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYpBhYDHQsJFgYeCAoIOg4HAA0RHQ=="));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPathListRegistrar)) {
                return new Proxy2(iBinder);
            }
            return (IPathListRegistrar) queryLocalInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYpBhYDHQsJFgYeCAoIOg4HAA0RHQ==");
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            // The binder read here may be null, in which case asInterface returns null and
            // registerPaths receives null. A binder from another process becomes an
            // IPathListService.Stub.Proxy2, while one from this process comes back as the original
            // object.
            boolean registerPaths = registerPaths(IPathListService.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(registerPaths ? 1 : 0);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements IPathListRegistrar {
            public static IPathListRegistrar sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IPathListRegistrar
            public boolean registerPaths(IPathListService iPathListService) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Defaults to true and switches to false only when the reply int is 0, which
                // matches the stub's 1/0 encoding.
                boolean result = true;
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYpBhYDHQsJFgYeCAoIOg4HAA0RHQ=="));
                    // Only the binder is written, not the object's state, so the receiving side
                    // calls back into iPathListService through it. A null service is sent as a
                    // null binder.
                    if (iPathListService != null) {
                        iBinder = iPathListService.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    // A handled transaction, or a missing default implementation, leads to reading
                    // the reply. readException must come first because the stub writes the
                    // no-exception marker before the result int.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            result = false;
                        }
                        return result;
                    }
                    // Reached only when transact returned false and a default implementation
                    // exists, in which case the reply is not read.
                    return Stub.getDefaultImpl().registerPaths(iPathListService);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IPathListRegistrar getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }
    }
}
