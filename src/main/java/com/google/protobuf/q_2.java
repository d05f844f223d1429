package com.google.protobuf;

/**
 * Minified name of protobuf's UnsafeUtil: b and c tell whether unsafe buffer and array access is
 * available, d is the byte-array base offset, c() reads a byte and d() a long; hands on to the
 * served UnsafeUtil.
 */
public final class q_2 {
    public static final boolean b = UnsafeUtil.hasUnsafeByteBufferOperations();
    public static final boolean c = UnsafeUtil.hasUnsafeArrayOperations();
    public static final long d = UnsafeUtil.BYTE_ARRAY_BASE_OFFSET;

    private q_2() {
    }

    public static byte c(byte[] target, long offset) {
        return UnsafeUtil.getByte(target, offset);
    }

    public static long d(byte[] target, long offset) {
        return UnsafeUtil.getLong(target, offset);
    }
}
