package cn.jiguang.f;

import android.os.SystemClock;

import app.core.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class h_2 {
    public static <T> LinkedList<T> a(Collection<T> co) {
        LinkedList<T> questions = new LinkedList<T>();
        int questionNumber = (co != null) ? co.size() : 0;
        if (questionNumber == 0) {
            return questions;
        }
        if (questionNumber == 1) {
            questions.addAll(co);
            return questions;
        }
        int amount = 0;
        Random random = new SecureRandom();
        for (T t : co) {
            amount++;
            questions.add(random.nextInt(amount), t);
        }
        return questions;
    }

    public static void closeQuietly(Closeable closeable) {
        a(closeable);
    }

    public static void a(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
        }
    }

    public static boolean a(long refreshTime, long cacheExpirationTime) {
        if (cacheExpirationTime <= 0) {
            throw new AssertionError();
        }
        long realTime = SystemClock.elapsedRealtime();
        if (refreshTime <= 0) {
            return true;
        }
        if (realTime <= refreshTime) {
            return true;
        }
        return realTime > (refreshTime + cacheExpirationTime);
    }

    public static byte[] a(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        byte[] bytes = new byte[inputStream.available()];
        inputStream.read(bytes);
        return bytes;
    }

    public static byte[] a(byte[] plain) throws IOException {
        if ((plain == null) || (plain.length == 0)) {
            return plain;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gzos = null;
        try {
            gzos = new GZIPOutputStream(baos);
            gzos.write(plain);
            gzos.close();
            return baos.toByteArray();
        } finally {
            h_2.a(baos);
            h_2.a(gzos);
        }
    }

    public static byte[] b(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            while (true) {
                int readLength = inputStream.read(bytes);
                if (readLength == -1) {
                    break;
                }
                byteArrayOutputStream.write(bytes, 0, readLength);
            }
            return byteArrayOutputStream.toByteArray();
        } finally {
            h_2.a(byteArrayOutputStream);
        }
    }

    public static byte[] b(byte[] zipped) throws IOException {
        if ((zipped == null) || (zipped.length == 0)) {
            return zipped;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(zipped);
        GZIPInputStream gzip = null;
        try {
            gzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            while ((n = gzip.read(buffer)) >= 0) { // 将未压缩数据读入字节数组
                out.write(buffer, 0, n);                    // 将解压后的数据写入缓冲区
            }
            return out.toByteArray();
        } finally {
            h_2.a(out);
            h_2.a((Closeable) in);
            h_2.a((Closeable) gzip);
        }
    }

    public static short c(byte[] dataSrc) throws Exception {
        if (dataSrc == null || dataSrc.length == 0) {
            throw new Exception(StringDecoder.decode(""));
        }
        short result;
        if (dataSrc.length == 1) {
            result = (short) dataSrc[0];
        } else {
            result = (short) (((dataSrc[0] & 0xff) << 8) | (dataSrc[1] & 0xff));
        }
        return result;
    }
}
