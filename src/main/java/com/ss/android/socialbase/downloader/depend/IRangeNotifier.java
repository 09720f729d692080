/*
 * Sends two ints one way across a Binder boundary, with no result beyond exception status. The
 * proxy writes the descriptor token, then eventType and id, and sends code 1. The stub verifies
 * the token, reads the two ints in that same order and calls the abstract notifyRange of a
 * concrete stub. asInterface chooses the stub itself for an in-process binder and a
 * RangeNotifierProxy otherwise.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

/**
 * Binder interface that passes two ints to the remote side.
 */
public interface IRangeNotifier extends IInterface {
    void notifyRange(int eventType, int id) throws RemoteException;

    abstract class RangeNotifierStub extends Binder implements IRangeNotifier {
        public RangeNotifierStub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVo/HxwLOhIdJRsLBScAGAMPEgs0"));
        }

        /**
         * Returns null for a null binder. A local IRangeNotifier registered under the descriptor
         * is returned directly, and any other binder gets a new proxy.
         */
        public static IRangeNotifier asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVo/HxwLOhIdJRsLBScAGAMPEgs0"));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRangeNotifier)) {
                return new RangeNotifierProxy(iBinder);
            }
            return (IRangeNotifier) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVo/HxwLOhIdJRsLBScAGAMPEgs0");
            // Code 1 is the only method. 1598968902 is IBinder.INTERFACE_TRANSACTION and is
            // answered with the descriptor, and other codes go to Binder's default handling.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            // The first int read is eventType and the second is id. Swapping the proxy's write
            // order would silently swap the values.
            notifyRange(data.readInt(), data.readInt());
            reply.writeNoException();
            return true;
        }

        public static class RangeNotifierProxy implements IRangeNotifier {

            public static IRangeNotifier sDefaultImpl;

            public IBinder mRemote;

            public RangeNotifierProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void notifyRange(int eventType, int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVo/HxwLOhIdJRsLBScAGAMPEgs0"));
                    data.writeInt(eventType);
                    data.writeInt(id);
                    // When the remote side leaves code 1 unhandled and sDefaultImpl is set, the
                    // same two ints go to that fallback. Otherwise readException surfaces any
                    // failure from the stub.
                    if (mRemote.transact(1, data, reply, 0) || RangeNotifierStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        RangeNotifierStub.getDefaultImpl().notifyRange(eventType, id);
                    }
                } finally {
                    // Both parcels are recycled in finally whether the call returns normally or
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IRangeNotifier getDefaultImpl() {
            return RangeNotifierProxy.sDefaultImpl;
        }
    }
}
