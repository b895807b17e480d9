package com.melvinor.android.utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes every byte on to the wrapped stream and reports the running count, with the total
 * expected, to the listener after each write.
 */
public class ProgressOutputStream extends OutputStream {

   private final OutputStream stream;
   private final UploadProgressRequestBody.ProgressListener listener;
   private final long total;
   private long totalWritten;

   public ProgressOutputStream(OutputStream stream, UploadProgressRequestBody.ProgressListener listener, long total) {
      this.stream = stream;
      this.listener = listener;
      this.total = total;
   }

   @Override
   public void write(int b) throws IOException {
      stream.write(b);
      totalWritten++;
      listener.update(totalWritten, total);
   }

   @Override
   public void write(byte[] b, int off, int len) throws IOException {
      stream.write(b, off, len);
      totalWritten += len;
      listener.update(totalWritten, total);
   }

   @Override
   public void flush() throws IOException {
      stream.flush();
   }

   @Override
   public void close() throws IOException {
      stream.close();
   }
}
