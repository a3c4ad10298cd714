/*
 * Manages two folders in external storage, a hidden .pcs folder for images and a DOTInspection
 * folder for PDFs: it creates and empties them, builds file names in them and writes bitmaps into
 * the image folder. Each save method returns the absolute path of the file it wrote, or null on
 * failure, and expects the image folder to exist already.
 */
package com.tsengvn.pcs.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;

public class ValidationUtils {


    private static final String TAG = "ValidationUtils";
    /**
     * Both paths are built once, when the class loads, from the external storage root at that
     * moment.
     */
    private static final String TEMP_FOLDER =
            Environment.getExternalStorageDirectory() +
                    "/.pcs";
    private static final String TEMP_FOLDER_PDF =
            Environment.getExternalStorageDirectory() +
                    "/DOTInspection";

    public static void createTempFolder() {
        // mkdir creates only this last folder and just returns false if it already exists.
        new File(TEMP_FOLDER).mkdir();
    }

    public static void clearTempFiles() {
        try {
            File tempImageDir = new File(TEMP_FOLDER);
            if (tempImageDir.exists()) {
                File[] tempDirectory = tempImageDir.listFiles();
                // Only direct children are removed, and a subfolder that is not empty fails to
                // delete. If the path is a file and not a folder, listFiles gives null, and the
                // loop's exception is caught and logged.
                for (File file : tempDirectory) {
                    file.delete();
                }
            }
        } catch (Exception ex) {
            Log.e("clearTempFiles", ex.toString());
        }
    }

    public static void createTempFolder_PDF() {
        File file =new File(TEMP_FOLDER_PDF);
        if(!file.exists()){
            file.mkdir();
        }
    }

    public static void clearTempFiles_PDF() {
        try {
            File tempImageDir = new File(TEMP_FOLDER_PDF);
            if (tempImageDir.exists()) {
                File[] tempDirectory = tempImageDir.listFiles();
                for (File file : tempDirectory) {
                    file.delete();
                }
            }
        }catch (Exception ex){
            Log.e("clearTempFilesPDF", ex.toString());
        }
    }

    private static String generateFileName() {
        // The name comes from the nanosecond clock and carries a .jpeg suffix for every saved
        // image.
        return System.nanoTime() + ".jpeg";
    }

    public static File generateTempImageFile() {
        // Unlike the PDF variant, this does not create the folder, so call createTempFolder first.
        File file = new File(TEMP_FOLDER, generateFileName());
        return file;
    }

    private static String generateFileName_PDF(String newFlowNumber) {
        // The same flow number always gives the same name, for example 42 gives logTurn_42.pdf, so
        // two calls for one number point at the same file.
        return "logTurn_"+newFlowNumber+".pdf";
    }

    public static File generateTempImageFile_PDF(String newFlowNumber) {
        createTempFolder_PDF();
        File file = new File(TEMP_FOLDER_PDF, generateFileName_PDF(newFlowNumber));
        return file;
    }

    public static String save(Context mContext, Mat mat) {
        try {
            Mat scaled = new Mat();
            // Brightens the image: each channel is scaled by 1.3, then 0.8 of that is blended with
            // 0.2 of the original back into mat, about 1.24 times overall. For 8-bit data a value
            // of 100 becomes 124, while 220 saturates to 255 before the blend and ends at 248. The
            // caller's Mat is changed in place.
            Core.multiply(mat, new Scalar(1.3, 1.3, 1.3, 1.3), scaled);
            Core.addWeighted(scaled, 0.8, mat, 0.2, 0.0, mat);
            scaled.release();
            // matToBitmap needs a bitmap with the Mat's width and height, hence cols and then
            // rows.
            Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(),
                    Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(mat, bitmap);
            //Pre processing is done; mat was turned into bitmap afterwards;
            String fileName = generateFileName();
            File file = new File(TEMP_FOLDER, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            //Failed to save file
            e.printStackTrace();
            return null;
        }
    }

    public static String saveFilterWithoutCompression(Context mContext, Bitmap bitmap){
        try {
            String fileName = generateFileName();
            File file = new File(TEMP_FOLDER, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            //Failed to save file
            e.printStackTrace();
            // If the full-quality write fails for any reason, it is retried at quality 20 under a
            // new name; null comes back only when that also fails.
            try {
                String fileName = generateFileName();
                File file = new File(TEMP_FOLDER, fileName);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fileOutputStream);
                } finally {
                    fileOutputStream.close();
                }
                return file.getAbsolutePath();
            }
            catch (Exception ex){
                ex.printStackTrace();
                return null;
            }
        }
    }

    public static String saveFilterWithCompression(Context mContext, Bitmap bitmap) {
        try {

            String fileName = generateFileName();
            File file = new File(TEMP_FOLDER, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality 20 of 100 trades image detail for a much smaller file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
            return file.getAbsolutePath();
        }
        catch (Exception e) {
            //Failed to save file
            e.printStackTrace();
            return null;
        }
    }
}
