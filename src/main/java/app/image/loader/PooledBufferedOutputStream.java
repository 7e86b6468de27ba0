/*
 * Buffers writes to a FileOutputStream in a byte array borrowed from a ByteArrayPool. The array is
 * written out whenever it fills and on each flush. close flushes, closes the file stream and then
 * returns the array to the pool and drops it, so no write may follow close. count is the number of
 * pending bytes at the front of the array.
 */
package app.image.loader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import pool.ByteArrayPool;

public final class PooledBufferedOutputStream extends OutputStream {
   public byte[] buffer;
   public int count;
   public final FileOutputStream out;
   public final ByteArrayPool pool;

   public PooledBufferedOutputStream(FileOutputStream out, ByteArrayPool pool) {
      this.out = out;
      this.pool = pool;
      // The array is requested at 65536 bytes; every later full-buffer check uses the array's
      // actual length.
      this.buffer = (byte[])pool.get(byte[].class, 65536);
   }

   public void close() throws IOException {
      OutputStream stream = this.out;

      // The file stream is closed even when the flush throws.
      try {
         this.flush();
      } finally {
         stream.close();
      }

      byte[] pooled = this.buffer;
      if(pooled != null) {
         this.pool.put(pooled);
         // Nulling the field keeps a second close from returning the same array to the pool twice.
         this.buffer = null;
      }

   }

   public void flush() throws IOException {
      int pending = this.count;
      OutputStream stream = this.out;
      if(pending > 0) {
         stream.write(this.buffer, 0, pending);
         this.count = 0;
      }

      stream.flush();
   }

   public void write(int value) throws IOException {
      byte[] target = this.buffer;
      int index = this.count;
      int newCount = index + 1;
      this.count = newCount;
      target[index] = (byte)value;
      // A full buffer is written out at once, so count stays below the buffer length between
      // calls.
      if(newCount == target.length) {
         if(newCount <= 0) {
            return;
         }

         this.out.write(target, 0, newCount);
         this.count = 0;
      }

   }

   public void write(byte[] data) throws IOException {
      this.write(data, 0, data.length);
   }

   public void write(byte[] data, int offset, int length) throws IOException {
      int written = 0;

      // A zero-length write still runs the loop once, copies nothing and ends.
      do {
         int remaining = length - written;
         int start = offset + written;
         int pending = this.count;
         OutputStream stream = this.out;
         // nothing buffered and the rest fills a whole buffer: write it straight through
         if(pending == 0 && remaining >= this.buffer.length) {
            stream.write(data, start, remaining);
            return;
         }

         // Otherwise only what fits is copied. For example, with 100 bytes pending and 70000 to
         // write into 65536 bytes, 65436 are copied and the full buffer is written out; the next
         // pass then buffers the remaining 4564.
         remaining = Math.min(remaining, this.buffer.length - pending);
         System.arraycopy(data, start, this.buffer, this.count, remaining);
         start = this.count;
         this.count = start + remaining;
         written += remaining;
         pending = this.count;
         byte[] target = this.buffer;
         if(pending == target.length && pending > 0) {
            stream.write(target, 0, pending);
            this.count = 0;
         }
      } while(written < length);
   }
}
