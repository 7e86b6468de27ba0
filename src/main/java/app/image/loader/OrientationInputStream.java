/*
 * Wraps an image stream and splices a fixed EXIF block, ending in one orientation byte, in right
 * after the first two bytes of the wrapped stream. position counts the bytes handed out or
 * skipped, and it picks the source of the next byte. Positions 0 and 1 come from the wrapped
 * stream, 2 through 30 from EXIF_HEADER, and 31 is the orientation. From 32 on, the wrapped stream
 * resumes exactly where it left off, since the inserted bytes consume nothing from it.
 */
package app.image.loader;

import errors.ErrorReporter;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.compose.util.ComposeHelpers;

public final class OrientationInputStream extends FilterInputStream {
   public static final byte[] EXIF_HEADER;
   /**
    * This is the header length plus the two leading bytes taken from the wrapped stream, 31 here;
    * it is also the position at which the orientation byte is emitted.
    */
   public static final int EXIF_HEADER_SIZE;
   public final byte orientation;
   public int position;

   static {
      // APP1 segment with a single EXIF orientation entry; the orientation value follows it
      byte[] header = new byte[]{(byte)-1, (byte)-31, (byte)0, (byte)28, (byte)69, (byte)120, (byte)105, (byte)102, (byte)0, (byte)0, (byte)77, (byte)77, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)8, (byte)0, (byte)1, (byte)1, (byte)18, (byte)0, (byte)2, (byte)0, (byte)0, (byte)0, (byte)1, (byte)0};
      EXIF_HEADER = header;
      EXIF_HEADER_SIZE = header.length + 2;
   }

   public OrientationInputStream(InputStream in, int orientation) {
      super(in);
      // Only -1 through 8 is accepted; any other value goes to
      // ErrorReporter.reportInvalidArgument, and the constructor then throws a
      // NullPointerException through throw null.
      if(orientation >= -1 && orientation <= 8) {
         this.orientation = (byte)orientation;
      } else {
         ErrorReporter.reportInvalidArgument(ComposeHelpers.concatIntSuffix(orientation, "Cannot add invalid orientation: "));
         throw null;
      }
   }

   /**
    * Marking and resetting are refused because position only moves forward and cannot be restored
    * to match an earlier point in the spliced output.
    */
   public void mark(int readLimit) {
      throw new UnsupportedOperationException();
   }

   public boolean markSupported() {
      return false;
   }

   public int read(byte[] buffer, int offset, int length) throws IOException {
      int pos = this.position;
      int count = EXIF_HEADER_SIZE;
      // Each call serves bytes from only one source, so a read never crosses a boundary. For
      // example, at position 2 with length 100 it copies the 29 header bytes and returns 29, and
      // the next call returns only the orientation byte.
      if(pos > count) {
         count = super.read(buffer, offset, length);
      } else if(pos == count) {
         buffer[offset] = this.orientation;
         count = 1;
      } else if(pos < 2) {
         // Before the splice only 2 - pos bytes are requested, so the wrapped stream's leading two
         // bytes end exactly where the header begins.
         count = super.read(buffer, offset, 2 - pos);
      } else {
         int copied = Math.min(count - pos, length);
         System.arraycopy(EXIF_HEADER, this.position - 2, buffer, offset, copied);
         count = copied;
      }

      // End of stream (-1) and zero-length reads leave position unchanged.
      if(count > 0) {
         this.position += count;
      }

      return count;
   }

   public void reset() {
      throw new UnsupportedOperationException();
   }

   public long skip(long count) throws IOException {
      long skipped = super.skip(count);
      // Skipped bytes advance position just as read bytes do; the skip itself always goes to the
      // wrapped stream, whatever the position.
      if(skipped > 0L) {
         this.position = (int)(this.position + skipped);
      }

      return skipped;
   }

   public int read() throws IOException {
      int pos = this.position;
      int value;
      // Single-byte reads follow the same position map as the array read. Header bytes are masked
      // with 255 so that a negative byte comes back as a value from 0 to 255 rather than being
      // mistaken for end of stream.
      if(pos >= 2) {
         int size = EXIF_HEADER_SIZE;
         if(pos <= size) {
            if(pos == size) {
               value = this.orientation;
            } else {
               value = EXIF_HEADER[pos - 2] & 255;
            }
         } else {
            value = super.read();
         }
      } else {
         value = super.read();
      }

      if(value != -1) {
         ++this.position;
      }

      return value;
   }
}
