/*
 * Byte and text helpers over segmented packet buffers. readAllBytes copies a packet's remaining
 * bytes into one array segment by segment, decodeString runs a charset decoder over a packet, and
 * encodeInto writes characters into a BufferWriter through a segment-filling loop for UTF-8 and a
 * CharsetEncoder for any other charset.
 */
package app.codec;

import app.buffer.BufferOps;
import app.buffer.BufferSegment;
import app.errors.ErrorReporter;
import app.form.CharsetCodecs;
import app.packet.BufferWriter;
import app.packet.CoroutineResult;
import app.text.AddressFormatter;
import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import kotlin.text.Charsets;

public abstract class PacketCodec {
   public static byte[] readAllBytes(CoroutineResult packet) {
      long remaining = packet.remaining();
      // Arrays are int-indexed, so more than Integer.MAX_VALUE remaining bytes is reported and
      // yields null instead of an array.
      if (remaining > 2147483647L) {
         ErrorReporter.report("Unable to convert to a ByteArray: packet is too big");
         return null;
      } else {
         int size = (int)remaining;
         int left = size;
         if (size == 0) {
            return BufferOps.EMPTY;
         } else {
            byte[] bytes = new byte[size];
            BufferSegment head = packet.head();
            // prepareRead asks for at least 1 readable byte at the head; a null segment skips the
            // copy, leaves left at size and ends in the EOFException below.
            BufferSegment segment = packet.prepareRead(1, head);
            if (segment != null) {
               int offset = 0;
               // the current segment is released on exit unless the packet has already moved past it
               boolean release = true;

               try {
                  while(true) {
                     // Each pass copies the smaller of what is still wanted and what lies between
                     // readPosition and limit; with left 10 and 4 readable, 4 are copied and 6
                     // remain for the next segment.
                     int count = Math.min(left, segment.limit - segment.readPosition);
                     ByteReader.readBytes(segment, bytes, offset, count);
                     left -= count;
                     offset += count;
                     if (left <= 0) {
                        break;
                     }

                     // release is false while nextSegment moves past the current segment, so the
                     // finally block recycles only a segment still held.
                     release = false;
                     segment = BufferOps.nextSegment(packet, segment);
                     if (segment == null) {
                        break;
                     }

                     release = true;
                  }
               } finally {
                  if (release) {
                     BufferOps.recycle(packet, segment);
                  }
               }
            }

            // Getting fewer bytes than remaining() promised raises an EOFException naming the
            // shortfall, thrown unchecked through sneakyThrow.
            if (left > 0) {
               throw sneakyThrow(new EOFException(AddressFormatter.format(left, "Premature end of stream: expected ", " bytes")));
            } else {
               return bytes;
            }
         }
      }
   }

   public static String decodeString(CoroutineResult packet, Charset charset) {
      CharsetDecoder decoder = charset.newDecoder();
      return CharsetCodecs.decodeAll(decoder, packet);
   }

   public static final void encodeInto(BufferWriter writer, CharSequence text, int start, int end, Charset charset) {
      if (charset == Charsets.UTF_8) {
         BufferSegment segment = writer.writableSegment(1);

         try {
            while(true) {
               // encodeChunk fills the free space between limit and writeLimit; a result of
               // 0x00030005 means 3 characters consumed and 5 bytes written.
               int result = BufferOps.encodeChunk(segment.data, text, start, end, segment.limit, segment.writeLimit);
               // upper half holds the characters consumed, lower half the bytes written
               int consumed = (short)(result >>> 16) & '\uffff';
               start += consumed;
               segment.advance((short)(result & '\uffff') & '\uffff');
               int needed;
               // No progress with text left means the next character did not fit, so a segment
               // with at least 8 free bytes is requested; otherwise 1 byte suffices, and 0 ends
               // the loop.
               if (consumed == 0 && start < end) {
                  needed = 8;
               } else if (start < end) {
                  needed = 1;
               } else {
                  needed = 0;
               }

               if (needed <= 0) {
                  return;
               }

               segment = BufferOps.appendSegment(writer, needed, segment);
            }
         } finally {
            // The writer is released on both the return path and the exception path.
            writer.release();
         }
      }

      // Reached only for charsets other than UTF-8, since the UTF-8 loop either returns or throws.
      CharsetEncoder encoder = charset.newEncoder();
      CharsetCodecs.encodeAll(encoder, writer, text, start, end);
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original checked exception propagates
      // unchanged, and the RuntimeException return type lets callers write throw.
      throw (T) thrown;
   }
}
