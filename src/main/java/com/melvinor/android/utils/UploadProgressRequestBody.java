package com.melvinor.android.utils;

import c.d_2;
import c.l;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.v;

/**
 * Wraps another body, passing its length and type through and reporting write progress to a
 * listener.
 */
public class UploadProgressRequestBody extends ab {

   private final ab requestBody;
   private final ProgressListener progressListener;

   public UploadProgressRequestBody(ab requestBody) {
      this.requestBody = requestBody;
      progressListener = getDefaultProgressListener();
   }

   /**
    * Prints to standard output; percent uses integer division, e.g. 512 of 2048 bytes prints 25.
    */
   private ProgressListener getDefaultProgressListener() {
      return new ProgressListener() {
         @Override
         public void update(long bytesRead, long contentLength) {
            System.out.println("bytesRead: " + bytesRead);
            System.out.println("contentLength: " + contentLength);
            System.out.format("%d%% done\n", (100 * bytesRead) / contentLength);
         }
      };
   }

   /**
    * Returns -1 when the wrapped body's length cannot be read, after printing the stack trace.
    */
   @Override
   public long contentLength() {
      try {
         return requestBody.contentLength();
      } catch (IOException e) {
         e.printStackTrace();
      }
      return -1;
   }

   @Override
   public v contentType() {
      return requestBody.contentType();
   }

   @Override
   public void writeTo(d_2 sink) throws IOException {
      if (progressListener == null) {
         requestBody.writeTo(sink);
         return;
      }
      // Wrap the sink's output stream so written bytes are reported to the listener
      d_2 bufferedSink = l.a(l.a(new ProgressOutputStream(sink.d(), progressListener, contentLength())));
      requestBody.writeTo(bufferedSink);
      bufferedSink.flush();
   }

   public interface ProgressListener {
      void update(long bytesRead, long contentLength);
   }

}
