/*
 * Carries start, pause and cancel requests for a DownloadInfo across a Binder boundary, each
 * returning a boolean. The proxy sends codes 1, 2 and 3 for start, pause and cancel. The stub's
 * onTransact dispatches on those codes to the abstract methods a concrete stub supplies. Every
 * request parcel holds the descriptor token, then a presence flag, then the parceled DownloadInfo
 * when the flag is nonzero. Every reply holds the exception status, then the result as an int.
 * asInterface picks the local stub when the binder lives in the same process and a proxy
 * otherwise.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.core.StringDecoder;

public interface IDownloadController extends IInterface {
    boolean start(DownloadInfo info) throws RemoteException;

    boolean pause(DownloadInfo info) throws RemoteException;

    boolean cancel(DownloadInfo info) throws RemoteException;

    abstract class DownloadControllerStub extends Binder implements IDownloadController {
        public DownloadControllerStub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomIxwcNgcHBxMbAAsPNwMEEAMeCAoIMQ4FCAMVDAY="));
        }

        /**
         * A null binder gives null. A same-process object of this interface is returned directly,
         * and any other binder is wrapped in a new DownloadControllerProxy.
         */
        public static IDownloadController asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomIxwcNgcHBxMbAAsPNwMEEAMeCAoIMQ4FCAMVDAY="));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadController)) {
                return new DownloadControllerProxy(iBinder);
            }
            return (IDownloadController) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomIxwcNgcHBxMbAAsPNwMEEAMeCAoIMQ4FCAMVDAY=");
            // info stays null, so a zero presence flag hands null to the target method.
            DownloadInfo info = null;
            if (code != 1) {
                // Codes 2 and 3 mirror code 1 except for the method they call. 1598968902 is
                // IBinder.INTERFACE_TRANSACTION and returns the descriptor. Unknown codes go to
                // Binder's default handling.
                if (code == 2) {
                    data.enforceInterface(descriptor);
                    // The leading int is the presence flag written by the proxy. A nonzero value
                    // means a DownloadInfo follows and is rebuilt through CREATOR. Zero means the
                    // caller passed null.
                    boolean pause = pause(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : info);
                    reply.writeNoException();
                    // Booleans cross the boundary as ints, 1 for true and 0 for false.
                    reply.writeInt(pause ? 1 : 0);
                    return true;
                } else if (code == 3) {
                    data.enforceInterface(descriptor);
                    boolean cancel = cancel(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : info);
                    reply.writeNoException();
                    reply.writeInt(cancel ? 1 : 0);
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                boolean start = start(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : info);
                reply.writeNoException();
                reply.writeInt(start ? 1 : 0);
                return true;
            }
        }

        public static class DownloadControllerProxy implements IDownloadController {

            public static IDownloadController sDefaultImpl;

            public IBinder mRemote;

            public DownloadControllerProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public boolean start(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // result starts true and is cleared only when the reply int is 0. A reply of 1, or
                // any other nonzero value, therefore returns true.
                boolean result = true;
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomIxwcNgcHBxMbAAsPNwMEEAMeCAoIMQ4FCAMVDAY="));
                    // A null info is sent as a lone 0 flag with no body. Otherwise the flag is 1,
                    // followed by the parceled info, which is the layout onTransact reads.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returning false means the remote side did not handle code 1. In
                    // that case, when sDefaultImpl is set, the call is handed to it. Otherwise the
                    // reply is read, and readException rethrows any failure recorded by the stub.
                    if (mRemote.transact(1, data, reply, 0) || DownloadControllerStub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            result = false;
                        }
                        return result;
                    }
                    // The fallback receives the caller's own info object, not a parceled copy.
                    return DownloadControllerStub.getDefaultImpl().start(info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean pause(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = true;
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomIxwcNgcHBxMbAAsPNwMEEAMeCAoIMQ4FCAMVDAY="));
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Uses code 2, which the stub maps to pause. The flag encoding and result
                    // handling match start.
                    if (mRemote.transact(2, data, reply, 0) || DownloadControllerStub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            result = false;
                        }
                        return result;
                    }
                    return DownloadControllerStub.getDefaultImpl().pause(info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean cancel(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = true;
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomIxwcNgcHBxMbAAsPNwMEEAMeCAoIMQ4FCAMVDAY="));
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Uses code 3, which the stub maps to cancel. A reply int of 0 yields false,
                    // and anything else yields true.
                    if (mRemote.transact(3, data, reply, 0) || DownloadControllerStub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            result = false;
                        }
                        return result;
                    }
                    return DownloadControllerStub.getDefaultImpl().cancel(info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns the proxy's static fallback. Proxies consult it only when transact reports the
         * code as unhandled.
         */
        public static IDownloadController getDefaultImpl() {
            return DownloadControllerProxy.sDefaultImpl;
        }
    }
}
