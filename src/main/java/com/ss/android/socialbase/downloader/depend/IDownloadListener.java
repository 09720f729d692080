/*
 * Carries download lifecycle callbacks across processes over Android Binder. A caller holding a
 * proxy packs each call into a Parcel: the interface token, then each object argument as a 1/0
 * presence flag followed by its body. It sends the parcel under a fixed transaction code from 1 to
 * 13. On the receiving side the stub's onTransact checks the token, reads the arguments back in
 * the same order and calls the matching notify or getState method on its concrete subclass. Both
 * sides must keep the same code numbers and argument order. When transact returns false and a
 * static default implementation is set, every proxy method calls that implementation locally
 * instead.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.core.StringDecoder;

/**
 * Binder contract for download events; implementations receive a DownloadInfo, which may be null
 * after crossing the process boundary, plus a BaseException for the error, failed and warning
 * callbacks.
 */
public interface IDownloadListener extends IInterface {
    /**
     * Sent as transaction code 1; the int comes back through the reply parcel, and its meaning is
     * left to the implementing side.
     */
    int getState() throws RemoteException;

    void notifyCancel(DownloadInfo downloadInfo) throws RemoteException;

    void notifyComplete(DownloadInfo downloadInfo) throws RemoteException;

    void notifyDelete(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Either argument may arrive as null, because the proxy sends a 0 flag in place of a missing
     * object.
     */
    void notifyError(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;

    void notifyFailed(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;

    void notifyPause(DownloadInfo downloadInfo) throws RemoteException;

    void notifyProgress(DownloadInfo downloadInfo) throws RemoteException;

    void notifyRemove(DownloadInfo downloadInfo) throws RemoteException;

    void notifyRetry(DownloadInfo downloadInfo) throws RemoteException;

    void notifyStart(DownloadInfo downloadInfo) throws RemoteException;

    void notifyWait(DownloadInfo downloadInfo) throws RemoteException;

    void notifyWarning(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;

    /**
     * Receiving side: a concrete subclass supplies the notify methods, and onTransact turns
     * incoming parcels into calls on them.
     */
    public static abstract class DownloadListenerStub extends Binder implements IDownloadListener {
        public DownloadListenerStub() {
            // Registers this object under the descriptor so that queryLocalInterface in the same
            // process returns it directly. The same descriptor is written as the token by every
            // proxy call and checked by enforceInterface, so all these uses must stay identical.
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
        }

        /**
         * Returns null for a null binder, the local object itself when the binder lives in this
         * process, and otherwise a new proxy wrapping the binder; each call for a remote binder
         * builds a fresh proxy.
         */
        public static IDownloadListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
            // The instanceof check keeps a local interface registered under this descriptor but of
            // another type from being cast; such a binder is wrapped in a proxy instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadListener)) {
                return new DownloadListenerProxy(iBinder);
            }
            return (IDownloadListener) queryLocalInterface;
        }

        /**
         * Reads the static fallback held on the proxy class, which all proxies share; it stays
         * null unless code assigns it.
         */
        public static IDownloadListener getDefaultImpl() {
            return DownloadListenerProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only case 12 uses this variable; the other cases build their DownloadInfo inline.
            DownloadInfo downloadInfo = null;
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw=");
            // 1598968902 is the interface transaction that asks for the descriptor
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // enforceInterface consumes the token the proxy wrote first, so it has to
                        // run before any argument is read or the reads would start at the wrong
                        // offset.
                        data.enforceInterface(descriptor);
                        int state = getState();
                        // The no-exception header must come before the result, because the proxy
                        // calls readException before readInt.
                        reply.writeNoException();
                        reply.writeInt(state);
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        // A flag of 0 means the proxy had a null DownloadInfo, and null is passed
                        // on; only a non-zero flag is followed by a parcelled body.
                        notifyStart(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        notifyPause(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        notifyComplete(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        notifyProgress(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface(descriptor);
                        notifyWait(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface(descriptor);
                        // Java evaluates arguments left to right, so the DownloadInfo flag and
                        // body are read before the exception's, in the same order notifyError in
                        // the proxy writes them.
                        notifyError(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? BaseException.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface(descriptor);
                        notifyRetry(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(descriptor);
                        notifyCancel(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface(descriptor);
                        notifyDelete(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface(descriptor);
                        notifyFailed(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? BaseException.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 12:
                        data.enforceInterface(descriptor);
                        // Same flag-then-body read as the inline cases, split out so the
                        // DownloadInfo is read before the exception argument.
                        if (data.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                        }
                        notifyWarning(downloadInfo, data.readInt() != 0 ? BaseException.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 13:
                        data.enforceInterface(descriptor);
                        notifyRemove(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes outside 1 to 13 go to Binder's default handling, which returns
                        // false for codes it does not handle; on the calling side a false from
                        // transact is what triggers the default implementation fallback.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // The descriptor query gets the string without a token check, since the caller is
                // asking which interface this is.
                reply.writeString(descriptor);
                return true;
            }
        }

        /**
         * Sending side: wraps a remote binder and turns each interface call into one synchronous
         * transaction.
         */
        public static class DownloadListenerProxy implements IDownloadListener {
            /**
             * Static and public, so one assignment applies to every proxy; it is used only when
             * transact returns false.
             */
            public static IDownloadListener defaultImpl;
            /**
             * Binder the proxy sends through; asBinder hands it out so the proxy can be passed on
             * or compared as that binder.
             */
            public IBinder remote;

            public DownloadListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getState() throws RemoteException {
                // Both parcels come from Parcel's pool and are returned in the finally block,
                // including when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    // Flags 0 makes this a blocking two-way call. If transact returns false and a
                    // default implementation exists, the answer comes from it and the reply parcel
                    // is not read.
                    if (!this.remote.transact(1, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        return DownloadListenerStub.getDefaultImpl().getState();
                    }
                    // readException rethrows an exception that the remote side wrote in place of
                    // the no-exception header; only after it passes can the state int be read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyStart(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    // Presence flag then body; for a null downloadInfo only a 0 is written, and
                    // the stub turns that back into null.
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 2 must match case 2 in onTransact, which calls notifyStart on the
                    // receiving side.
                    if (!this.remote.transact(2, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyStart(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyPause(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 3 pairs with case 3, notifyPause.
                    if (!this.remote.transact(3, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyPause(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyComplete(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 4 pairs with case 4, notifyComplete.
                    if (!this.remote.transact(4, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyComplete(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyProgress(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 5 pairs with case 5, notifyProgress.
                    if (!this.remote.transact(5, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyProgress(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyWait(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 6 pairs with case 6, notifyWait.
                    if (!this.remote.transact(6, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyWait(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyError(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The exception goes second, after the DownloadInfo, with its own presence
                    // flag; the stub reads them in that order.
                    if (baseException != null) {
                        data.writeInt(1);
                        baseException.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 7 pairs with case 7, notifyError.
                    if (!this.remote.transact(7, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyError(downloadInfo, baseException);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyRetry(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 8 pairs with case 8, notifyRetry.
                    if (!this.remote.transact(8, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyRetry(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyCancel(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 9 pairs with case 9, notifyCancel.
                    if (!this.remote.transact(9, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyCancel(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyDelete(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 10 pairs with case 10, notifyDelete.
                    if (!this.remote.transact(10, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyDelete(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyFailed(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (baseException != null) {
                        data.writeInt(1);
                        baseException.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 11 pairs with case 11, notifyFailed, and uses the same two-argument
                    // layout as notifyError.
                    if (!this.remote.transact(11, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyFailed(downloadInfo, baseException);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyWarning(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (baseException != null) {
                        data.writeInt(1);
                        baseException.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 12 pairs with case 12, notifyWarning, with the same two-argument
                    // layout.
                    if (!this.remote.transact(12, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyWarning(downloadInfo, baseException);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyRemove(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANOAYeBw0xBBw="));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 13 pairs with case 13, notifyRemove.
                    if (!this.remote.transact(13, data, reply, 0) && DownloadListenerStub.getDefaultImpl() != null) {
                        DownloadListenerStub.getDefaultImpl().notifyRemove(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
