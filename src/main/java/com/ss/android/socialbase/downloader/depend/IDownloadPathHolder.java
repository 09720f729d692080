/*
 * Lets one process set and read a path string and fetch an array of int ids held by an object in
 * another process, over Binder. The proxy writes the interface token and any argument, then sends
 * transaction code 1 for setPath, 2 for getPath or 3 for getIds. The stub checks the token and
 * calls the matching method on its subclass. Results come back after a no-exception header. The
 * same static default implementation fallback as in the listener applies when transact returns
 * false.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

public interface IDownloadPathHolder extends IInterface {
    int[] getIds() throws RemoteException;

    String getPath() throws RemoteException;

    void setPath(String str) throws RemoteException;

    /**
     * Receiving side; a subclass holds the actual path and ids.
     */
    public static abstract class DownloadPathHolderStub extends Binder implements IDownloadPathHolder {
        public DownloadPathHolderStub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOQADGhwwEyoBAgoHAA=="));
        }

        /**
         * Null binder gives null, an in-process binder of this type is returned as is, and
         * anything else is wrapped in a new proxy.
         */
        public static IDownloadPathHolder asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOQADGhwwEyoBAgoHAA=="));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadPathHolder)) {
                return new DownloadPathHolderProxy(iBinder);
            }
            return (IDownloadPathHolder) queryLocalInterface;
        }

        public static IDownloadPathHolder getDefaultImpl() {
            return DownloadPathHolderProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOQADGhwwEyoBAgoHAA==");
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        // 1598968902 is the interface transaction that asks for the descriptor
                        if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(descriptor);
                        return true;
                    }
                    data.enforceInterface(descriptor);
                    int[] ids = getIds();
                    reply.writeNoException();
                    // writeIntArray writes the length and then the elements, and a null array is
                    // sent as length -1, which createIntArray on the proxy turns back into null.
                    reply.writeIntArray(ids);
                    return true;
                }
                data.enforceInterface(descriptor);
                String path = getPath();
                reply.writeNoException();
                reply.writeString(path);
                return true;
            }
            data.enforceInterface(descriptor);
            // Reads the one string the proxy wrote after the token; a null sent by the proxy
            // arrives as null.
            setPath(data.readString());
            reply.writeNoException();
            return true;
        }

        /**
         * Sending side; each call is one blocking transaction on the wrapped binder, and both
         * parcels are recycled in finally.
         */
        public static class DownloadPathHolderProxy implements IDownloadPathHolder {
            public static IDownloadPathHolder defaultImpl;
            public IBinder remote;

            public DownloadPathHolderProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setPath(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOQADGhwwEyoBAgoHAA=="));
                    data.writeString(str);
                    // Code 1 pairs with the setPath branch; when transact returns false and a
                    // default implementation is set, the call goes to it and the reply is not
                    // read.
                    if (!this.remote.transact(1, data, reply, 0) && DownloadPathHolderStub.getDefaultImpl() != null) {
                        DownloadPathHolderStub.getDefaultImpl().setPath(str);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPath() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOQADGhwwEyoBAgoHAA=="));
                    // Code 2 pairs with the getPath branch; the string is read only after
                    // readException finds no remote error.
                    if (!this.remote.transact(2, data, reply, 0) && DownloadPathHolderStub.getDefaultImpl() != null) {
                        return DownloadPathHolderStub.getDefaultImpl().getPath();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int[] getIds() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOQADGhwwEyoBAgoHAA=="));
                    // Code 3 pairs with the getIds branch.
                    if (!this.remote.transact(3, data, reply, 0) && DownloadPathHolderStub.getDefaultImpl() != null) {
                        return DownloadPathHolderStub.getDefaultImpl().getIds();
                    }
                    reply.readException();
                    return reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
