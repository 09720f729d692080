/*
 * Lets one process ask another, over Binder, whether something is available, as a single boolean
 * call. A caller gets an IAvailabilityChecker from Stub.asInterface. That is the local object when
 * the binder lives in this process, and otherwise a Proxy2 wrapping it. Proxy2 sends the call as
 * transaction code 1. The Stub subclass on the far side handles it in onTransact, runs isAvailable
 * and writes the answer back as an int. Both sides must agree on the descriptor string and the
 * code for a call to match.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringDecoder;

public interface IAvailabilityChecker extends IInterface {
    boolean isAvailable() throws RemoteException;

    public static abstract class Stub extends Binder implements IAvailabilityChecker {
        public Stub() {
            attachInterface(this, StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANPQEZFho8BB4QHR0="));
        }

        public static class Proxy2 implements IAvailabilityChecker {
            /**
             * Static, so one fallback is shared by every proxy of this interface; it is consulted
             * only when transact returns false.
             */
            public static IAvailabilityChecker sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isAvailable() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANPQEZFho8BB4QHR0="));
                    // transact returns false when the remote's onTransact did not handle the code;
                    // only then, and only if a fallback is set, is the answer taken locally.
                    if (!remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isAvailable();
                    }
                    // Rethrows any exception the remote side recorded before the result int is
                    // read.
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static IAvailabilityChecker asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANPQEZFho8BB4QHR0="));
            // queryLocalInterface is non-null only for a binder in this process, so a local object
            // is used directly and no parceling happens.
            if (iInterface == null || !(iInterface instanceof IAvailabilityChecker)) {
                return new Proxy2(iBinder);
            }
            return (IAvailabilityChecker)iInterface;
        }

        public static IAvailabilityChecker getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel p, Parcel p1, int i1) throws RemoteException {
            String DESCRIPTOR = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAXHwwKBVomKRwfMQ0BBRYuAAANPQEZFho8BB4QHR0=");

            if (i == 1) {
                p.enforceInterface(DESCRIPTOR);
                boolean isAvailable = isAvailable();
                p1.writeNoException();
                p1.writeInt(isAvailable ? 1 : 0);
                return true;
            }
            
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; replying with the descriptor lets
            // callers check which interface this binder speaks, and any other code goes to
            // Binder's default handling.
            if (i != 1598968902) {
                return super.onTransact(i, p, p1, i1);
            }

            p1.writeString(DESCRIPTOR);
            return true;
        }

    }
}
