/*
 * Carries download-task queries and updates across a process boundary through Android Binder. A
 * caller gets an IDownloadService from Stub.asInterface. In the same process that is the Stub
 * implementation itself; otherwise it is a Proxy that writes each call's arguments into a Parcel,
 * sends it under a numeric TRANSACTION_ code and reads the reply. On the receiving side
 * Stub.onTransact checks the interface token, reads the arguments in the same order, calls the
 * matching abstract method and writes the result back. Both processes must share DESCRIPTOR, the
 * code table at the end of Stub, and the per-method order of parcel reads and writes.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.core.StringDecoder;

import java.util.List;

/**
 * Implemented by the service-side Stub subclass and by Proxy. Every method declares
 * RemoteException because a proxied call can fail in transport or rethrow an exception the remote
 * side reported. When a call goes through Proxy, DownloadInfo and DownloadChunk values cross as
 * Parcelables, so the receiver gets new objects built from the parcel, not the sender's instances.
 */
public interface IDownloadService extends IInterface {

    /**
     * Sends only the interface token and gets back only the exception header, so the caller learns
     * nothing beyond whether the call returned normally.
     */
    void pauseAll() throws RemoteException;

    /**
     * The boolean answer travels as an int in the reply, 1 for true and 0 for false.
     */
    boolean isDownloading(int id) throws RemoteException;

    /**
     * Returns null when the service has no result; a one-int presence marker ahead of the object
     * encodes that case in the reply.
     */
    DownloadInfo getDownloadInfo(int id) throws RemoteException;

    /**
     * The name is sent as a nullable string. The list comes back through writeTypedList, so a null
     * list on the service side arrives as null rather than as an empty list.
     */
    List<DownloadInfo> getInfosByName(String name) throws RemoteException;

    List<DownloadInfo> getInfosByUrl(String url) throws RemoteException;

    List<DownloadInfo> getInfosByTag(String tag) throws RemoteException;

    List<DownloadInfo> getInfosByGroup(String group) throws RemoteException;

    List<DownloadChunk> getChunks(int id) throws RemoteException;

    /**
     * Void call keyed by an int id; the caller blocks until the service returns, because Proxy
     * transacts with flags 0.
     */
    void deleteTask(int id) throws RemoteException;

    /**
     * Sends id as an int and curBytes as a long. findTaskByRange, findTaskByKey, getTaskByKey and
     * getTaskByTime use the same int-then-long shape, each under its own transaction code.
     */
    DownloadInfo findSegmentInfo(int id, long curBytes) throws RemoteException;

    DownloadInfo findTaskByRange(int id, long curBytes) throws RemoteException;

    /**
     * The chunk is sent behind a 1/0 presence marker, so null is a legal argument and reaches the
     * implementation as null.
     */
    void addChunk(DownloadChunk chunk) throws RemoteException;

    void updateChunk(DownloadChunk chunk) throws RemoteException;

    boolean isCompleted(int id) throws RemoteException;

    boolean isCanceled(int id) throws RemoteException;

    void cancelAll() throws RemoteException;

    DownloadInfo getCachedInfo(int id) throws RemoteException;

    /**
     * Wire order is int, long, String, String. onTransact reads them in that order, so reordering
     * parameters here requires changing Stub and Proxy together.
     */
    DownloadInfo findTaskByUrl(int id, long chunkCount, String url, String filePath) throws RemoteException;

    DownloadInfo findTaskByKey(int id, long chunkCount) throws RemoteException;

    DownloadInfo getTaskByKey(int id, long chunkCount) throws RemoteException;

    DownloadInfo getLastInfo(int id) throws RemoteException;

    DownloadInfo getSavedInfo(int id) throws RemoteException;

    DownloadInfo getPendingInfo(int id) throws RemoteException;

    DownloadInfo getTaskByTime(int id, long chunkCount) throws RemoteException;

    boolean hasRunningTasks() throws RemoteException;

    boolean hasPendingTasks() throws RemoteException;

    void updateTask(DownloadInfo info) throws RemoteException;

    /**
     * Crosses the wire as two ints then a long. The reply carries nothing beyond the exception
     * header.
     */
    void updateProgress(int id, int totalSize, long totalBytes) throws RemoteException;

    void updateChunkProgress(int id, int chunkIndex, int chunkSize, long chunkBytes) throws RemoteException;

    /**
     * All four arguments travel as ints in declaration order: id, bytes, index, status.
     */
    void updateChunkStatus(int id, int bytes, int index, int status) throws RemoteException;

    DownloadInfo findTask(int id, int name) throws RemoteException;

    /**
     * The only call that both sends a Parcelable and returns a value; the boolean comes back as an
     * int where any nonzero value means true.
     */
    boolean addTask(DownloadInfo info) throws RemoteException;

    /**
     * The list is written with writeTypedList and rebuilt with createTypedArrayList on the service
     * side, so element order is kept and a null list stays null.
     */
    void addChunks(int id, List<DownloadChunk> chunkList) throws RemoteException;

    void updateChunks(int id, List<DownloadChunk> chunkList) throws RemoteException;

    /**
     * The callback is sent as its binder, so the service receives a handle through which it can
     * call back into the registering process.
     */
    void registerCallback(IMapCallback callback) throws RemoteException;

    /**
     * Service-side base class. A concrete subclass implements the IDownloadService methods and is
     * handed out as an IBinder; onTransact turns incoming transactions into calls on those
     * methods. It also holds the static factory asInterface and the transaction code table that
     * Proxy uses.
     */
    abstract class Stub extends Binder implements IDownloadService {

        /**
         * Interface token that Proxy writes before every call and enforceInterface checks on
         * arrival. It is computed once at class load through StringDecoder.decode, so both
         * processes must get the same value or every call fails the token check.
         */
        private static final String DESCRIPTOR = StringDecoder.decode("AhsCQwAbcQAAAAAAAABPBwAOGgkzAw8XF0ENCxYaAwISDDoTQAAQQSA3EBgrAgQGMw4PADEOCgwENQYJHw==");

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface on the same binder
            // returns it; that is what lets asInterface skip parceling for callers in the same
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Picks how a caller talks to a service binder: directly when the binder lives in this
         * process, through a new Proxy otherwise.
         */
        public static IDownloadService asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if (obj == null) {
                return null;
            }
            // Returns non-null only for a binder whose owner called attachInterface with the same
            // descriptor in this process; for a remote binder it returns null.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test sends a local object that is registered under this descriptor
            // but does not implement IDownloadService on to a Proxy instead of a failing cast.
            if (iInterface != null && iInterface instanceof IDownloadService) {
                return (IDownloadService) iInterface;
            }
            // Each call builds a fresh Proxy and nothing is cached, so two calls with the same
            // binder return two distinct wrappers sharing one remote.
            return new Proxy(obj);
        }

        /**
         * Exposes the process-wide fallback that Proxy methods consult when transact returns
         * false; it is null until something assigns Proxy.sDefaultImpl.
         */
        public static IDownloadService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without a token check, since the asker
                // does not yet know the token. This is how getInterfaceDescriptor on a remote
                // binder learns DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_pauseAll: {
                    // enforceInterface consumes the token at the head of the parcel and throws
                    // SecurityException on a mismatch, so it must run before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    this.pauseAll();
                    // writeNoException must come before the result. Proxy calls readException
                    // first, which consumes this header, and only then reads the payload.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isDownloading: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean r = this.isDownloading(data.readInt());
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; Proxy treats any
                    // nonzero value as true.
                    reply.writeInt(r ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getDownloadInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo result = this.getDownloadInfo(data.readInt());
                    reply.writeNoException();
                    // A leading 1 or 0 tells Proxy whether a DownloadInfo follows, so a null
                    // result costs a single int and Proxy knows whether to call createFromParcel.
                    if ((result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the Parcelable it is being written
                        // as a return value, which lets it release resources it no longer needs
                        // once written.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getInfosByName: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString gives back null if Proxy sent a null name, and the implementation
                    // receives it unchanged. writeTypedList writes the element count first, or -1
                    // for a null list.
                    List<DownloadInfo> result = this.getInfosByName(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_getInfosByUrl: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as the name lookup: one nullable string in, one typed list of
                    // DownloadInfo out.
                    List<DownloadInfo> result = this.getInfosByUrl(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_getInfosByTag: {
                    data.enforceInterface(DESCRIPTOR);
                    // Tag lookup with the same string-in, typed-list-out layout; Proxy decodes the
                    // list with DownloadInfo.CREATOR.
                    List<DownloadInfo> tag = this.getInfosByTag(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(tag);
                    return true;
                }
                case TRANSACTION_getInfosByGroup: {
                    data.enforceInterface(DESCRIPTOR);
                    // Group lookup, again one string read and one typed list written after the
                    // exception header.
                    List<DownloadInfo> group = this.getInfosByGroup(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(group);
                    return true;
                }
                case TRANSACTION_getChunks: {
                    data.enforceInterface(DESCRIPTOR);
                    // The id is read as an int. The chunk list goes back in the typed-list layout
                    // that Proxy.getChunks decodes with DownloadChunk.CREATOR.
                    List<DownloadChunk> chunks = this.getChunks(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(chunks);
                    return true;
                }
                case TRANSACTION_deleteTask: {
                    data.enforceInterface(DESCRIPTOR);
                    // Void calls still write the exception header, because the Proxy waiting on
                    // this transaction reads it before returning.
                    this.deleteTask(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addChunk: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadChunk chunk;
                    // Reads the presence marker Proxy wrote. 0 passes null to addChunk; any other
                    // value rebuilds a new DownloadChunk from the bytes that follow.
                    if ((data.readInt() != 0)) {
                        chunk = DownloadChunk.CREATOR.createFromParcel(data);
                    } else {
                        chunk = null;
                    }
                    this.addChunk(chunk);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateChunk: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadChunk chunk;
                    // Same marker convention as addChunk. The implementation works on an object
                    // decoded from the parcel, and nothing is written back, so its changes never
                    // reach the caller's instance.
                    if ((data.readInt() != 0)) {
                        chunk = DownloadChunk.CREATOR.createFromParcel(data);
                    } else {
                        chunk = null;
                    }
                    this.updateChunk(chunk);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates the arguments left to right, so the reads happen as int, int,
                    // long, matching the order in which Proxy.updateProgress wrote id, totalSize
                    // and totalBytes.
                    this.updateProgress(data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateChunkProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads three ints then a long, left to right. Proxy writes id and chunkIndex
                    // first, so swapping any read here would shift every later value.
                    this.updateChunkProgress(data.readInt(), data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateChunkStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    // Four ints are read left to right into id, bytes, index and status. Because
                    // all four share one type, a change of order on either side would not fail; it
                    // would just swap values.
                    this.updateChunkStatus(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_findTask: {
                    data.enforceInterface(DESCRIPTOR);
                    // Two ints in, and the result uses the same presence marker as the other
                    // DownloadInfo lookups.
                    DownloadInfo info = this.findTask(data.readInt(), data.readInt());
                    reply.writeNoException();
                    if ((info != null)) {
                        reply.writeInt(1);
                        info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_addTask: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info;
                    // addTask both decodes a nullable DownloadInfo argument and returns a value;
                    // here the argument side follows the 1/0 marker rule.
                    if ((data.readInt() != 0)) {
                        info = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    boolean result = this.addTask(info);
                    reply.writeNoException();
                    // The boolean result follows the exception header as 1 or 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same int-encoded boolean reply as isDownloading, keyed by an int id.
                    boolean b = this.isCompleted(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(b ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isCanceled: {
                    data.enforceInterface(DESCRIPTOR);
                    // Cancellation check with the same one-int-in, one-int-out shape.
                    boolean b = this.isCanceled(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(b ? 1 : 0);
                    return true;
                }
                case TRANSACTION_cancelAll: {
                    data.enforceInterface(DESCRIPTOR);
                    // Takes no arguments, so only the token is read before the call.
                    this.cancelAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCachedInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Single-int lookup returning a DownloadInfo behind the presence marker.
                    DownloadInfo cachedInfo = this.getCachedInfo(data.readInt());
                    reply.writeNoException();
                    if ((cachedInfo != null)) {
                        reply.writeInt(1);
                        cachedInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_findTaskByUrl: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads int, long, then two strings, in that order; either string may be null
                    // if Proxy wrote null.
                    DownloadInfo taskByUrl = this.findTaskByUrl(data.readInt(), data.readLong(), data.readString(), data.readString());
                    reply.writeNoException();
                    if ((taskByUrl != null)) {
                        reply.writeInt(1);
                        taskByUrl.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_findTaskByKey: {
                    data.enforceInterface(DESCRIPTOR);
                    // findTaskByKey, findSegmentInfo, getTaskByKey, getTaskByTime and
                    // findTaskByRange all read an int followed by a long, and differ only in their
                    // code and the method they call.
                    DownloadInfo taskByKey = this.findTaskByKey(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if ((taskByKey != null)) {
                        reply.writeInt(1);
                        taskByKey.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_findSegmentInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo segmentInfo = this.findSegmentInfo(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if ((segmentInfo != null)) {
                        reply.writeInt(1);
                        segmentInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getLastInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Single-int lookup; a null result becomes a lone 0 in the reply.
                    DownloadInfo lastInfo = this.getLastInfo(data.readInt());
                    reply.writeNoException();
                    if ((lastInfo != null)) {
                        reply.writeInt(1);
                        lastInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getTaskByKey: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo taskByKey = this.getTaskByKey(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if ((taskByKey != null)) {
                        reply.writeInt(1);
                        taskByKey.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getTaskByTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // The long read here is whatever Proxy.getTaskByTime wrote second; only the
                    // position matters, not the parameter's name.
                    DownloadInfo taskByTime = this.getTaskByTime(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if ((taskByTime != null)) {
                        reply.writeInt(1);
                        taskByTime.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_findTaskByRange: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo taskByRange = this.findTaskByRange(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if ((taskByRange != null)) {
                        reply.writeInt(1);
                        taskByRange.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSavedInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same single-int lookup layout as getLastInfo and getPendingInfo.
                    DownloadInfo savedInfo = this.getSavedInfo(data.readInt());
                    reply.writeNoException();
                    if ((savedInfo != null)) {
                        reply.writeInt(1);
                        savedInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPendingInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo pendingInfo = this.getPendingInfo(data.readInt());
                    reply.writeNoException();
                    if ((pendingInfo != null)) {
                        reply.writeInt(1);
                        pendingInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_hasRunningTasks: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments beyond the token; the answer is one int.
                    boolean ret = this.hasRunningTasks();
                    reply.writeNoException();
                    reply.writeInt(ret ? 1 : 0);
                    return true;
                }
                case TRANSACTION_hasPendingTasks: {
                    data.enforceInterface(DESCRIPTOR);
                    // Mirrors hasRunningTasks: token only in, one int-encoded boolean out.
                    boolean pendingTasks = this.hasPendingTasks();
                    reply.writeNoException();
                    reply.writeInt(pendingTasks ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateTask: {
                    data.enforceInterface(DESCRIPTOR);
                    // The nullable DownloadInfo argument is decoded using the same 1/0 marker that
                    // Proxy.updateTask writes.
                    DownloadInfo _arg0;
                    if ((data.readInt() != 0)) {
                        _arg0 = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.updateTask(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addChunks: {
                    data.enforceInterface(DESCRIPTOR);
                    // createTypedArrayList reads the count Proxy wrote with writeTypedList. A
                    // count of -1 yields null; otherwise it builds a new ArrayList of new chunks
                    // in the order sent.
                    this.addChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateChunks: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as addChunks: an int id followed by a typed chunk list.
                    this.updateChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder returns the caller's callback binder, which
                    // MapCallbackStub.asInterface wraps so the service can invoke it, possibly
                    // later, to reach the caller's process.
                    this.registerCallback(IMapCallback.MapCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder.onTransact, which handles the framework's
                    // own codes and returns false for the rest. A false return is what makes Proxy
                    // try its default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Caller-side implementation. Each method packs its arguments into a Parcel, sends it
         * synchronously with flags 0 and decodes the reply, releasing both parcels in finally on
         * every path. When transact returns false and a default implementation is set, the call
         * goes to that object instead.
         */
        public static class Proxy implements IDownloadService {
            /**
             * Process-wide fallback shared by all Proxy instances; each call reads it through
             * Stub.getDefaultImpl.
             */
            public static IDownloadService sDefaultImpl;
            /**
             * Binder of the remote Stub; every transaction on this proxy goes through it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void pauseAll() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, because enforceInterface in onTransact
                    // reads it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // When transact returns false and a default implementation is present, the
                    // call is repeated on that object and the reply is ignored.
                    if (!this.remote.transact(Stub.TRANSACTION_pauseAll, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().pauseAll();
                        return;
                    }
                    // Reads the header that writeNoException wrote, or rethrows the exception the
                    // service side reported.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the framework pool in finally, including after the
                    // early return above and when an exception propagates; neither may be used
                    // after recycle.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isDownloading(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // The nested ifs have the same effect as the combined condition in the void
                    // methods: the fallback is used only when transact returns false and a default
                    // exists.
                    if (!this.remote.transact(Stub.TRANSACTION_isDownloading, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            _result = getDefaultImpl().isDownloading(id);
                            return _result;
                        }
                    }
                    _reply.readException();
                    // Any nonzero int counts as true, matching the 1/0 that onTransact writes.
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public DownloadInfo getDownloadInfo(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // For lookups the fallback's result is returned directly; the finally block
                    // still recycles both parcels.
                    if (!this.remote.transact(Stub.TRANSACTION_getDownloadInfo, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getDownloadInfo(id);
                    }
                    _reply.readException();
                    // 0 means the service returned null; otherwise DownloadInfo.CREATOR builds a
                    // new DownloadInfo from the rest of the reply.
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<DownloadInfo> getInfosByName(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null name is written as a null string, which readString in onTransact
                    // gives back as null.
                    _data.writeString(name);
                    if (!this.remote.transact(Stub.TRANSACTION_getInfosByName, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getInfosByName(name);
                    }
                    _reply.readException();
                    // createTypedArrayList returns null when the service wrote a null list, so
                    // callers must handle null as well as an empty list.
                    _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<DownloadInfo> getInfosByUrl(String url) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The url is the only argument, written as one nullable string after the
                    // token.
                    _data.writeString(url);
                    if (!this.remote.transact(Stub.TRANSACTION_getInfosByUrl, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getInfosByUrl(url);
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<DownloadInfo> getInfosByTag(String tag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The tag is written as a single string; the reply is decoded exactly as in
                    // getInfosByName.
                    _data.writeString(tag);
                    if (!this.remote.transact(Stub.TRANSACTION_getInfosByTag, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getInfosByTag(tag);
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<DownloadInfo> getInfosByGroup(String group) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The group string follows the token; the list returned is a new ArrayList
                    // built from the reply.
                    _data.writeString(group);
                    if (!this.remote.transact(Stub.TRANSACTION_getInfosByGroup, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getInfosByGroup(group);
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<DownloadChunk> getChunks(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<DownloadChunk> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    if (!this.remote.transact(Stub.TRANSACTION_getChunks, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getChunks(id);
                    }
                    _reply.readException();
                    // Elements are decoded through DownloadChunk.CREATOR, not
                    // DownloadInfo.CREATOR; the wrong creator would misread every byte that
                    // follows.
                    _result = _reply.createTypedArrayList(DownloadChunk.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void deleteTask(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // With flags 0, a handled deleteTask blocks until the service's implementation
                    // has returned.
                    if (!this.remote.transact(Stub.TRANSACTION_deleteTask, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().deleteTask(id);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public DownloadInfo findSegmentInfo(int id, long curBytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // id then curBytes: the int-then-long order that onTransact reads back for
                    // this code.
                    _data.writeInt(id);
                    _data.writeLong(curBytes);
                    if (!this.remote.transact(Stub.TRANSACTION_findSegmentInfo, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().findSegmentInfo(id, curBytes);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public DownloadInfo findTaskByRange(int id, long curBytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeLong(curBytes);
                    // findTaskByRange sends the same shape as findSegmentInfo and only the code
                    // tells them apart, so their two codes must stay distinct.
                    if (!this.remote.transact(Stub.TRANSACTION_findTaskByRange, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().findTaskByRange(id, curBytes);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void addChunk(DownloadChunk chunk) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Presence marker: 1 followed by the chunk's own encoding, or a lone 0 for
                    // null. writeToParcel gets flags 0 because this is an argument, not a return
                    // value.
                    if ((chunk != null)) {
                        _data.writeInt(1);
                        chunk.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.remote.transact(Stub.TRANSACTION_addChunk, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        // The fallback receives the caller's own chunk object, not a copy decoded
                        // from the parcel.
                        getDefaultImpl().addChunk(chunk);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateChunk(DownloadChunk chunk) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same marker layout as addChunk; onTransact decodes it with
                    // DownloadChunk.CREATOR.
                    if ((chunk != null)) {
                        _data.writeInt(1);
                        chunk.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.remote.transact(Stub.TRANSACTION_updateChunk, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().updateChunk(chunk);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isCompleted(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // Nested form of the fallback test, with the same effect as the combined
                    // condition.
                    if (!this.remote.transact(Stub.TRANSACTION_isCompleted, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            _result = getDefaultImpl().isCompleted(id);
                            return _result;
                        }
                    }
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isCanceled(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    if (!this.remote.transact(Stub.TRANSACTION_isCanceled, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            _result = getDefaultImpl().isCanceled(id);
                            return _result;
                        }
                    }
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void cancelAll() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Like pauseAll, this sends only the token; the service runs cancelAll before
                    // the reply unblocks this thread.
                    if (!this.remote.transact(Stub.TRANSACTION_cancelAll, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().cancelAll();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public DownloadInfo getCachedInfo(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // The cached lookup decodes its reply exactly like getDownloadInfo, under its
                    // own code.
                    if (!this.remote.transact(Stub.TRANSACTION_getCachedInfo, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getCachedInfo(id);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public DownloadInfo findTaskByUrl(int id, long chunkCount, String url, String filePath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as int, long, string, string. Any change to this sequence must be
                    // mirrored in the findTaskByUrl case of onTransact.
                    _data.writeInt(id);
                    _data.writeLong(chunkCount);
                    _data.writeString(url);
                    _data.writeString(filePath);
                    if (!this.remote.transact(Stub.TRANSACTION_findTaskByUrl, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        // The fallback receives all four original arguments, not values read back
                        // from the parcel.
                        return getDefaultImpl().findTaskByUrl(id, chunkCount, url, filePath);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public DownloadInfo findTaskByKey(int id, long key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends id and key as an int then a long; the long goes second whatever the
                    // parameter is called.
                    _data.writeInt(id);
                    _data.writeLong(key);
                    if (!this.remote.transact(Stub.TRANSACTION_findTaskByKey, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().findTaskByKey(id, key);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public DownloadInfo getTaskByKey(int id, long key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same int-then-long request as findTaskByKey but under
                    // TRANSACTION_getTaskByKey, so the service runs a different method.
                    _data.writeInt(id);
                    _data.writeLong(key);
                    if (!this.remote.transact(Stub.TRANSACTION_getTaskByKey, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getTaskByKey(id, key);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public DownloadInfo getLastInfo(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    if (!this.remote.transact(Stub.TRANSACTION_getLastInfo, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getLastInfo(id);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public DownloadInfo getSavedInfo(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    if (!this.remote.transact(Stub.TRANSACTION_getSavedInfo, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getSavedInfo(id);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public DownloadInfo getPendingInfo(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    if (!this.remote.transact(Stub.TRANSACTION_getPendingInfo, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getPendingInfo(id);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public DownloadInfo getTaskByTime(int id, long timeStamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // The long written second is read by onTransact as the second argument to
                    // getTaskByTime.
                    _data.writeLong(timeStamp);
                    if (!this.remote.transact(Stub.TRANSACTION_getTaskByTime, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getTaskByTime(id, timeStamp);
                    }
                    _reply.readException();
                    if ((_reply.readInt() != 0)) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean hasRunningTasks() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Token-only request; the answer is a single int-encoded boolean.
                    if (!this.remote.transact(Stub.TRANSACTION_hasRunningTasks, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            _result = getDefaultImpl().hasRunningTasks();
                            return _result;
                        }
                    }
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean hasPendingTasks() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.remote.transact(Stub.TRANSACTION_hasPendingTasks, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            _result = getDefaultImpl().hasPendingTasks();
                            return _result;
                        }
                    }
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void updateTask(DownloadInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the DownloadInfo behind the 1/0 marker; nothing is read back into
                    // info, so changes made by the service are not reflected in it.
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.remote.transact(Stub.TRANSACTION_updateTask, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().updateTask(info);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateProgress(int id, int totalSize, long totalBytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order id, totalSize, totalBytes must match the int, int, long reads in
                    // onTransact.
                    _data.writeInt(id);
                    _data.writeInt(totalSize);
                    _data.writeLong(totalBytes);
                    if (!this.remote.transact(Stub.TRANSACTION_updateProgress, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().updateProgress(id, totalSize, totalBytes);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateChunkProgress(int id, int chunkIndex, int totalSize, long totalBytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // id, chunkIndex, then an int and a long, matching the reads for
                    // TRANSACTION_updateChunkProgress.
                    _data.writeInt(id);
                    _data.writeInt(chunkIndex);
                    _data.writeInt(totalSize);
                    _data.writeLong(totalBytes);
                    if (!this.remote.transact(Stub.TRANSACTION_updateChunkProgress, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().updateChunkProgress(id, chunkIndex, totalSize, totalBytes);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateChunkStatus(int id, int bytes, int index, int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Four ints in fixed order. onTransact reads them by position, so bytes and
                    // index must not be swapped here.
                    _data.writeInt(id);
                    _data.writeInt(bytes);
                    _data.writeInt(index);
                    _data.writeInt(status);
                    if (!this.remote.transact(Stub.TRANSACTION_updateChunkStatus, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().updateChunkStatus(id, bytes, index, status);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public DownloadInfo findTask(int id, int name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DownloadInfo findTask;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(name);
                    // Wrapped over two lines but the same fallback test as the other lookups.
                    if (!this.remote.transact(Stub.TRANSACTION_findTask, _data, _reply, 0)
                            && (getDefaultImpl() != null)) {
                        return getDefaultImpl().findTask(id, name);
                    }
                    _reply.readException();
                    // Presence marker check identical to the other DownloadInfo replies.
                    if (_reply.readInt() != 0) {
                        findTask = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        findTask = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return findTask;
            }

            @Override
            public boolean addTask(DownloadInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Starts false, but every path that reaches the final return first assigns it from
                // the reply.
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Inverted form of the fallback test. The reply is read when transact succeeds
                    // or no default exists, and the default is called only when transact returns
                    // false and one is set. Example: transact false with sDefaultImpl null takes
                    // the first branch and reads the reply.
                    if (this.remote.transact(Stub.TRANSACTION_addTask, _data, _reply, 0) || (getDefaultImpl() == null)) {
                        _reply.readException();
                        _result = (_reply.readInt() != 0);
                    } else {
                        return getDefaultImpl().addTask(info);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void addChunks(int id, List<DownloadChunk> chunkList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // writeTypedList writes the element count and then each chunk; a null list is
                    // written as -1, which onTransact turns back into null.
                    _data.writeTypedList(chunkList);
                    if (!this.remote.transact(Stub.TRANSACTION_addChunks, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().addChunks(id, chunkList);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateChunks(int id, List<DownloadChunk> chunkList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // Same encoding as addChunks; only the transaction code differs.
                    _data.writeTypedList(chunkList);
                    if (!this.remote.transact(Stub.TRANSACTION_updateChunks, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        getDefaultImpl().updateChunks(id, chunkList);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(IMapCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback's binder is sent. A null callback sends a null binder,
                    // which the service side gets back from readStrongBinder.
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    if (!this.remote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0) && (getDefaultImpl() != null)) {
                        // The fallback gets the original callback object rather than its binder.
                        getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Transaction codes, one per interface method, counted up from FIRST_CALL_TRANSACTION,
         * which is 1: pauseAll is 1 and registerCallback, at offset 34, is 35. Stub and Proxy
         * match codes by value, so renumbering or inserting an entry breaks calls with any process
         * built with a different table.
         */
        protected static final int TRANSACTION_pauseAll = (IBinder.FIRST_CALL_TRANSACTION + 0);
        protected static final int TRANSACTION_isDownloading = (IBinder.FIRST_CALL_TRANSACTION + 1);
        protected static final int TRANSACTION_getDownloadInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
        protected static final int TRANSACTION_getInfosByName = (IBinder.FIRST_CALL_TRANSACTION + 3);
        protected static final int TRANSACTION_getInfosByUrl = (IBinder.FIRST_CALL_TRANSACTION + 4);
        protected static final int TRANSACTION_getInfosByTag = (IBinder.FIRST_CALL_TRANSACTION + 5);
        protected static final int TRANSACTION_getInfosByGroup = (IBinder.FIRST_CALL_TRANSACTION + 6);
        protected static final int TRANSACTION_getChunks = (IBinder.FIRST_CALL_TRANSACTION + 7);
        protected static final int TRANSACTION_deleteTask = (IBinder.FIRST_CALL_TRANSACTION + 8);
        protected static final int TRANSACTION_addChunk = (IBinder.FIRST_CALL_TRANSACTION + 9);
        protected static final int TRANSACTION_updateChunk = (IBinder.FIRST_CALL_TRANSACTION + 10);
        protected static final int TRANSACTION_updateProgress = (IBinder.FIRST_CALL_TRANSACTION + 11);
        protected static final int TRANSACTION_updateChunkProgress = (IBinder.FIRST_CALL_TRANSACTION + 12);
        protected static final int TRANSACTION_updateChunkStatus = (IBinder.FIRST_CALL_TRANSACTION + 13);
        protected static final int TRANSACTION_findTask = (IBinder.FIRST_CALL_TRANSACTION + 14);
        /**
         * addTask is code 16. The cases in onTransact need not follow numeric order because the
         * switch matches by value.
         */
        protected static final int TRANSACTION_addTask = (IBinder.FIRST_CALL_TRANSACTION + 15);
        protected static final int TRANSACTION_isCompleted = (IBinder.FIRST_CALL_TRANSACTION + 16);
        protected static final int TRANSACTION_isCanceled = (IBinder.FIRST_CALL_TRANSACTION + 17);
        protected static final int TRANSACTION_cancelAll = (IBinder.FIRST_CALL_TRANSACTION + 18);
        protected static final int TRANSACTION_getCachedInfo = (IBinder.FIRST_CALL_TRANSACTION + 19);
        protected static final int TRANSACTION_findTaskByUrl = (IBinder.FIRST_CALL_TRANSACTION + 20);
        protected static final int TRANSACTION_findTaskByKey = (IBinder.FIRST_CALL_TRANSACTION + 21);
        protected static final int TRANSACTION_findSegmentInfo = (IBinder.FIRST_CALL_TRANSACTION + 22);
        protected static final int TRANSACTION_getLastInfo = (IBinder.FIRST_CALL_TRANSACTION + 23);
        protected static final int TRANSACTION_getTaskByKey = (IBinder.FIRST_CALL_TRANSACTION + 24);
        protected static final int TRANSACTION_getTaskByTime = (IBinder.FIRST_CALL_TRANSACTION + 25);
        protected static final int TRANSACTION_findTaskByRange = (IBinder.FIRST_CALL_TRANSACTION + 26);
        protected static final int TRANSACTION_getSavedInfo = (IBinder.FIRST_CALL_TRANSACTION + 27);
        protected static final int TRANSACTION_getPendingInfo = (IBinder.FIRST_CALL_TRANSACTION + 28);
        protected static final int TRANSACTION_hasRunningTasks = (IBinder.FIRST_CALL_TRANSACTION + 29);
        protected static final int TRANSACTION_hasPendingTasks = (IBinder.FIRST_CALL_TRANSACTION + 30);
        protected static final int TRANSACTION_updateTask = (IBinder.FIRST_CALL_TRANSACTION + 31);
        protected static final int TRANSACTION_addChunks = (IBinder.FIRST_CALL_TRANSACTION + 32);
        protected static final int TRANSACTION_updateChunks = (IBinder.FIRST_CALL_TRANSACTION + 33);
        /**
         * The highest offset is 34, giving code 35, well under LAST_CALL_TRANSACTION, the upper
         * limit the framework sets for user-defined codes.
         */
        protected static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 34);

    }
}
