/*
 * Wraps another RequestBody to report upload progress: content type and length come from the
 * wrapped body, and writing goes through a counting sink that calls the listener after each chunk
 * with the running byte total and the total length.
 */
package com.melvinor.android.interactors;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength()
    {
        try {
            return body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // -1 is OkHttp's value for an unknown length, and the listener then receives -1 as
        // contentLength.
        return -1;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));

            body.writeTo(bufferedSink);

            // Flushing pushes bytes still held in the Okio buffer through the counting sink;
            // without it the last chunk would be neither written nor reported.
            bufferedSink.flush();
    }

    // reports the running count of written bytes to the listener
    final class CountingSink extends ForwardingSink {

        /**
         * A new CountingSink is made on every writeTo call, so a body written again starts
         * counting from 0.
         */
        private long bytesWritten = 0;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            // Counted only after the delegate write returns, so a failed write is never reported.
            bytesWritten += byteCount;

            // contentLength() is queried again on every chunk.
            listener.onRequestProgress(bytesWritten, contentLength());
        }
    }

    public interface ProgressListener {
         void onRequestProgress(long bytesWritten, long contentLength);
    }
}
