package app.utf8;

import com.google.protobuf.q_2;

/**
 * UTF-8 validation. Selects the fast-path implementation at static init time based on what
 * the current JVM exposes.
 */
public final class Utf8Util {

    /** Static dispatcher — picks the fast path when the JVM provides it. */
    public static final Utf8Processor processor =
            q_2.c && q_2.b
                    ? new UnsafeUtf8Processor()
                    : new SafeUtf8Processor();

    // --- Internals --- //

    /**
     * Returns the partial state for a sequence whose lead byte sits at {@code pos - 1} and whose
     * remaining bytes run up to {@code limit}, or -1 if those bytes are out of range.
     */
    public static int partialState(byte[] data, int pos, int limit) {
        // The lead byte sits at pos - 1, so pos must be at least 1. limit - pos counts the
        // trailing bytes already in range and must be 0, 1 or 2.
        byte b1 = data[pos - 1];
        switch (limit - pos) {
            case 0:
                // Lead bytes 0xF5 to 0xFF compare above (byte) 0xF4 as signed bytes and can never
                // start a sequence. Otherwise the state is the sign-extended lead byte; for
                // example, 0xE2 gives -30.
                return b1 > (byte) 0xF4 ? -1 : b1;
            case 1:
                return combine2(b1, data[pos]);
            case 2:
                return combine3(b1, data[pos], data[pos + 1]);
            default:
                throw new AssertionError();
        }
    }

    /**
     * Packs a lead byte and one trailing byte into a partial state. If the lead byte is above
     * 0xF4 or the second byte is not a trailing UTF-8 byte, returns -1.
     */
    public static int combine2(int b1, int b2) {
        // Bytes are signed, so the trailing bytes 0x80 to 0xBF are -128 to -65. One upper-bound
        // test therefore rejects both ASCII and 0xC0 to 0xFF. Only the lead byte's cap is applied
        // here; the finer lead and second-byte rules run when the state is resumed.
        if (b1 > (byte) 0xF4 || b2 > (byte) 0xBF) {
            // -1 is never a valid state, because its low byte would be the lead 0xFF, which is
            // rejected.
            return -1;
        }
        // byte2 is stored inverted so that on resume ~(state >> 8) is 0 when no byte2 was saved.
        // Example: 0xE2 and 0x82 give 0xFFFFFFE2 ^ 0xFFFF8200 = 0x00007DE2, and (byte) ~0x7D is
        // 0x82.
        return b1 ^ (b2 << 8);
    }

    /**
     * Packs a lead byte and two trailing bytes into a partial state. If the lead byte is above
     * 0xF4 or the other bytes are not trailing UTF-8 bytes, returns -1.
     */
    public static int combine3(int b1, int b2, int b3) {
        if (b1 > (byte) 0xF4 || b2 > (byte) 0xBF || b3 > (byte) 0xBF) {
            return -1;
        }
        // byte3 is kept as is. A trailing byte is never 0, so (byte) (state >> 16) == 0 means
        // byte3 is absent. Example: 0xF0, 0x90, 0x80 give 0xFF806FF0, from which 0xF0, ~0x6F =
        // 0x90 and 0x80 come back.
        return b1 ^ (b2 << 8) ^ (b3 << 16);
    }

    // --- Abstraction of fast/safe-path --- //

    /**
     * Abstract processor of UTF-8.
     */
    public abstract static class Utf8Processor {
        /**
         * Validate UTF-8 bytes.
         *
         * @param state previous state if decoding is already started. 0 if at the start.
         * @param buffer byte array to be decoded
         * @param pos byte array position where decoding starts (inclusive)
         * @param limit byte array position where decoding ends (exclusive)
         * @return -1 if the sequence is ill-formed, 0 if it ends on a complete sequence,
         *         otherwise the partial state of the unfinished sequence.
         */
        public abstract int validateUtf8(int state, byte[] buffer, int pos, int limit);
    }

    /**
     * Performs UTF-8 validation operations through unsafe array access.
     */
    public static final class UnsafeUtf8Processor extends Utf8Processor {

        /**
         * Returns the partial state for a lead byte followed by {@code remaining} bytes
         * starting at {@code offset}.
         */
        public static int unsafePartialState(byte[] buffer, int byte1, long offset, int remaining) {
            // remaining counts the bytes after the lead that are still in range, starting at
            // offset; only 0, 1 or 2 can occur.
            switch (remaining) {
                case 0:
                    return byte1 > (byte) 0xF4 ? -1 : byte1;
                case 1:
                    return combine2(byte1, q_2.c(buffer, offset));
                case 2:
                    return combine3(byte1, q_2.c(buffer, offset), q_2.c(buffer, offset + 1L));
                default:
                    throw new AssertionError();
            }
        }

        /**
         * An optimized implementation for validating UTF-8 byte arrays.
         */
        @Override
        public int validateUtf8(int state, byte[] buffer, int index, int limit) {
            // A negative index, a negative limit or a limit beyond buffer.length sets the sign bit
            // of the OR.
            if ((index | limit | (buffer.length - limit)) < 0) {
                throw new ArrayIndexOutOfBoundsException(
                        String.format("Array length=%d, index=%d, limit=%d", buffer.length, index, limit));
            }
            // offset and offsetLimit differ from index and limit by the same q_2.d, so offsetLimit
            // - offset equals limit - index.
            long offset = q_2.d + index;
            final long offsetLimit = q_2.d + limit;

            // A nonzero state holds the lead byte in its low byte and up to two more saved bytes
            // above it.
            if (state != 0) {
                // The previous call ended inside a sequence; finish it first.
                if (offset >= offsetLimit) {
                    // Nothing new to read, so the state is unchanged.
                    return state;
                }
                byte byte1 = (byte) state;
                // With the signed compare, leads 0x80 to 0xDF land here, and 0x80 to 0xC1 are then
                // rejected by the 0xC2 test.
                if (byte1 < (byte) 0xE0) {
                    // Two-byte form.
                    if (byte1 < (byte) 0xC2
                            // Simulate consuming the trailing byte.
                            || q_2.c(buffer, offset++) > (byte) 0xBF) {
                        return -1;
                    }
                } else if (byte1 < (byte) 0xF0) {
                    // Three-byte form.
                    // Get byte2 from saved state or from the input.
                    byte byte2 = (byte) ~(state >> 8);
                    // byte2 is 0 when the state held only the sign-extended lead, so state >> 8
                    // was all ones.
                    if (byte2 == 0) {
                        byte2 = q_2.c(buffer, offset++);
                        // If the input ends right after byte2, the lead and byte2 are saved, and
                        // the 0xE0 and 0xED rules run on the next call.
                        if (offset >= offsetLimit) {
                            return combine2(byte1, byte2);
                        }
                    }
                    if (byte2 > (byte) 0xBF
                            || ((byte1 == (byte) 0xE0) && byte2 < (byte) 0xA0)
                            || ((byte1 == (byte) 0xED) && byte2 >= (byte) 0xA0)
                            // Simulate consuming the trailing byte.
                            || q_2.c(buffer, offset++) > (byte) 0xBF) {
                        return -1;
                    }
                } else {
                    // Four-byte form; byte2 and byte3 may already be held in the state.
                    byte byte2 = (byte) ~(state >> 8);
                    byte byte3 = 0;
                    if (byte2 == 0) {
                        byte2 = q_2.c(buffer, offset++);
                        if (offset >= offsetLimit) {
                            return combine2(byte1, byte2);
                        }
                    } else {
                        // byte2 was saved, so the state came from combine2 or combine3. Bits 16 to
                        // 23 are 0 after combine2, so byte3 is then read from the input.
                        byte3 = (byte) (state >> 16);
                    }
                    if (byte3 == 0) {
                        byte3 = q_2.c(buffer, offset++);
                        if (offset >= offsetLimit) {
                            return combine3(byte1, byte2, byte3);
                        }
                    }
                    // For 0xF0 the shifted lead is 0: byte2 0x90 to 0xBF gives 0 to 47 and passes,
                    // while 0x80 gives -16 and fails. For 0xF4 the lead adds 0x40000000, so only
                    // byte2 below 0x90 stays under 2^30. Leads above 0xF4 give 0x50000000 or more,
                    // or a negative value, and fail too.
                    if (byte2 > (byte) 0xBF
                            // Rejects overlong forms and code points above U+10FFFF.
                            || ((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30 != 0
                            || byte3 > (byte) 0xBF
                            // Simulate consuming the trailing byte.
                            || q_2.c(buffer, offset++) > (byte) 0xBF) {
                        return -1;
                    }
                }
            }

            // With 16+ bytes left, count the leading ASCII run, eight bytes at a time after the
            // first (offset & 7) bytes.
            int remaining = (int) (offsetLimit - offset);
            int asciiCount = 0;
            // With fewer than 16 bytes left, the word scan is skipped and the byte loop below
            // handles every byte.
            if (remaining >= 16) {
                int unaligned = (int) offset & 7;
                long scan = offset;
                int j = unaligned;
                // This checks the first unaligned bytes one at a time. If j > 0 afterwards, a
                // non-ASCII byte stopped the scan early, and only the bytes before it count.
                while (j > 0 && q_2.c(buffer, scan++) >= 0) {
                    j--;
                }
                if (j > 0) {
                    asciiCount = unaligned - j;
                } else {
                    int left = remaining - unaligned;
                    // The mask keeps each byte's top bit, so 0 means all eight bytes are ASCII.
                    // Example: remaining 20 and unaligned 3, then one ASCII word and a non-ASCII
                    // one, leaves left at 9 and asciiCount at 11.
                    while (left >= 8 && (q_2.d(buffer, scan) & 0x8080808080808080L) == 0L) {
                        scan += 8L;
                        left -= 8;
                    }
                    asciiCount = remaining - left;
                }
            }
            // Bytes in the word that stopped the scan are not counted; they are rechecked one at a
            // time below.
            remaining -= asciiCount;
            offset += asciiCount;

            while (true) {
                // Skip ASCII bytes until a lead byte shows up.
                byte byte1 = 0;
                // remaining is tested before each read, so no byte past the limit is read. offset
                // also moves past the lead byte, whose count is taken off just below.
                while (remaining > 0 && (byte1 = q_2.c(buffer, offset++)) >= 0) {
                    remaining--;
                }
                // The input ran out on ASCII or had nothing left, so it ends on a complete
                // sequence.
                if (remaining == 0) {
                    return 0;
                }
                remaining--;

                if (byte1 < (byte) 0xE0) {
                    // Two-byte form.
                    if (remaining == 0) {
                        // A lone lead at the end becomes the state without the 0xC2 check; leads
                        // 0x80 to 0xC1 are rejected on resume.
                        return byte1;
                    }
                    remaining--;
                    if (byte1 < (byte) 0xC2
                            || q_2.c(buffer, offset++) > (byte) 0xBF) {
                        return -1;
                    }
                } else if (byte1 < (byte) 0xF0) {
                    // Three-byte form.
                    if (remaining < 2) {
                        // Fewer than two trailing bytes are left. What is there gets saved, and
                        // offset already points just past the lead.
                        return unsafePartialState(buffer, byte1, offset, remaining);
                    }
                    remaining -= 2;
                    byte byte2 = q_2.c(buffer, offset++);
                    if (byte2 > (byte) 0xBF
                            // overlong encodings
                            || ((byte1 == (byte) 0xE0) && byte2 < (byte) 0xA0)
                            // unicode surrogates
                            || ((byte1 == (byte) 0xED) && byte2 >= (byte) 0xA0)
                            || q_2.c(buffer, offset++) > (byte) 0xBF) {
                        return -1;
                    }
                } else {
                    // Four-byte form.
                    if (remaining < 3) {
                        return unsafePartialState(buffer, byte1, offset, remaining);
                    }
                    remaining -= 3;
                    byte byte2 = q_2.c(buffer, offset++);
                    if (byte2 > (byte) 0xBF
                            // Rejects overlong forms and code points above U+10FFFF.
                            || ((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30 != 0
                            || q_2.c(buffer, offset++) > (byte) 0xBF
                            || q_2.c(buffer, offset++) > (byte) 0xBF) {
                        return -1;
                    }
                }
            }
        }
    }

    /**
     * A UTF-8 processor using plain array access, with partial-input handling.
     */
    public static final class SafeUtf8Processor extends Utf8Processor {

        /**
         * This follows the same steps as UnsafeUtf8Processor.validateUtf8, using plain indexing
         * and no up-front range check. Only bytes actually read are bounds-checked, by the array
         * access itself.
         */
        @Override
        public int validateUtf8(int state, byte[] buffer, int index, int limit) {
            // The previous call ended inside a sequence; finish it first.
            if (state != 0) {
                if (index >= limit) {
                    // Nothing new to read, so the state is unchanged.
                    return state;
                }
                byte byte1 = (byte) state;
                if (byte1 < (byte) 0xE0) {
                    // Two-byte form.
                    if (byte1 < (byte) 0xC2
                            // Simulate consuming the trailing byte.
                            || buffer[index++] > (byte) 0xBF) {
                        return -1;
                    }
                } else if (byte1 < (byte) 0xF0) {
                    // Three-byte form.

                    // Get byte2 from saved state or from the input.
                    byte byte2 = (byte) ~(state >> 8);
                    if (byte2 == 0) {
                        byte2 = buffer[index++];
                        if (index >= limit) {
                            return combine2(byte1, byte2);
                        }
                    }
                    if (byte2 > (byte) 0xBF
                            || ((byte1 == (byte) 0xE0) && byte2 < (byte) 0xA0)
                            || ((byte1 == (byte) 0xED) && byte2 >= (byte) 0xA0)
                            // Simulate consuming the trailing byte.
                            || buffer[index++] > (byte) 0xBF) {
                        return -1;
                    }
                } else {
                    // Four-byte form; byte2 and byte3 may already be held in the state.
                    byte byte2 = (byte) ~(state >> 8);
                    byte byte3 = 0;
                    if (byte2 == 0) {
                        byte2 = buffer[index++];
                        if (index >= limit) {
                            return combine2(byte1, byte2);
                        }
                    } else {
                        byte3 = (byte) (state >> 16);
                    }
                    if (byte3 == 0) {
                        byte3 = buffer[index++];
                        if (index >= limit) {
                            return combine3(byte1, byte2, byte3);
                        }
                    }
                    if (byte2 > (byte) 0xBF
                            // Rejects overlong forms and code points above U+10FFFF.
                            || ((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30 != 0
                            || byte3 > (byte) 0xBF
                            // Simulate consuming the trailing byte.
                            || buffer[index++] > (byte) 0xBF) {
                        return -1;
                    }
                }
            }

            // Skip the leading run of ASCII bytes.
            while (index < limit && buffer[index] >= 0) {
                index++;
            }

            // Later ASCII runs are skipped one byte at a time by the continue below.
            while (index < limit) {
                int byte1 = buffer[index++];
                if (byte1 >= 0) {
                    // ASCII byte.
                    continue;
                }

                if (byte1 < (byte) 0xE0) {
                    // Two-byte form.
                    if (index >= limit) {
                        // A lead with no trailing byte becomes the state; 0x80 to 0xC1 are
                        // rejected only when it is resumed.
                        return byte1;
                    }
                    if (byte1 < (byte) 0xC2
                            || buffer[index++] > (byte) 0xBF) {
                        return -1;
                    }
                } else if (byte1 < (byte) 0xF0) {
                    // Three-byte form.
                    if (index >= limit - 1) {
                        // index is just past the lead, so fewer than two trailing bytes remain;
                        // partialState reads the lead at index - 1.
                        return partialState(buffer, index, limit);
                    }
                    int byte2 = buffer[index++];
                    if (byte2 > (byte) 0xBF
                            // overlong encodings
                            || ((byte1 == (byte) 0xE0) && byte2 < (byte) 0xA0)
                            // unicode surrogates
                            || ((byte1 == (byte) 0xED) && byte2 >= (byte) 0xA0)
                            || buffer[index++] > (byte) 0xBF) {
                        return -1;
                    }
                } else {
                    // Four-byte form.
                    if (index >= limit - 2) {
                        // Fewer than three trailing bytes remain.
                        return partialState(buffer, index, limit);
                    }
                    int byte2 = buffer[index++];
                    if (byte2 > (byte) 0xBF
                            // Rejects overlong forms and code points above U+10FFFF.
                            || ((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30 != 0
                            || buffer[index++] > (byte) 0xBF
                            || buffer[index++] > (byte) 0xBF) {
                        return -1;
                    }
                }
            }

            return 0;
        }
    }
}
