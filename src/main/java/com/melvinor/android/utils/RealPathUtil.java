package com.melvinor.android.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri of a picked or captured image into the path of its file, for the uploads.
 */
public class RealPathUtil {

   /**
    * file:// gives its own path. A document Uri (API 19+) is resolved through its provider:
    * external storage gives the path under the primary storage, downloads and media documents
    * are looked up in their MediaStore table. Any other content:// Uri is looked up directly.
    * Returns null when no file path can be found.
    */
   public static String getPathFromUri(Context context, Uri uri) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
         String documentId = DocumentsContract.getDocumentId(uri);
         String[] split = documentId.split(":");
         switch (uri.getAuthority()) {
            case "com.android.externalstorage.documents":
               if ("primary".equalsIgnoreCase(split[0])) {
                  return Environment.getExternalStorageDirectory() + "/" + split[1];
               }
               return null;
            case "com.android.providers.downloads.documents":
               // newer providers hand out the path itself as "raw:<path>"
               if (documentId.startsWith("raw:")) {
                  return documentId.substring(4);
               }
               Uri downloadUri = ContentUris.withAppendedId(
                     Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
               return getDataColumn(context, downloadUri, null, null);
            case "com.android.providers.media.documents":
               Uri contentUri;
               if ("video".equals(split[0])) {
                  contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
               } else if ("audio".equals(split[0])) {
                  contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
               } else {
                  contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
               }
               return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            default:
               return null;
         }
      }
      if ("file".equalsIgnoreCase(uri.getScheme())) {
         return uri.getPath();
      }
      if ("content".equalsIgnoreCase(uri.getScheme())) {
         return getDataColumn(context, uri, null, null);
      }
      return null;
   }

   /**
    * The _data column (the file path) of the first row the query finds, or null.
    */
   private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
      String[] projection = {MediaStore.MediaColumns.DATA};
      Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if (cursor == null) {
         return null;
      }
      try {
         int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
         if (index >= 0 && cursor.moveToFirst()) {
            return cursor.getString(index);
         }
         return null;
      } finally {
         cursor.close();
      }
   }
}
