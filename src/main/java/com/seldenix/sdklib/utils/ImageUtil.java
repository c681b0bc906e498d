/*
 * Turns images into single-line Base64 strings, taking input from a string, a Bitmap, a file path
 * or a content Uri, and also reads a display name from a Uri. Bitmap sources are first compressed
 * to PNG or JPEG. getBase64Image instead encodes the raw pixel buffer, and the Context overload
 * first downsizes the image with Compressor. Failures are logged and return "" or null rather than
 * throwing.
 */
package com.seldenix.sdklib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ImageUtil {

    private static final String TAG = "ImageUtil";

    public static String convert(String input) {
        // The bytes from ByteBase64.getBytes are re-encoded; NO_WRAP keeps the output on one line.
        byte[] byteArrayImage = ByteBase64.getBytes(input);
        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
        return encodedImage;
    }

    public static String convert(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value 50 here.
        bm.compress(Bitmap.CompressFormat.PNG, 50, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();
        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
        return encodedImage;
    }

    /**
     * Encodes uncompressed pixel bytes in the bitmap's own config, not an image file. For example,
     * a 100x100 ARGB_8888 bitmap gives 40,000 bytes before Base64. Returns null on any failure.
     */
    public static String getBase64Image(Bitmap bmp) {
        try {
            // The buffer is sized to getByteCount so that copyPixelsToBuffer fills it exactly.
            ByteBuffer buffer = ByteBuffer.allocate(bmp.getByteCount());
            bmp.copyPixelsToBuffer(buffer);

            String base64Img = Base64.encodeToString(buffer.array(), Base64.NO_WRAP);

            return base64Img;
        }catch (Exception ex){
            Log.e(TAG, "getBase64Image error, ", ex);
        }
        return null;
    }

    public static String convertFromFilePath(String input){
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(input));
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Copies the file in 8 KB chunks until read returns -1, so the file's bytes are
            // encoded unchanged.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }

            return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
        }catch (IOException ex){
            Log.e(TAG, "convertFromFilePath error, ", ex);
        }finally {
            // The stream is closed on both success and failure; if opening or reading fails, the
            // method falls through and returns "".
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeEx) {
                    Log.e(TAG, "convertFromFilePath close error, ", closeEx);
                }
            }
        }
        return "";
    }

    public static String convertFromFilePath(Context ctx, String path) {
        String encodedImage = "";

        if(path ==""){
            return "";
        }
        try {
            File actualImage = new File(path);
            Compressor compressor = new Compressor(ctx);
            // The image is scaled to fit within 640x480 at quality 60; convert(Bitmap) then
            // re-encodes the resulting bitmap as PNG before Base64.
            compressor.setMaxWidth(640);
            compressor.setMaxHeight(480);
            compressor.setQuality(60);
            compressor.setCompressFormat(Bitmap.CompressFormat.WEBP);
            Bitmap compressedImageBitmap = compressor.compressToBitmap(actualImage);
            encodedImage = convert(compressedImageBitmap);
        }catch (Exception ex){
            Log.e(TAG, "convertFromFilePath error, ", ex);
        }
        return encodedImage;
    }

    public static String getFilename(ContentResolver contentResolver, Uri uri){
        String result = "";
        String scheme = uri.getScheme();

        // A "file" URI gives its last path segment, and a "content" URI gives the TITLE column of
        // the first row; any other scheme leaves "".
        if(scheme.equals("file")){
            result = uri.getLastPathSegment();
        }
        else if(scheme.equals("content")){
            Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Images.ImageColumns.TITLE}, null, null, null);

            if(cursor == null || cursor.getCount() == 0){
                result = "";
            }else{
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.TITLE);
                // Only the first row is read, even if the query matches several.
                cursor.moveToFirst();
                result = cursor.getString(columnIndex);
            }

            if(cursor != null){
                // you must always close this cursor
                cursor.close();
            }
        }

        return result;
    }

    public static String convertFromUri(ContentResolver contentResolver, Uri uri) {
        String encodedImage = "";
        try{
            // The image is decoded at full size and then encoded as JPEG at quality 100.
            Bitmap decodedImage = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            encodedImage = encodeImage(decodedImage);
        }catch (IOException ex){
            Log.e(TAG, "convertFromUri error, ", ex);
        }

        return encodedImage;
    }

    private static String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();

        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
        return encodedImage;
    }

}
