/*
 * Uploads a picture from a local path, either as the user's image or for a given attraction.
 * Before sending, the file is decoded and rewritten in place as a low-quality JPEG, then wrapped
 * in a ProgressRequestBody so each chunk written out is reported to the caller as a fraction of
 * the total. The multipart part is built at call time on the caller's thread, while the request
 * itself subscribes on the background scheduler and delivers on the main scheduler.
 */
package com.melvinor.android.interactors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.melvinor.android.interactors.api.AppApiInteractor;
import com.melvinor.android.utils.SchedulerProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ImageUploadInteractor {
    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;

    @Inject
    public ImageUploadInteractor(AppApiInteractor api,
                                 @Named("english")AppApiInteractor englishApiInteractor,
                                 Context context, SchedulerProvider schedulers) {

        // The default client is kept regardless of layout direction, unlike the other interactors
        // here.
        this.api = api;
        this.schedulers = schedulers;

    }

    private RequestBody buildFilePart(File file) {
        return RequestBody.create(MediaType.parse("image/*"),file);
    }

    private RequestBody buildProgressPart(File file, Consumer<Double> progress) {
        RequestBody body = buildFilePart(file);
        // The lambda adapts ProgressListener's byte counts to the caller's Consumer of a fraction.
        return new ProgressRequestBody(body, (bytesWritten, contentLength) ->
                notifyProgress(progress, bytesWritten, contentLength)
        );
    }

    private static void notifyProgress(Consumer<Double> progress,long bytesWritten,long contentLength) {
        try {
            // Floating-point division, so 512 of 2048 bytes gives 0.25; a contentLength of -1
            // gives a negative value, and 0 gives NaN or Infinity instead of throwing.
            progress.accept(bytesWritten * 1.0 / contentLength);
        } catch (Exception e) {
            // Consumer.accept may throw a checked Exception but onRequestProgress declares none,
            // so any failure is rethrown unchecked and ends the body write.
            throw new RuntimeException(e);
        }
    }


    private MultipartBody.Part compressImage(String pathOfInputImage, Consumer<Double> progress) {

        // The output file is the input path itself, so compressing overwrites the original file on
        // disk.
        File compressedImage = new File(pathOfInputImage).getAbsoluteFile();
        // Decoding must happen before the FileOutputStream below is opened, because opening it
        // truncates this same file.
        Bitmap bmp = BitmapFactory.decodeFile(pathOfInputImage);

        // Write failures are only printed. The part is still built from whatever is at the path;
        // a file that does not decode as an image is left as it is and sent unchanged.
        try {
            if (bmp == null) throw new IOException("Not an image: " + pathOfInputImage);
            OutputStream out = new BufferedOutputStream(new FileOutputStream(compressedImage));
            // JPEG at quality 20 on Bitmap.compress's 0 to 100 scale; the written file is JPEG
            // whatever format it was before.
            bmp.compress(Bitmap.CompressFormat.JPEG, 20, out);
            out.close();

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = buildProgressPart(compressedImage,progress);
        // Sent under the form field images[] with the file's own name unfiltered;
        // compressAndSanitizeImage is the variant that strips the name.
        return MultipartBody.Part.createFormData("images[]", compressedImage.getName(), requestBody);
    }

    private MultipartBody.Part compressAndSanitizeImage(String pathOfInputImage, Consumer<Double> progress) {

        File compressedImage = new File(pathOfInputImage).getAbsoluteFile();
        Bitmap bmp = BitmapFactory.decodeFile(pathOfInputImage);

        try {
            if (bmp == null) throw new IOException("Not an image: " + pathOfInputImage);
            OutputStream out = new BufferedOutputStream(new FileOutputStream(compressedImage));
            // Same in-place rewrite as compressImage, but at quality 30.
            bmp.compress(Bitmap.CompressFormat.JPEG, 30, out);
            out.close();

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = buildProgressPart(compressedImage,progress);
        String name = compressedImage.getName();
        name=name.replaceAll("[^\\x20-\\x7e]","");//removes chars outside printable ASCII from the file name

        // For example, a file named café.jpg is sent as caf.jpg.
        return MultipartBody.Part.createFormData("images[]", name, requestBody);
    }



    public Observable<ResponseBody> uploadImage(String path, Consumer<Double> progress) {

        // compressImage is evaluated as an argument, on the calling thread at call time, before
        // subscribeOn has any effect; only the API request moves to the background scheduler, and
        // progress callbacks come from wherever the body is written, not through observeOn.
        return api.uploadUserImage(compressImage(path,progress))
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }

    public Observable<ResponseBody> uploadImage(String attractionId,String path, Consumer<Double> progress) {

        // The attraction id is passed as a String, and this overload uses the name-filtering
        // variant at quality 30.
        return api.uploadAttractionImage(attractionId,
                compressAndSanitizeImage(path,progress))
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }

}
