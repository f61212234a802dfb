package unnamed;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ByteArrayOutputStream implementation which uses a ByteArrayPool for its
 * underlying byte array. It reuses its backing byte[] and, when growing,
 * doubles the required size to limit the number of allocations. The write
 * methods are synchronized.
 */

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {

   private final ByteArrayPool pool;

   /**
    * Constructs a new PooledByteArrayOutputStream with the given initial size,
    * at least 256 bytes. If more bytes are written to this instance, the
    * underlying byte array will expand.
    */
   public PooledByteArrayOutputStream(ByteArrayPool pool, int initialSize) {
      this.pool = pool;
      this.buf = this.pool.getBuf(Math.max(initialSize, 256));
   }

   /**
    * Closes this ByteArrayOutputStream and returns the buffer memory to the
    * ByteArrayPool.
    */
   @Override
   public final void close() throws IOException {
      // buf is nulled after being returned, so finalize passes null rather than the same array
      // again. No write is allowed after close.
      pool.returnBuf(buf);
      buf = null;
      super.close();
   }

   @Override
   public final void finalize() {
      // Hands the buffer back when the stream was never closed.
      pool.returnBuf(this.buf);
   }

   /**
    * Ensures there is enough space in the buffer for the given number of
    * additional bytes.
    */
   private void ensureCapacity(int additionalCapacity) {
      // Can we fit the new data in the current buffer?
      if (count + additionalCapacity <= buf.length) {
         return;
      }

      // Expand the current buffer size to accommodate the new data.
      byte[] newBuf = pool.getBuf((count + additionalCapacity) * 2);
      System.arraycopy(buf, 0, newBuf, 0, count);
      pool.returnBuf(buf);
      buf = newBuf;
   }

   @Override
   public final synchronized void write(byte[] buffer, int offset, int len) {
      // Growing here first means the superclass never reallocates buf itself outside the pool.
      ensureCapacity(len);
      super.write(buffer, offset, len);
   }

   @Override
   public final synchronized void write(int oneByte) {
      ensureCapacity(1);
      super.write(oneByte);
   }
}
