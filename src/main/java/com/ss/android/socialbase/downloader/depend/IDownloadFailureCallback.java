/*
 * Carries a download failure report across processes. Proxy2.onFailure flattens a DownloadInfo, a
 * BaseException and an int into a parcel sent as transaction code 1. Stub.onTransact rebuilds them
 * and calls onFailure on the implementing subclass. Either object may be null, so each is preceded
 * by a 1 or 0 flag that tells the receiver whether to read it. asInterface chooses between the
 * local object and a Proxy2 by querying the binder for this descriptor.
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

public interface IDownloadFailureCallback extends IInterface {
    void onFailure(DownloadInfo downloadInfo, BaseException e, int i) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadFailureCallback {
        public Stub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANMAodFgY7"));
        }

        public static IDownloadFailureCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface iInterface =
                iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANMAodFgY7"));
            if (iInterface == null || !(iInterface instanceof IDownloadFailureCallback)) {
                return new Proxy2(iBinder);
            }

            return (IDownloadFailureCallback)iInterface;
        }

        public static IDownloadFailureCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel p, Parcel p1, int i1) throws RemoteException {
            String DESCRIPTOR = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANMAodFgY7");

            if (i == 1) {
                p.enforceInterface(DESCRIPTOR);
                // Arguments are read in the order Proxy2 wrote them, relying on Java's
                // left-to-right evaluation: info flag and object, exception flag and object, then
                // the int. For example, a parcel holding 0, 1, an exception, 7 yields
                // onFailure(null, exception, 7).
                onFailure(p.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(p) : null,
                    p.readInt() != 0 ? BaseException.CREATOR.createFromParcel(p) : null, p.readInt());
                // No result is written; the reply holds only the no-exception marker that Proxy2's
                // readException checks.
                p1.writeNoException();
                return true;
            }
            
            if (i != 1598968902) {
                return super.onTransact(i, p, p1, i1);
            }

            p1.writeString(DESCRIPTOR);
            return true;
        }

        public static class Proxy2 implements IDownloadFailureCallback {
            /**
             * Static fallback shared by all proxies of this interface, used only when transact
             * returns false.
             */
            public static IDownloadFailureCallback sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onFailure(DownloadInfo downloadInfo, BaseException baseException, int i)
                throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(
                        "AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANMAodFgY7"));
                    // This 1/0 prefix must stay in step with the readInt checks in onTransact; an
                    // object written without its flag would shift every later read.
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (baseException != null) {
                        obtain.writeInt(1);
                        baseException.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    obtain.writeInt(i);
                    // Flags of 0 make this a two-way call, so the calling thread waits until the
                    // remote onFailure returns or the fallback runs.
                    if (!remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl()
                            .onFailure(downloadInfo, baseException, i);
                        return;
                    }

                    obtain2.readException();
                } finally {
                    // Recycled in finally so both pooled parcels are released on the fallback
                    // return and when an exception is thrown.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
