/*
 * Sends a long across a Binder boundary and returns an int computed by the receiving side. The
 * proxy packs the descriptor token and the long, then sends code 1. The stub checks the token,
 * reads the long, calls the abstract findIndex of a concrete stub and writes the int into the
 * reply. asInterface returns the stub itself for an in-process binder and a LongLookupProxy for
 * any other.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

/**
 * Binder interface that maps a long value to an int.
 */
public interface ILongLookup extends IInterface {
    int findIndex(long time) throws RemoteException;

    abstract class LongLookupStub extends Binder implements ILongLookup {
        public LongLookupStub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomLhsdMQotCgYuAAANNw4BEB0zABoLAA=="));
        }

        /**
         * A null binder yields null. A binder that already holds a local ILongLookup under this
         * descriptor is cast and returned without a proxy.
         */
        public static ILongLookup asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomLhsdMQotCgYuAAANNw4BEB0zABoLAA=="));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ILongLookup)) {
                return new LongLookupProxy(iBinder);
            }
            return (ILongLookup) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomLhsdMQotCgYuAAANNw4BEB0zABoLAA==");
            // Only code 1 is handled as a method. 1598968902 is IBinder.INTERFACE_TRANSACTION and
            // returns the descriptor, and other codes go to Binder's default handling.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            // The long is read right after the token, which matches the single writeLong in the
            // proxy.
            int findIndex = findIndex(data.readLong());
            reply.writeNoException();
            reply.writeInt(findIndex);
            return true;
        }

        public static class LongLookupProxy implements ILongLookup {

            public static ILongLookup sDefaultImpl;

            public IBinder mRemote;

            public LongLookupProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public int findIndex(long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomLhsdMQotCgYuAAANNw4BEB0zABoLAA=="));
                    data.writeLong(time);
                    // transact returning false means the code went unhandled. Then, when
                    // sDefaultImpl is set, findIndex is answered locally by that fallback.
                    // Otherwise the reply's exception status and int are read.
                    if (mRemote.transact(1, data, reply, 0) || LongLookupStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return LongLookupStub.getDefaultImpl().findIndex(time);
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException throws.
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

        public static ILongLookup getDefaultImpl() {
            return LongLookupProxy.sDefaultImpl;
        }
    }
}
