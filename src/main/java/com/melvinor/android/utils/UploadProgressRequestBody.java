/*
 * Wraps an OkHttp request body so that its upload reports progress. Content type and length come
 * straight from the wrapped body. writeTo sends the written bytes through a ProgressOutputStream,
 * which is given the listener and the total length. The constructor always installs a default
 * listener that prints byte counts and a percentage to standard output.
 */
package com.melvinor.android.utils;

import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class UploadProgressRequestBody extends RequestBody {

   private final RequestBody requestBody;
   private final ProgressListener progressListener;

   public UploadProgressRequestBody(RequestBody requestBody) {
      this.requestBody = requestBody;
      progressListener = getDefaultProgressListener();
   }

   private ProgressListener getDefaultProgressListener() {
      return new ProgressListener() {
         @Override
         public void update(long bytesRead, long contentLength) {
            System.out.println("bytesRead: " + bytesRead);
            System.out.println("contentLength: " + contentLength);
            // Multiplying before dividing keeps the integer result useful: 250 of 1000 bytes gives
            // 25000/1000 = 25, whereas 250/1000 would truncate to 0.
            System.out.format("%d%% done\n", (100 * bytesRead) / contentLength);
         }
      };
   }

   @Override
   public long contentLength() {
      try {
         return requestBody.contentLength();
      } catch (IOException e) {
         e.printStackTrace();
      }
      // An IOException from the wrapped body yields -1, which OkHttp treats as an unknown length.
      return -1;
   }

   @Override
   public MediaType contentType() {
      return requestBody.contentType();
   }

   @Override
   public void writeTo(BufferedSink sink) throws IOException {
      if (progressListener == null) {
         requestBody.writeTo(sink);
         return;
      }
      // Wrap the sink's output stream so written bytes are reported to the listener
      BufferedSink bufferedSink = Okio.buffer(Okio.sink(new ProgressOutputStream(sink.outputStream(), progressListener, contentLength())));
      requestBody.writeTo(bufferedSink);
      // The flush pushes bytes still held in the Okio buffer through to the real sink before
      // returning.
      bufferedSink.flush();
   }

   public interface ProgressListener {
      void update(long bytesRead, long contentLength);
   }

}
