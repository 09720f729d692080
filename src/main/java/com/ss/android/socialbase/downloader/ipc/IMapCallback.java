/*
 * Hands two maps across a Binder boundary in one call, with no return value. The proxy writes the
 * descriptor token and then both maps with writeMap, and sends code 1. The stub checks the token,
 * rebuilds both maps as HashMaps and calls the abstract dispatchMaps of a concrete stub.
 * asInterface returns the stub itself for an in-process binder, so the caller's map objects pass
 * through unparceled. For a remote binder it returns a MapCallbackProxy.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

import java.util.Map;

/**
 * Binder interface that hands two maps to the remote side.
 */
public interface IMapCallback extends IInterface {
    void dispatchMaps(Map httpHeaders, Map httpExtras) throws RemoteException;

    abstract class MapCallbackStub extends Binder implements IMapCallback {
        public MapCallbackStub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAQQSA3EBgsDBAAOi0BBRYsBgkRGAoZFis+DQIGEwwCJQgQAw=="));
        }

        /**
         * A null binder gives null. A local IMapCallback is returned directly, and any other
         * binder is wrapped in a new proxy.
         */
        public static IMapCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAQQSA3EBgsDBAAOi0BBRYsBgkRGAoZFis+DQIGEwwCJQgQAw=="));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMapCallback)) {
                return new MapCallbackProxy(iBinder);
            }
            return (IMapCallback) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAQQSA3EBgsDBAAOi0BBRYsBgkRGAoZFis+DQIGEwwCJQgQAw==");
            // Only code 1 is dispatched. 1598968902 is IBinder.INTERFACE_TRANSACTION and returns
            // the descriptor, and other codes use Binder's default handling.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            // readHashMap needs a class loader to rebuild values that are not basic types. The
            // stub's own loader is used, so any custom value class must be visible to it.
            ClassLoader classLoader = getClass().getClassLoader();
            // The first map read is passed as httpHeaders and the second as httpExtras, matching
            // the proxy's write order.
            dispatchMaps(data.readHashMap(classLoader), data.readHashMap(classLoader));
            reply.writeNoException();
            return true;
        }

        public static class MapCallbackProxy implements IMapCallback {

            public static IMapCallback sDefaultImpl;

            public IBinder mRemote;

            public MapCallbackProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void dispatchMaps(Map httpHeaders, Map httpExtras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAQQSA3EBgsDBAAOi0BBRYsBgkRGAoZFis+DQIGEwwCJQgQAw=="));
                    // Maps are written in argument order, headers then extras. The stub reads them
                    // back in that order.
                    data.writeMap(httpHeaders);
                    data.writeMap(httpExtras);
                    // When the remote side leaves code 1 unhandled and sDefaultImpl is set, the
                    // original map objects go to that fallback. Otherwise readException rethrows
                    // any error recorded by the stub.
                    if (this.mRemote.transact(1, data, reply, 0) || MapCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        MapCallbackStub.getDefaultImpl().dispatchMaps(httpHeaders, httpExtras);
                    }
                } finally {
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

        /**
         * Returns the proxy's static fallback, which is consulted only when transact reports code
         * 1 as unhandled.
         */
        public static IMapCallback getDefaultImpl() {
            return MapCallbackProxy.sDefaultImpl;
        }
    }
}
