/*
 * Defines a Binder call that sends two ints and gets back a long. The stub side unpacks incoming
 * parcels, and the proxy side packs outgoing ones. A caller gets an implementation through
 * asInterface. A binder living in the same process yields the stub object itself. Any other binder
 * is wrapped in a proxy that sends transaction code 1. Both sides must use the same decoded
 * descriptor string and write the ints in the order eventType then id, because the stub reads them
 * back in that order.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

/**
 * Binder interface that maps two ints to a long value.
 */
public interface IByteCounter extends IInterface {
    long queryBytes(int eventType, int id) throws RemoteException;

    abstract class ByteCounterStub extends Binder implements IByteCounter {
        public ByteCounterStub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomPxYcLRgqAR4OEDAIGQosGgwzIg8IERoFBRUbHQ=="));
        }

        /**
         * Returns null for a null binder. An object registered locally under the same descriptor
         * is returned as is, so calls within one process skip parceling. Anything else gets a
         * fresh proxy on each call.
         */
        public static IByteCounter asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomPxYcLRgqAR4OEDAIGQosGgwzIg8IERoFBRUbHQ=="));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IByteCounter)) {
                return new ByteCounterProxy(iBinder);
            }
            return (IByteCounter) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomPxYcLRgqAR4OEDAIGQosGgwzIg8IERoFBRUbHQ==");
            // Code 1 is the single method. 1598968902 is the value of
            // IBinder.INTERFACE_TRANSACTION, and it is answered with the descriptor so a caller
            // can ask what the binder implements. Any other code falls through to Binder's default
            // handling.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            // enforceInterface rejects a parcel whose leading token differs from the descriptor,
            // which the proxy writes first.
            data.enforceInterface(descriptor);
            long queryBytes = queryBytes(data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeLong(queryBytes);
            return true;
        }

        public static class ByteCounterProxy implements IByteCounter {

            public static IByteCounter sDefaultImpl;

            public IBinder mRemote;

            public ByteCounterProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public long queryBytes(int eventType, int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomPxYcLRgqAR4OEDAIGQosGgwzIg8IERoFBRUbHQ=="));
                    data.writeInt(eventType);
                    data.writeInt(id);
                    // transact returns false when the remote side did not handle the code. Only in
                    // that case, and only when sDefaultImpl is set, the call goes to that local
                    // fallback instead of reading a reply.
                    if (mRemote.transact(1, data, reply, 0) || ByteCounterStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return ByteCounterStub.getDefaultImpl().queryBytes(eventType, id);
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // readException rethrows a failure reported by the remote side.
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

        public static IByteCounter getDefaultImpl() {
            return ByteCounterProxy.sDefaultImpl;
        }
    }
}
