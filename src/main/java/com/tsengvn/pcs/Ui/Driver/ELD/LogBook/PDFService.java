/*
 * Downloads one daily log PDF for each requested date and saves it to a temporary file named after
 * the date, with slashes turned into dashes. getPDFsObserveable merges one Observable per date.
 * When subscribed, each Observable picks the Geotab endpoint or the other one based on isGeotab,
 * then enqueues an OkHttp call. The code never calls onNext, so a subscriber learns only that a
 * date finished or failed.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import com.tsengvn.pcs.Util.ValidationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PDFService {

    private static final int MEGABYTE = 1048576;
    OkHttpClient client;
    String driverId, compLtr, compId;
    boolean isGeotab;

    public PDFService(String driverId, String compLtr, String compId, boolean isGeotab) {
        this.driverId = driverId;
        this.compLtr = compLtr;
        this.compId = compId;
        this.isGeotab = isGeotab;

        // Connecting and writing give up after 10 seconds, and reading after 30.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public Observable getPDFsObserveable(List<String> selectedPDFDates) {
        List<Observable<String>> requests = new ArrayList<>();
        for (String selectedDatedPDFDate : selectedPDFDates) {

            // subscribeOn only moves the enqueue call onto an io thread, because OkHttp runs the
            // request on its own threads. observeOn delivers completion and errors on the Android
            // main thread.
            Observable<String> request = getPDFObserveable(selectedDatedPDFDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            requests.add(request);
        }
        // merge completes only after every date has completed. The first onError from any date
        // ends the merged stream, and dates that finish later are no longer reported.
        return Observable.merge(requests);
    }

    public Observable getPDFObserveable(String selectedPDFDate) {

        // Each subscription starts a new request, so subscribing twice downloads the same date
        // twice.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (isGeotab) {
                    callGeotabPDFAPI(subscriber, selectedPDFDate);
                } else {
                    callAKElevenPDFAPI(subscriber, selectedPDFDate);
                }
            }
        });

    }

    private void callGeotabPDFAPI(Subscriber<? super String> subscriber, String date) {
        // Query values are inserted into the URL as they are; the two endpoints differ only in
        // their path.
        downloadPDF(subscriber, "https://eld-portal.example/MobileApp/GeoTabDailyLogPDF.ashx?compId=" + compId + "&compLtr=" + compLtr + "&driverId=" + driverId + "&date=" + date, date);
    }

    private void callAKElevenPDFAPI(Subscriber<? super String> subscriber, String date) {
        downloadPDF(subscriber, "https://eld-portal.example/MobileApp/DailyLogPDF.ashx?compId=" + compId + "&compLtr=" + compLtr + "&driverId=" + driverId + "&date=" + date, date);
    }


    private void downloadPDF(Subscriber<? super String> subscriber, String url, String selectedPDFDate) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures reach the subscriber as an error, not as a completion.
                subscriber.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed when this block ends, whichever path it takes.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // An error answer (a day without a log) is not saved as the day's PDF; an
                        // earlier file for the date is removed, and the other dates still load.
                        ValidationUtils.generateTempImageFile_PDF(selectedPDFDate.replaceAll("/", "-")).delete();
                        subscriber.onCompleted();
                        return;
                    }
                    // A file left from an earlier download of the same date is deleted first, so
                    // the new bytes replace it.
                    File imagePath = ValidationUtils.generateTempImageFile_PDF(selectedPDFDate.replaceAll("/", "-"));

                    if (imagePath.exists()) {
                        imagePath.delete();
                    }

                    imagePath.createNewFile();

                    try (InputStream inputStream = body.byteStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(imagePath)) {

                        byte[] buffer = new byte[MEGABYTE];
                        int bufferLength;
                        // Copies the body in chunks of up to one MiB until the stream reports its
                        // end.
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, bufferLength);
                        }
                        // close the output stream when complete //
                        fileOutputStream.close();
                    }

                    // Completion is signalled only after the whole body has been written and the
                    // output stream closed.
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // An IOException while creating or writing the file is passed on to the
                    // subscriber as an error.
                    subscriber.onError(e);
                }
            }
        });
    }

}
