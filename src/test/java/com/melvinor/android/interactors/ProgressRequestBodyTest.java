/*
 * Checks that ProgressRequestBody writes every byte of the wrapped body and keeps its content
 * type. It also checks that the final progress report gives both written and total length equal to
 * the body's size.
 */
package com.melvinor.android.interactors;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressRequestBodyTest {

    @Test
    public void reportsBytesWrittenAgainstTheWrappedLength() throws Exception {
        byte[] image = new byte[20000];
        RequestBody wrapped = RequestBody.create(MediaType.parse("image/jpeg"), image);
        final List<long[]> reports = new ArrayList<>();
        ProgressRequestBody body = new ProgressRequestBody(wrapped,
                (written, length) -> reports.add(new long[]{written, length}));

        Buffer out = new Buffer();
        body.writeTo(out);

        assertEquals(image.length, out.size());
        assertEquals("image/jpeg", body.contentType().toString());
        // Only the last report is checked, so the number of reports may vary; with no report at
        // all, get throws.
        long[] last = reports.get(reports.size() - 1);
        assertEquals(image.length, last[0]);
        assertEquals(image.length, last[1]);
    }
}
