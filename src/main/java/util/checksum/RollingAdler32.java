/*
 * Extends Adler32 with a count of bytes fed, kept modulo 65521 in bSum. getValue subtracts 1 from
 * the low half and bSum from the high half, as if the running sum started at 0 rather than 1. With
 * one byte 5 fed, super gives A = 6 and B = 6, and getValue returns A = 5 and B = 5.
 */
package util.checksum;

import java.nio.ByteBuffer;
import java.util.zip.Adler32;

public final class RollingAdler32 extends Adler32 {
   public volatile int bSum;

   public long getValue() {
      long v = super.getValue();
      int b = (int)(v >>> 16);
      int a = this.adjust((int)(v & 65535L), 1);
      b = this.adjust(b, this.bSum);
      return ((long)b << 16 | (long)a) & 4294967295L;
   }

   /**
    * Clearing bSum along with the base state keeps getValue from subtracting a stale count.
    */
   public void reset() {
      super.reset();
      this.bSum = 0;
   }

   public void update(ByteBuffer buffer) {
      // Drains the buffer to its limit in 2048-byte chunks through update(byte[], int, int), so
      // bSum also counts these bytes.
      byte[] b = new byte[2048];

      while(true) {
         int len = Math.min(2048, buffer.remaining());
         if (len <= 0) {
            return;
         }

         buffer.get(b, 0, len);
         this.update(b, 0, len);
      }
   }

   public void update(byte[] b, int off, int len) {
      super.update(b, off, len);
      this.bSum = (int)(((long)this.bSum + (long)len) % 65521L);
   }

   public void update(byte[] b) {
      super.update(b);
      this.bSum = (int)(((long)this.bSum + (long)b.length) % 65521L);
   }

   public final void update(int b) {
      super.update(b);
      this.bSum = (int)(((long)this.bSum + 1L) % 65521L);
   }

   // Subtracts b from a modulo 65521, keeping the result non-negative.
   private int adjust(int a, int b) {
      a = (a - b) % 65521;
      if (a < 0) {
         a += 65521;
      }

      return a;
   }
}
