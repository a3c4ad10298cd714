package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Copies the body at urlStr into imageFile in 1 MiB chunks. Failures are printed and remove
 * imageFile, so a failed download leaves no empty or cut-off file behind.
 */
public class FileDownloader {
    private static final int MEGABYTE = 1048576;

    public static void downloadFile(String urlStr, File imageFile) {
        HttpURLConnection urlConnection = null;
        boolean done = false;
        try {
            URL url = new URL(urlStr);

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();

            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);

            urlConnection.getContentLength();

            byte[] buffer = new byte[MEGABYTE];
            int bufferLength;

            // read returns -1 at end of stream, which ends the loop.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            // close the streams when complete //
            fileOutputStream.close();
            inputStream.close();
            done = true;

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            // Releases the connection whether or not the download finished.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (!done) {
                imageFile.delete();
            }
        }
    }
}
