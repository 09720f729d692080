package com.xiaomi.push;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import app.core.StringDecoder;

public final class ProtoOutputStream {

    public final byte[] buffer; // 内部缓冲区
    public final int limit; // 缓冲区最大容量
    public int position; // 当前写入位置
    public final OutputStream out; // 底层输出流，可为空，用于直接写入byte[]数组

    public ProtoOutputStream(byte[] buffer, int offset, int length) {
        this.out = null; // 直接写入数组，不需要输出流
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public ProtoOutputStream(OutputStream out, byte[] buffer) {
        this.out = out;
        this.buffer = buffer;
        this.position = 0;
        this.limit = buffer.length;
    }

    /**
     * 创建默认4096大小缓冲区的输出流实例
     *
     * @param out 输出流
     * @return ProtoOutputStream 实例
     */
    public static ProtoOutputStream newInstance(OutputStream out) {
        return ProtoOutputStream.newInstance(out, 4096);
    }

    /**
     * 创建指定大小缓冲区的输出流实例
     *
     * @param out        输出流
     * @param bufferSize 缓冲区大小
     * @return ProtoOutputStream 实例
     */
    public static ProtoOutputStream newInstance(OutputStream out, int bufferSize) {
        return new ProtoOutputStream(out, new byte[bufferSize]);
    }

    /**
     * 使用指定字节数组创建输出流实例
     *
     * @param buf    缓冲区
     * @param offset 起始偏移量
     * @param length 长度
     * @return ProtoOutputStream 实例
     */
    public static ProtoOutputStream newInstance(byte[] buf, int offset, int length) {
        return new ProtoOutputStream(buf, offset, length);
    }

    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return ProtoOutputStream.computeRawVarint32Size(value);
        }
        // 负数按64位varint编码，固定占10字节
        return 10;
    }

    /**
     * 计算带标签的32位整数字段长度
     *
     * @param fieldNumber 字段编号
     * @param value       字段值
     * @return 总字节长度
     */
    public static int computeInt32Size(int fieldNumber, int value) {
        return ProtoOutputStream.computeTagSize(fieldNumber)
                + ProtoOutputStream.computeInt32SizeNoTag(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return ProtoOutputStream.computeTagSize(fieldNumber)
                + ProtoOutputStream.computeInt64SizeNoTag(value);
    }

    /**
     * 计算带标签的字节序列字段长度
     *
     * @param fieldNumber 字段编号
     * @param value       字节序列
     * @return 总字节长度
     */
    public static int computeBytesSize(int fieldNumber, ByteSequence value) {
        return ProtoOutputStream.computeTagSize(fieldNumber)
                + ProtoOutputStream.computeBytesSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, ProtoMessage value) {
        return ProtoOutputStream.computeTagSize(fieldNumber)
                + ProtoOutputStream.computeMessageSizeNoTag(value);
    }

    /**
     * 计算带标签的字符串字段长度
     *
     * @param fieldNumber 字段编号
     * @param value       字符串
     * @return 总字节长度
     */
    public static int computeStringSize(int fieldNumber, String value) {
        return ProtoOutputStream.computeTagSize(fieldNumber)
                + ProtoOutputStream.computeStringSizeNoTag(value);
    }

    /**
     * 计算带标签的布尔字段长度
     *
     * @param fieldNumber 字段编号
     * @param value       布尔值
     * @return 总字节长度（标签 + 1字节）
     */
    public static int computeBoolSize(int fieldNumber, boolean value) {
        return ProtoOutputStream.computeTagSize(fieldNumber)
                + ProtoOutputStream.computeBoolSizeNoTag(value);
    }

    public static int computeInt64SizeNoTag(long value) {
        return ProtoOutputStream.computeRawVarint64Size(value);
    }

    /**
     * 计算字节序列字段数据部分长度（不含标签）
     *
     * @param value 字节序列
     * @return 数据部分长度
     */
    public static int computeBytesSizeNoTag(ByteSequence value) {
        return ProtoOutputStream.computeRawVarint32Size(value.size()) + value.size();
    }

    public static int computeMessageSizeNoTag(ProtoMessage value) {
        int messageSize = value.computeSize();
        return computeRawVarint32Size(messageSize) + messageSize;
    }

    /**
     * 计算字符串字段数据部分长度（不含标签）
     *
     * @param value 字符串
     * @return 数据部分长度
     */
    public static int computeStringSizeNoTag(String value) {
        try {
            byte[] bytes = value.getBytes(StringDecoder.decode(""));
            return computeRawVarint32Size(bytes.length) + bytes.length;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
    }

    /**
     * 计算布尔字段数据部分长度（不含标签）
     *
     * @param value 布尔值
     * @return 数据部分长度（1字节）
     */
    public static int computeBoolSizeNoTag(boolean value) {
        return 1; // 布尔值占用 1 字节
    }

    public static int computeUInt32SizeNoTag(int value) {
        return computeRawVarint32Size(value);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    public static int computeUInt64SizeNoTag(long value) {
        return computeRawVarint64Size(value);
    }

    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(WireFormat.makeTag(fieldNumber, 0));
    }

    public static int computeRawVarint64Size(long value) {
        if ((value & (0xffffffffffffffffL << 7)) == 0) {
            return 1;
        }
        if ((value & (0xffffffffffffffffL << 14)) == 0) {
            return 2;
        }
        if ((value & (0xffffffffffffffffL << 21)) == 0) {
            return 3;
        }
        if ((value & (0xffffffffffffffffL << 28)) == 0) {
            return 4;
        }
        if ((value & (0xffffffffffffffffL << 35)) == 0) {
            return 5;
        }
        if ((value & (0xffffffffffffffffL << 42)) == 0) {
            return 6;
        }
        if ((value & (0xffffffffffffffffL << 49)) == 0) {
            return 7;
        }
        if ((value & (0xffffffffffffffffL << 56)) == 0) {
            return 8;
        }
        if ((value & (0xffffffffffffffffL << 63)) == 0) {
            return 9;
        }
        return 10;
    }

    public static int computeRawVarint32Size(int value) {
        if ((value & (0xffffffff << 7)) == 0) {
            return 1;
        }
        if ((value & (0xffffffff << 14)) == 0) {
            return 2;
        }
        if ((value & (0xffffffff << 21)) == 0) {
            return 3;
        }
        if ((value & (0xffffffff << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    public int spaceLeft() {
        if (out != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }
        return limit - position; // 剩余可写空间
    }

    public void checkNoSpaceLeft() {
        if (spaceLeft() != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * 刷新缓冲区，将内容写入底层输出流
     *
     * @throws IOException 写入异常
     */
    public void flush() throws IOException {
        if (out != null) {
            flushBuffer();
        }
    }

    public static class OutOfSpaceException extends IOException {
        public OutOfSpaceException() {
            super(StringDecoder.decode(""));
        }
    }

    /**
     * 写入单个字节到缓冲区
     *
     * @param value 字节值
     * @throws IOException 写入异常
     */
    public void writeRawByte(byte value) throws IOException {
        if (position == limit) {
            flushBuffer();
        }
        buffer[position++] = value;
    }

    /**
     * 写入单个字节（无标签）
     *
     * @param value 字节值
     * @throws IOException 写入异常
     */
    public void writeRawByteValue(int value) throws IOException {
        writeRawByte((byte) value);
    }

    /**
     * 写入原始字节数组
     *
     * @param value 字节数组
     * @throws IOException 写入异常
     */
    public void writeRawBytes(byte[] value) throws IOException {
        writeRawBytesRange(value, 0, value.length);
    }

    /**
     * 写入原始字节数组的指定范围
     *
     * @param value  字节数组
     * @param offset 起始偏移量
     * @param length 长度
     * @throws IOException 写入异常
     */
    public void writeRawBytesRange(final byte[] value, int offset, int length) throws IOException {
        if (limit - position >= length) {
            // 缓冲区足够，直接拷贝到缓冲区
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
            return;
        }

        // 缓冲区不足，分批写入
        int bytesWritten = limit - position;
        System.arraycopy(value, offset, buffer, position, bytesWritten);

        offset += bytesWritten;
        length -= bytesWritten;
        position = limit;
        flushBuffer();

        // 剩余部分处理
        if (length <= limit) {
            System.arraycopy(value, offset, buffer, 0, length);
            position = length;
        } else {
            // 特例：剩余长度超过缓冲区，直接写底层流
            out.write(value, offset, length);
        }
    }

    /**
     * 写入无标签的int32字段
     *
     * @param value 要写入的值
     * @throws IOException 写入异常
     */
    public void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeInt64NoTag(value);
    }

    public void writeBytes(int fieldNumber, ByteSequence value) throws IOException {
        writeTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }

    public void writeMessage(int fieldNumber, ProtoMessage value) throws IOException {
        writeTag(fieldNumber, 2);
        writeMessageNoTag(value);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        writeBoolNoTag(value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public void writeInt64NoTag(long value) throws IOException {
        writeRawVarint64(value);
    }

    public void writeBytesNoTag(ByteSequence value) throws IOException {
        byte[] bytes = value.toByteArray();
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeMessageNoTag(ProtoMessage value) throws IOException {
        writeRawVarint32(value.getSerializedSize()); // 写入消息长度
        value.writeTo(this); // 写入消息内容
    }

    public void writeStringNoTag(String value) throws IOException {
        byte[] bytes = value.getBytes(StringDecoder.decode(""));
        writeRawVarint32(bytes.length); // 写入字符串长度
        writeRawBytes(bytes); // 写入字符串内容
    }

    public void writeBoolNoTag(boolean value) throws IOException {
        writeRawByteValue(value ? 1 : 0);
    }

    public void writeUInt32NoTag(int value) throws IOException {
        writeRawVarint32(value);
    }

    public void writeUInt64NoTag(long value) throws IOException {
        writeRawVarint64(value);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // 将字段编号和 WireType 组合成 Tag 值
        writeRawVarint32(WireFormat.makeTag(fieldNumber, wireType));
    }

    public void writeRawVarint64(long value) throws IOException {
        while (true) {
            // Varint 编码规则：低 7 位存数据，高位存续标志
            if ((value & ~0x7FL) == 0) {
                writeRawByteValue((int) value);
                return;
            } else {
                writeRawByteValue(((int) value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    public void writeRawVarint32(int value) throws IOException {
        while (true) {
            // Varint 编码规则：低 7 位存数据，高位存续标志
            if ((value & ~0x7F) == 0) {
                writeRawByteValue(value);
                return;
            } else {
                writeRawByteValue((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    /**
     * 内部方法：将缓冲区数据刷到底层输出流
     *
     * @throws IOException 写入异常
     */
    private void flushBuffer() throws IOException {
        if (out != null) {
            out.write(buffer, 0, position);
            position = 0;
        } else {
            throw new ProtoOutputStream.OutOfSpaceException();
        }
    }
}
