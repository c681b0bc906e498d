/*
 * Decodes Base64 payloads into files, caches splash-screen media under the cache directory, copies
 * files into the shared Downloads area and opens the PDF viewer screen. decode and
 * saveSplashScreenMedia both pass their bytes to writeByteArraysToFile, which returns null on an
 * I/O error. Splash media paths are built from the splash screen's id and format, so saving and
 * the two existence checks use one location. saveToDownload uses MediaStore on Android 10 and
 * later, or a plain file in the public Downloads folder before that, and reports the outcome
 * through the listener.
 */
package com.lanrovio.oneapp.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_billings.PdfViewActivity;
import com.lanrovio.oneapp.listener.FileDownloadListener;
import com.lanrovio.oneapp.model.kotlin.SplashScreen;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@SuppressWarnings( "WeakerAccess")
public class FileCodecBase64Util {

  /**
   * NO_WRAP decoding expects input without line breaks. Malformed Base64 makes Base64.decode throw
   * IllegalArgumentException, which is not caught here. The file goes directly under the app's
   * external files directory and replaces any file already there.
   */
  public static File decode(Context context, String encodedString, String fileName) {
    byte[] bytes = Base64.decode(encodedString.getBytes(), Base64.NO_WRAP);
    File rootFile = new File(context.getExternalFilesDir("/") + "/" + fileName);
    return writeByteArraysToFile(context, bytes, rootFile.getAbsolutePath());
  }

  /**
   * Creates or truncates the file at the given path and writes all bytes in one call. On
   * IOException it prints the trace and returns null, so callers must check for null.
   */
  private static File writeByteArraysToFile(Context context, byte[] bytes, String fileName) {
    try {
      File file = new File(fileName);
      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
      bos.write(bytes);
      bos.flush();
      bos.close();
      return file;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Example: a splash screen with id 12 and format mp4 resolves to <cacheDir>/splashscreen/12.mp4,
   * the path saveSplashScreenMedia writes to.
   */
  public static String getSplashScreenFilePath(Context context, SplashScreen splashScreen) {
    return (context.getCacheDir()) + "/splashscreen/" + getSplashScreenFileName(splashScreen);
  }

  private static String getSplashScreenFileName(SplashScreen splashScreen) {
    return splashScreen.getId() + "." + splashScreen.getFormat();
  }

  /**
   * Same check as hasSplashScreenMedia, but it takes the context from the application instance.
   */
  public static boolean hasSplashMediaFile(SplashScreen splashScreen) {
    return new File(getSplashScreenFilePath(OneApp.getInstance().getApplicationContext(), splashScreen)).exists();
  }

  /**
   * A null splash screen writes nothing. The directory is created on first use; if mkdirs fails,
   * no write is attempted and the bytes are dropped without notice. An existing file with the same
   * id and format is overwritten.
   */
  public static void saveSplashScreenMedia(Context context, byte[] mediaBytes, SplashScreen splashScreen) {
    if (splashScreen == null)
      return;
    File fileDir = new File(context.getCacheDir() + "/splashscreen");
    String fileName = fileDir.getAbsolutePath() + "/" + getSplashScreenFileName(splashScreen);
    if (!fileDir.exists()) {
      if (fileDir.mkdirs())
        writeByteArraysToFile(context, mediaBytes, fileName);
    } else
      writeByteArraysToFile(context, mediaBytes, fileName);
  }

  public static boolean hasSplashScreenMedia(Context context, SplashScreen splashScreen) {
    File file = new File(getSplashScreenFilePath(context, splashScreen));
    return file.exists();
  }

  public static String getMimeType(File file) {
    String type = null;
    String extension = MimeTypeMap.getFileExtensionFromUrl(file.toString());
    if (extension != null) {
      MimeTypeMap mime = MimeTypeMap.getSingleton();
      type = mime.getMimeTypeFromExtension(extension.toLowerCase());
    }
    if (type == null)
      return "*/*";
    return type;
  }

  public static void saveToDownload(Context context, File file, FileDownloadListener callback) {
    int len;
    byte[] buffer = new byte[1024];
    OutputStream out = null;
    // On Android 10 and later, the file is registered in MediaStore Downloads with its name, MIME
    // type and byte size, and the stream opened on the returned content URI receives the copy.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ContentValues values = new ContentValues();
      values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
      values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(file));
      values.put(MediaStore.MediaColumns.SIZE, file.length());
      try {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        out = resolver.openOutputStream(uri);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        callback.onFailure();
      } catch (Exception e) {
        callback.onFailure();
      }
    } else {
      // Before Android 10, the copy goes straight into the public Downloads folder under the same
      // name and replaces any file there.
      try {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File downloadFile = new File(path, "/" + file.getName());
        out = new BufferedOutputStream(new FileOutputStream(downloadFile));
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        callback.onFailure();
      } catch (Exception e) {
        callback.onFailure();
      }
    }
    // Each setup failure above has already called onFailure and left out null, so the copy runs
    // only when a stream was opened, and one setup error is not reported twice.
    if (out != null) {
      try {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(file.getAbsoluteFile()));
        // Copies in 1024-byte chunks until read returns -1. onSuccess fires only after the output
        // is flushed and closed.
        while ((len = in.read(buffer, 0, buffer.length)) != -1) {
          out.write(buffer, 0, len);
        }
        out.flush();
        out.close();
        in.close();
        callback.onSuccess();
      } catch (Exception e) {
        e.printStackTrace();
        try {
          out.close();
        } catch (IOException ignored) {
        }
        callback.onFailure();
      }
    }
  }

  /**
   * Only the file's name, not its path, goes into the extra named file. The context must be a
   * BaseActivity, or the cast throws ClassCastException.
   */
  public static void viewPdfFile(Context context, File file) {
    Intent intent = new Intent(context, PdfViewActivity.class);
    intent.putExtra("file", file.getName());
    ((BaseActivity) context).startNewActivity(intent, false, true, false);
  }

  private static void open_file(Context context, String fileName) {
    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    File file = new File(path, fileName);
    Uri uri = Uri.fromFile(file);
    String type = context.getContentResolver().getType(uri);
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setDataAndType(uri, type);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    context.startActivity(Intent.createChooser(intent, ExtensionsKt.translate(Label.open_file_with, null)));
  }
}
