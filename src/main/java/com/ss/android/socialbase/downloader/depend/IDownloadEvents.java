/*
 * Passes download event notifications, an enable switch and a name query across a Binder boundary.
 * Codes 1, 2 and 3 map to notifyDownload, setEnabled and getName on both the proxy and the stub.
 * The proxy writes the descriptor token first and then the arguments. The stub's onTransact checks
 * the token, reads the arguments in the same order and calls the abstract methods of a concrete
 * stub. asInterface returns the stub directly when the binder is local and wraps it in
 * DownloadEventsProxy otherwise.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.core.StringDecoder;

public interface IDownloadEvents extends IInterface {
    void notifyDownload(int eventType, DownloadInfo info, String extra1, String extra2) throws RemoteException;

    boolean setEnabled(boolean enabled) throws RemoteException;

    String getName() throws RemoteException;

    abstract class DownloadEventsStub extends Binder implements IDownloadEvents {
        public DownloadEventsStub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYhBhAIEgYOEhw2DgAhBAoHECAdCwE/ASwVCwoXHQ=="));
        }

        public static IDownloadEvents asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYhBhAIEgYOEhw2DgAhBAoHECAdCwE/ASwVCwoXHQ=="));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadEvents)) {
                return new DownloadEventsProxy(iBinder);
            }
            return (IDownloadEvents) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYhBhAIEgYOEhw2DgAhBAoHECAdCwE/ASwVCwoXHQ==");
            if (code == 1) {
                data.enforceInterface(descriptor);
                // Reads fields in the proxy's write order: the event int, the info presence flag,
                // the DownloadInfo when that flag is nonzero, then the two strings. Reordering
                // either side would misread every later field.
                notifyDownload(data.readInt(), data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null, data.readString(), data.readString());
                reply.writeNoException();
                // notifyDownload returns nothing, so the reply carries only the exception status.
                return true;
            } else if (code == 2) {
                data.enforceInterface(descriptor);
                // Any nonzero int is taken as true, so a value of 2 also enables.
                boolean enabled = setEnabled(data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            } else if (code == 3) {
                data.enforceInterface(descriptor);
                String name = getName();
                reply.writeNoException();
                // The name is written as is. A null name is preserved by writeString and
                // readString.
                reply.writeString(name);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }

        public static class DownloadEventsProxy implements IDownloadEvents {

            public static IDownloadEvents sDefaultImpl;

            public IBinder mRemote;

            public DownloadEventsProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void notifyDownload(int eventType, DownloadInfo info, String extra1, String extra2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYhBhAIEgYOEhw2DgAhBAoHECAdCwE/ASwVCwoXHQ=="));
                    data.writeInt(eventType);
                    // A null info becomes a single 0 flag. A non-null info becomes flag 1 followed
                    // by its parceled fields.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(extra1);
                    data.writeString(extra2);
                    // When the remote side leaves code 1 unhandled and sDefaultImpl is set, the
                    // notification goes there with the original arguments. Otherwise readException
                    // rethrows any error the stub recorded.
                    if (mRemote.transact(1, data, reply, 0) || DownloadEventsStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        DownloadEventsStub.getDefaultImpl().notifyDownload(eventType, info, extra1, extra2);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setEnabled(boolean enabled) throws RemoteException {
                // Defaults to true and turns false only when the reply int is 0.
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYhBhAIEgYOEhw2DgAhBAoHECAdCwE/ASwVCwoXHQ=="));
                    // The flag is encoded as 1 or 0, and the stub reads it back as a comparison
                    // with zero.
                    data.writeInt(enabled ? 1 : 0);
                    if (mRemote.transact(2, data, reply, 0) || DownloadEventsStub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            result = false;
                        }
                        return result;
                    }
                    return DownloadEventsStub.getDefaultImpl().setEnabled(enabled);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYhBhAIEgYOEhw2DgAhBAoHECAdCwE/ASwVCwoXHQ=="));
                    // getName sends only the token, so the request body is empty apart from the
                    // descriptor.
                    if (mRemote.transact(3, data, reply, 0) || DownloadEventsStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return DownloadEventsStub.getDefaultImpl().getName();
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
         * Exposes the proxy's static fallback, which is used only after an unhandled transact.
         */
        public static IDownloadEvents getDefaultImpl() {
            return DownloadEventsProxy.sDefaultImpl;
        }
    }
}
