/*
 * Passes a DownloadInfo across processes in one of two ways. sendInfo (code 1) delivers it with no
 * result, and checkInfo (code 2) asks a yes/no question about it. Stub decodes incoming parcels
 * and dispatches to the abstract methods, while Proxy2 encodes calls onto a remote IBinder and
 * reads the reply. A DownloadInfo travels as an int presence flag, followed by its writeToParcel
 * data only when the flag is 1, so a null argument survives the round trip. Both sides must share
 * the descriptor string and the code numbers, and the proxy falls back to sDefaultImpl when the
 * remote does not handle a code.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.core.StringDecoder;

public interface IDownloadInfoService extends IInterface {
    boolean checkInfo(DownloadInfo downloadInfo) throws RemoteException;

    void sendInfo(DownloadInfo downloadInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadInfoService {
        public Stub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYsBgkRGAoZFik2BQIsEwENCAQG"));
        }

        public static IDownloadInfoService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYsBgkRGAoZFik2BQIsEwENCAQG"));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadInfoService)) {
                return new Proxy2(iBinder);
            }
            return (IDownloadInfoService) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Starts as null so that a presence flag of 0 reaches checkInfo or sendInfo as a null
            // argument.
            DownloadInfo downloadInfo = null;
            String descriptor = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYsBgkRGAoZFik2BQIsEwENCAQG");
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(descriptor);
                    return true;
                }
                data.enforceInterface(descriptor);
                // Reads the presence flag the proxy wrote. Any nonzero value means a DownloadInfo
                // follows, which DownloadInfo.CREATOR rebuilds from the same parcel position.
                if (data.readInt() != 0) {
                    downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                }
                boolean checkInfo = checkInfo(downloadInfo);
                reply.writeNoException();
                // The boolean is sent as an int, 1 for true and 0 for false, after the
                // no-exception marker. Proxy2.checkInfo reads them back in that order.
                reply.writeInt(checkInfo ? 1 : 0);
                return true;
            }
            data.enforceInterface(descriptor);
            if (data.readInt() != 0) {
                downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            }
            sendInfo(downloadInfo);
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements IDownloadInfoService {
            public static IDownloadInfoService sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadInfoService
            public void sendInfo(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYsBgkRGAoZFik2BQIsEwENCAQG"));
                    // The flag must come before the object because the stub reads an int first.
                    // Writing the object without the flag would shift every later read.
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // When transact returns false and a default implementation is present, the
                    // call goes to sDefaultImpl and the reply parcel is never read. The finally
                    // block still recycles both parcels.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sendInfo(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadInfoService
            public boolean checkInfo(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts as true and becomes false only when the reply int is exactly 0, so any
                // nonzero value, such as 1, reads as true.
                boolean result = true;
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYsBgkRGAoZFik2BQIsEwENCAQG"));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkInfo(downloadInfo);
                    }
                    // readException rethrows an exception the stub side reported. It also consumes
                    // the no-exception marker that comes before the result int.
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IDownloadInfoService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }
    }
}
