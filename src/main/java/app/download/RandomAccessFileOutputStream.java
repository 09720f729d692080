/*
 * Adapts a RandomAccessFile to the OutputStream interface, sizing the target file up front and
 * letting callers seek before writing, so data can be written at any offset.
 */
package app.download;

import app.util.IoUtils;
import app.core.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class RandomAccessFileOutputStream extends OutputStream {
    public RandomAccessFile file;

    public RandomAccessFileOutputStream(File file, int size) throws IOException {
        try{
            this.file = new RandomAccessFile(file, StringDecoder.decode(""));
            // setLength fixes the file at size bytes, truncating or extending it; if this fails
            // the opened file is closed before rethrowing so the handle does not leak.
            this.file.setLength(size);

        }catch(FileNotFoundException e){
            // On FileNotFoundException the file was never opened, so there is nothing to close.
            throw e;
        }catch(IOException e){
            IoUtils.closeQuietly(this.file);
            throw e;
        }
    }

    public void seek(long position) throws IOException {
        file.seek(position);
    }

    @Override
    public void close() throws IOException {
        file.close();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        file.write(buffer, offset, length);
    }

    @Override
    public void write(int oneByte) throws IOException {
        // Each single-byte write allocates a one-byte array, so bulk data should go through the
        // array overload.
        byte buffer[] = new byte[1];
        buffer[0] = (byte)oneByte;
        write(buffer, 0, 1);
    }

}
