/*
 * Collects document images from the camera or the gallery, runs each through an image editor and a
 * size-capped JPEG re-encode, lists them in a grid with a document type each, and posts them to a
 * server. The floating menu launches a capture or a pick, and onActivityResult hands every result
 * to AsyncTaskActivityResult. That task chains camera and gallery results into the editor, and
 * when the editor returns it calls compressImage, which appends the path and a default type.
 * filePathList and selectedDocumentTypeList are parallel lists, index-aligned and shared by the
 * grid, the delete icon and the upload tasks. uploadDocs starts one upload task per file and polls
 * shared counters every 500 ms until every task has reported or five minutes pass.
 */
package com.tsengvn.pcs.ui.Driver.Camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hlab.fabrevealmenu.listeners.OnFABMenuSelectedListener;
import com.hlab.fabrevealmenu.model.FABMenuItem;
import com.hlab.fabrevealmenu.view.FABRevealMenu;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;
import iamutkarshtiwari.github.io.ananas.editimage.ImageEditorIntentBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Screen state lives in plain fields read and written by the UI thread, the result task and the
 * upload tasks; the two upload counters change only through synchronized methods.
 */
public class UploadActivity extends AppCompatActivity {

    private GridView gridview;
    /**
     * Labels offered for the current CameraType; index 0 is the type every newly added image
     * starts with.
     */
    private List<String> documentTypesList;
    /**
     * Chosen label for each image, kept at the same index as its path in filePathList, so every
     * add or remove must touch both lists together.
     */
    private List<String> selectedDocumentTypeList;
    Button btn_upload;
    /**
     * Absolute paths of images waiting to upload, in grid order; successful uploads remove their
     * entries.
     */
    List<String> filePathList;
    /**
     * Paths the user has marked in the grid for deletion; the delete icon is visible while this
     * list is non-empty.
     */
    List<String>  filesToDeleteList;
    EditText etLoadId;
    ImageView iv_delete;

    Context context;

    /**
     * Values of the CameraType extra; a value other than these three adds no labels to
     * documentTypesList.
     */
    final int NORMAL = 1;
    final int ACCIDENTREPORT = 2;
    final int CLAIMREPORT = 3;
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult has no branch for
     * it.
     */
    final int MY_CAMERA_REQUEST_CODE = 99;
    final int CAMERACODE_AUTO = 100;
    final int GALLERY_CODE = 101;
    /**
     * POSTIMAGECODE is declared here but is not referenced in the code shown.
     */
    final int POSTIMAGECODE = 104;
    String load_id;
    private SweetAlertDialog sweetAlertDialog;

    /**
     * Request codes that onActivityResult passes on to AsyncTaskActivityResult, which switches on
     * them.
     */
    final int GET_CAMERA_CODE = 102;
    final int GET_GALLERY_CODE = 103;
    final int PHOTO_EDITOR_REQUEST_CODE = 231;
    /**
     * Cleared by each AsyncTaskActivityResult constructor and set again when its background step
     * is done; onPostExecute waits for it before refreshing the grid.
     */
    private boolean isTaskDone = true;
    /**
     * Path of the image currently being captured or edited, shared by the camera launch, the
     * result task and compressImage; starting a second capture before the first is handled
     * overwrites it.
     */
    String currentFilePath="";
    /**
     * When true, the next editor result is neither compressed nor added, and the flag is reset to
     * false.
     */
    boolean shouldIgnore = false;

    /**
     * A cameFrom value of "DVIR" switches both the upload button check and the upload task to the
     * DVIR variants; logDate is sent with each DVIR upload.
     */
    String cameFrom="", logDate="";

    /**
     * Counters for one upload run, incremented by the upload tasks and read by the polling
     * runnable in uploadDocs; their sum reaching the file count ends the run.
     */
    private int documentsUploaded=0, documentsNotUploaded=0;
    /**
     * Milliseconds since the current upload run started, advanced by 500 on each poll that finds
     * tasks still pending.
     */
    private long timePassed=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_new);
        context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Upload Images");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        etLoadId = (EditText) findViewById(R.id.etLoadId);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        btn_upload = (Button) findViewById(R.id.btn_upload);

        // The grid adapter gets these list objects, and the grid is rebuilt with a new adapter
        // after each change to them.
        filePathList = new ArrayList<>();
        selectedDocumentTypeList = new ArrayList<>();
        documentTypesList = new ArrayList<>();
        filesToDeleteList = new ArrayList<>();

        gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new UploadActivityAdapter(context,filePathList,selectedDocumentTypeList,documentTypesList));

        // Upload stays disabled and dimmed until the result task finds at least one image in
        // filePathList.
        btn_upload.setEnabled(false);
        btn_upload.setAlpha(.5f);


        //Create Temp File Directory
        createDirectory();

        Intent intent = getIntent();

        // Three launch sources: a Load_ID extra fills in the load number, a cameFrom extra selects
        // DVIR mode with its log date, and anything else runs the default flow.
        if (intent.hasExtra("Load_ID")) {
            Util.setFirebaseKey(Util.KEY_CAMERA_OPENFROM, "Load");
            load_id = getIntent().getStringExtra("Load_ID");
            etLoadId.setText(load_id);
        } else if (intent.hasExtra("cameFrom")){
            Util.setFirebaseKey(Util.KEY_CAMERA_OPENFROM, "DVIRActivity");
            cameFrom = intent.getStringExtra("cameFrom");
            logDate = intent.getStringExtra("logDate");
        } else {
            Util.setFirebaseKey(Util.KEY_CAMERA_OPENFROM, "MainActivity");
        }

        setUpFabs();

        // NORMAL offers eight freight document labels; CLAIMREPORT and ACCIDENTREPORT offer one
        // label each and hide the load-number and type panel, since there is nothing to choose.
        int camType = getIntent().getIntExtra("CameraType", NORMAL);
        if (camType == NORMAL) {
            documentTypesList.add("Bill of Lading");
            documentTypesList.add("Delivery Receipt");
            documentTypesList.add("Packing Slip");
            documentTypesList.add("Scale Ticket");
            documentTypesList.add("Load Receipt");
            documentTypesList.add("Interchange");
            documentTypesList.add("Other Receipt");
            documentTypesList.add("Other Backup");
        } else if (camType == CLAIMREPORT) {
            documentTypesList.add("Claims");
            LinearLayout layout_load_and_document_type = (LinearLayout) findViewById(R.id.layout_loadNum_DocType);
            layout_load_and_document_type.setVisibility(View.GONE);
        } else if (camType == ACCIDENTREPORT) {
            documentTypesList.add("Accidents");
            LinearLayout layout_load_and_document_type = (LinearLayout) findViewById(R.id.layout_loadNum_DocType);
            layout_load_and_document_type.setVisibility(View.GONE);
        }

        // Checked after the extras are read, so cameFrom already holds the launch value here.
        if (cameFrom.equals("DVIR")) {
            setupForDVIR();
        } else {
            setupForDefault();
        }
    }

    /**
     * DVIR mode hides the hosCardView and only requires at least one image before uploading; the
     * load number is not checked.
     */
    private void setupForDVIR() {
        findViewById(R.id.hosCardView).setVisibility(View.GONE);
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filePathList.size() == 0) {
                    SweetAlertDialog sweetAlertDialog;
                    sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText("Please insert a document");
                    sweetAlertDialog.setConfirmText("OK");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.show();
                } else {
                    uploadDocs();
                }
            }
        });
    }

    /**
     * Default mode requires at least one image; an empty load number asks for confirmation, where
     * Yes uploads anyway and Cancel leaves the screen unchanged.
     */
    private void setupForDefault() {
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filePathList.size() == 0) {
                    SweetAlertDialog sweetAlertDialog;
                    sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText("Please insert a document");
                    sweetAlertDialog.setConfirmText("OK");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.show();
                } else if (etLoadId.getText().toString().equals("")) {
                    SweetAlertDialog sweetAlertDialog;
                    sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText("Load Number is empty");
                    sweetAlertDialog.setContentText("Send anyway?");
                    sweetAlertDialog.setConfirmText("Yes");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();

                            uploadDocs();
                        }
                    });
                    sweetAlertDialog.setCancelText("Cancel");
                    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    sweetAlertDialog.show();
                } else {
                    uploadDocs();
                }
            }
        });
    }

    /**
     * Resets the counters, shows a non-cancelable progress dialog and starts one task per file on
     * the thread pool, so uploads run in parallel. Each task reports through markUploaded or
     * markNotUploaded, and a runnable on the main thread polls those counters to update the dialog
     * and show the outcome.
     */
    public void uploadDocs() {
        documentsUploaded = 0;
        documentsNotUploaded = 0;
        timePassed = 0;
        Util.setFirebaseKey(Util.KEY_CAMERA_CODE, "Upload");


        sweetAlertDialog = new SweetAlertDialog(UploadActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Uploaded " + documentsUploaded + " of " + filePathList.size() + " documents.");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

        // Captured before the tasks start because markUploaded shrinks filePathList while the run
        // is still in progress.
        final int listSize = filePathList.size();
        for (int i = 0; i < listSize; i++) {
            if (cameFrom.equals("DVIR")) {
                new UploadDVIRImages(filePathList.get(i)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // The label at index i is passed alongside path i; UploadImages turns it into the
                // short code sent to the server.
                new UploadImages(filePathList.get(i), selectedDocumentTypeList.get(i)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        // Polls every 500 ms on the main thread, updating the title with how many tasks have
        // reported, whether they succeeded or failed.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.setFirebaseKey(Util.KEY_CAMERA_UPLOAD_TIME, String.valueOf(timePassed));
                sweetAlertDialog.setTitleText("Uploaded " + (documentsUploaded + documentsNotUploaded) + " of " + listSize + " documents.");
                // Equality with 300000 ms is reached on the 600th repost, five minutes into the
                // run; the error dialog counts successes against the current list size.
                if (timePassed == 300*1000) {
                    sweetAlertDialog.dismissWithAnimation();
                    if (!((Activity)context).isFinishing()) {
                        new SweetAlertDialog(UploadActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Document upload unsuccessful!")
                                .setContentText(documentsUploaded + " documents uploaded out of " + filePathList.size())
                                .setConfirmText("OK").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
                    }
                }
                // For example, with 3 files where 2 succeed and 1 fails, the sum reaches 3 and the
                // warning says 2 of 3 uploaded. Only the failed image is left in the lists, so
                // rebuilding the adapter shows just that image.
                if (documentsUploaded + documentsNotUploaded == listSize) {
                    if (documentsNotUploaded != 0) {
                        gridview.setAdapter(new UploadActivityAdapter(context, filePathList, selectedDocumentTypeList, documentTypesList));
                        sweetAlertDialog.dismiss();
                        new SweetAlertDialog(UploadActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(documentsUploaded + " documents out of " + (documentsNotUploaded + documentsUploaded) + " successfully uploaded.")
                                .setContentText("Document shown above was unsuccessful.")
                                .setConfirmText("OK").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
                    } else {
                        // With no failures, the progress dialog turns into a success dialog whose
                        // OK button closes the activity.
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitleText("All " + documentsUploaded + " documents successfully uploaded!");
                        sweetAlertDialog.setConfirmText("OK");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finish();
                            }
                        });
                        sweetAlertDialog.show();
                    }
                } else {
                    // Reposting itself keeps polling until the counts add up; timePassed only
                    // grows while tasks are still pending.
                    handler.postDelayed(this, 500);
                    timePassed+=500;
                }
            }
        }, 500);
    }

    /**
     * Synchronized because several upload tasks finish on pool threads. Removes the path and its
     * label at the same index, keeping the lists aligned, then deletes the local image. For
     * example, paths [a,b,c] with types [BL,PS,ST] become [a,c] and [BL,ST] after markUploaded(b).
     */
    private synchronized void markUploaded(String filePath) {
        int index = filePathList.indexOf(filePath);
        filePathList.remove(index);
        selectedDocumentTypeList.remove(index);
        deleteFile(filePath);
        documentsUploaded++;
    }

    /**
     * Failed files stay in both lists so they remain in the grid after the run.
     */
    private synchronized void markNotUploaded() {
        documentsNotUploaded++;
    }

    /**
     * Reports whether the grid has already marked this path for deletion.
     */
    public boolean isAlreadyAdded(String filePath){
        if(filesToDeleteList.contains(filePath)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Marks a path and shows the delete icon; each call installs a new click listener that
     * replaces the previous one, and that listener acts on the whole marked list.
     */
    public void addToDeleteList(String filePath){
        iv_delete.setVisibility(View.VISIBLE);
        filesToDeleteList.add(filePath);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Iterate over a copy, removeToDeleteList shrinks the original list
                List<String> toDelete = new ArrayList<>(filesToDeleteList);
                for(int i=0; i < toDelete.size();i++){
                    String path = toDelete.get(i);
                    // Looks up each marked path by value, so its index follows any earlier
                    // removals in this loop, and the path and label are removed from the same
                    // position.
                    int index = filePathList.indexOf(path);
                    filePathList.remove(index);
                    selectedDocumentTypeList.remove(index);
                    deleteFile(path);
                    removeToDeleteList(path);
                }
                iv_delete.setVisibility(View.GONE);
                // Deleting every image puts the upload button back in the disabled state it had in
                // onCreate.
                if(filePathList.size() == 0){
                    btn_upload.setEnabled(false);
                    btn_upload.setAlpha(.5f);
                }
                gridview.setAdapter(new UploadActivityAdapter(context,filePathList,selectedDocumentTypeList,documentTypesList));
            }
        });

    }

    /**
     * Unmarks a path and hides the delete icon once nothing is left marked.
     */
    public void removeToDeleteList(String filePath){
        filesToDeleteList.remove(filePath);

        if(filesToDeleteList.size() == 0){
            iv_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a two-item reveal menu on the floating button; the positions 0 for Camera and 1 for
     * Gallery match the order the items are added.
     */
    private void setUpFabs() {

        FloatingActionButton fab_fabs = (FloatingActionButton) findViewById(R.id.fab);
        final FABRevealMenu fabMenu = (FABRevealMenu) findViewById(R.id.fabMenu);

        ArrayList<FABMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new FABMenuItem("Camera", getResources().getDrawable(R.drawable.ic_camera_bg)));
        menuItems.add(new FABMenuItem("Gallery", getResources().getDrawable(R.drawable.ic_photo)));

        fabMenu.setOnFABMenuSelectedListener(new OnFABMenuSelectedListener() {
            @Override
            public void onMenuItemSelected(View fabItem, int position) {
                switch (position) {
                    case 0:
                        //Camera
                        if (ContextCompat.checkSelfPermission(context,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                        } else {
                            try {
                                Util.setFirebaseKey(Util.KEY_CAMERA_CODE, "Camera");
                                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                StrictMode.setVmPolicy(builder.build());
                                // The file is only named here; the camera app writes it, and
                                // currentFilePath remembers it for the GET_CAMERA_CODE result.
                                File imageFile = createImageFile();
                                currentFilePath = imageFile.getAbsolutePath();
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri uri = Uri.fromFile(new File(currentFilePath));
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                startActivityForResult(cameraIntent, GET_CAMERA_CODE);
                            } catch (Exception e) {
                                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    case 1:
                        // Opens the picker only when read permission is already held; otherwise
                        // getGalleryPermission requests it and the user taps again.
                        if (getGalleryPermission()){
                            Intent imageIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            imageIntent.setType("image/*");
                            imageIntent = Intent.createChooser(imageIntent, "Select Image");
                            startActivityForResult(imageIntent, GET_GALLERY_CODE);
                        }
                        break;
                }
            }
        });
        // Binds the menu to its anchor button, then hands it the two items built above.
        fabMenu.bindAnchorView(fab_fabs);
        fabMenu.setMenuItems(menuItems);

    }

    /**
     * The position is the grid index, which is also the index of the image's path in filePathList.
     */
    public void changeType(int position, String type){
        selectedDocumentTypeList.set(position,type);
    }

    /**
     * Every result, including cancelled ones, goes to a new AsyncTaskActivityResult so that
     * decoding, compression and the editor launch run off the UI thread; its constructor clears
     * isTaskDone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        new AsyncTaskActivityResult(requestCode, resultCode, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Re-encodes the edited image as JPEG, lowering quality in steps of 5 until the output is
     * under 1,024,000 bytes or quality reaches 5, then overwrites the file. It then appends the
     * path with the default label, and sets isTaskDone so the waiting onPostExecute refreshes the
     * grid.
     */
    public void compressImage(File file) {
        /**
         * Compress Image
         */
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int MAX_IMAGE_SIZE = 1000 * 1024;
        int streamLength = MAX_IMAGE_SIZE;
        // Starts at 105 because each pass subtracts 5 before compressing, so the first attempt
        // uses quality 100.
        int compressQuality = 105;
        // For example, if quality 100 gives 1.5 MB, 95 gives 1.1 MB and 90 gives 900 KB, the loop
        // stops at 90. If nothing fits, the last attempt is at quality 5, because 5 > 5 fails.
        while (streamLength >= MAX_IMAGE_SIZE && compressQuality > 5) {
            try {
                // Clears the previous attempt so the stream holds only the latest encoding when
                // the loop ends.
                baos.flush();
                baos.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
            compressQuality -= 5;
            bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
            byte[] bytArr = baos.toByteArray();
            streamLength = bytArr.length;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        filePathList.add(file.getAbsolutePath());
        // New images always start with label index 0, which the user can change later through
        // changeType.
        selectedDocumentTypeList.add(documentTypesList.get(0));
        isTaskDone = true;
    }

    /**
     * Creates the pcs_upload/images folder under the external storage root, including any missing
     * parents.
     */
    public void createDirectory() {
        final File file = new File(Environment.getExternalStorageDirectory() + "/pcs_upload/images");
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Returns a path in the upload folder with a 20-character random name and no extension;
     * nothing is written to disk here.
     */
    public File createImageFile(){
        /**
         * Create temp File
         */

        File file = new File(Environment.getExternalStorageDirectory() + "/pcs_upload/images", generateID());
        return file;
    }

    /**
     * Overrides Context.deleteFile, which normally takes an app-private file name; here the
     * argument is an absolute path that is deleted directly, and the result says whether the
     * delete succeeded.
     */
    @Override
    public boolean deleteFile(String path){
        boolean deleted = false;
        File file = new File(path);
        deleted  = file.delete();
        return deleted;
    }

    /**
     * Picks the unit from log base 1024 of the size. For example, 1536 gives
     * log10(1536)/log10(1024) of about 1.06, so group 1 and 1536/1024 = "1.5 KB". 1000 gives about
     * 0.997, so group 0 and "1,000 B". Sizes of zero or less return "0" with no unit.
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Builds a 20-character name from the 62 letters and digits; nextFloat is below 1, so the
     * index always stays in 0..61.
     */
    private String generateID() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        String characterString = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "1234567890";
        while (sb.length() < 20) {
            int index = (int) (random.nextFloat() * characterString.length());
            sb.append(characterString.charAt(index));
        }

        return sb.toString();
    }

    /**
     * Fallback lookup used when getImagePath yields nothing; the activity manages the cursor's
     * lifecycle instead of closing it here.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        startManagingCursor(cursor);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Reads the file-path column of the first row for the picked Uri and closes the cursor in
     * finally, even when reading the column throws.
     */
    public String getImagePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        try {
            int column_index = cursor.getColumnIndexOrThrow(projection[0]);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Checks only read access, but when that is missing it requests both read and write storage
     * and reports false so the picker is not opened.
     */
    public boolean getGalleryPermission(){
        if(ContextCompat.checkSelfPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_CODE);
            return false;
        }else{
            return true;
        }
    }

    /**
     * Only the gallery request is handled: a grant does nothing further, so the user picks Gallery
     * again, and a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode){
            case GALLERY_CODE:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                } else{
                    Toast.makeText(context, "Permission denied to access gallery", Toast.LENGTH_SHORT).show();
                }
            return;
        }
    }

    /**
     * The toolbar's Up arrow closes this screen; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * File.delete removes a directory only when it is empty, so the folder stays as long as any
     * image remains in it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        final File file = new File(Environment.getExternalStorageDirectory() + "/pcs_upload/images");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Handles one activity result. onPreExecute shows a progress dialog only for RESULT_OK,
     * doInBackground dispatches on the request code, and onPostExecute waits for isTaskDone before
     * refreshing the grid. Camera and gallery results launch the editor, whose own result arrives
     * as a later instance of this task with PHOTO_EDITOR_REQUEST_CODE.
     */
    private class AsyncTaskActivityResult extends AsyncTask<String, String, String> {

        int requestCode, resultCode;
        Intent data;
        SweetAlertDialog sweetAlertDialog;

        AsyncTaskActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;

            // Cleared here on the UI thread, before execution starts, so the polling in
            // onPostExecute cannot see a value left over from a previous result.
            isTaskDone = false;
        }

        @Override
        protected void onPreExecute() {
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);

            // Editor results lead to compression, so they get a more specific title than the
            // camera and gallery results.
            if (requestCode == PHOTO_EDITOR_REQUEST_CODE)
                sweetAlertDialog.setTitleText("Compressing Image...");
            else
                sweetAlertDialog.setTitleText("Loading...");
            sweetAlertDialog.setCancelable(false);
            if (resultCode == RESULT_OK)
                sweetAlertDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                File file;
                switch (requestCode) {
                    case GET_GALLERY_CODE:

                        // Tries a ContentResolver query first and falls back to getPath when that
                        // returns null or an empty string.
                        String imagePath = getImagePath(data.getData());
                        if (imagePath == null || imagePath.equals("")) {
                            imagePath = getPath(data.getData());
                        }

                        if (imagePath != null && !imagePath.equals("")) {
                            file = new File(imagePath);
                            Bitmap bmp;
                            ByteArrayOutputStream baos;
                            int streamLength, compressQuality;
                            if (file.exists() && resultCode == RESULT_OK) {
                                // A compressed copy of the picked image is written to a new file
                                // in the upload folder, which then serves as the editor's output
                                // path.
                                currentFilePath = createImageFile().getAbsolutePath();

                                /**
                                 * Compress Image
                                 */
                                bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                                baos = new ByteArrayOutputStream();
                                int MAX_IMAGE_SIZE = 1000 * 1024;
                                streamLength = MAX_IMAGE_SIZE;
                                compressQuality = 105;
                                while (streamLength >= MAX_IMAGE_SIZE && compressQuality > 5) {
                                    try {
                                        baos.flush();
                                        baos.reset();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    compressQuality -= 5;
                                    bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
                                    byte[] bytArr = baos.toByteArray();
                                    streamLength = bytArr.length;
                                }
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(new File(currentFilePath));
                                    fileOutputStream.write(baos.toByteArray());
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }


                                // The original picked file is the editor's source and
                                // currentFilePath its output, so the gallery image itself is never
                                // overwritten.
                                Intent intent = new ImageEditorIntentBuilder(UploadActivity.this, imagePath, currentFilePath)
                                        .withFilterFeature()
                                        .withRotateFeature()
                                        .withCropFeature()
                                        .withBrightnessFeature()
                                        .forcePortrait(true)
                                        .build();

                                EditImageActivity.start(UploadActivity.this, intent, PHOTO_EDITOR_REQUEST_CODE);
                            }
                        }
                        // Set before the editor returns, so the grid refreshes now; the edited
                        // image is added later, when the editor result is handled.
                        isTaskDone = true;
                        break;
                    case GET_CAMERA_CODE:
                        isTaskDone = true;
                        if (resultCode == RESULT_OK) {

                            // Source and output are the same file, so the edit overwrites the
                            // captured photo in place.
                            Intent intent = new ImageEditorIntentBuilder(UploadActivity.this, currentFilePath, currentFilePath)
                                    .withFilterFeature()
                                    .withRotateFeature()
                                    .withCropFeature()
                                    .withBrightnessFeature()
                                    .forcePortrait(true)
                                    .build();

                            EditImageActivity.start(UploadActivity.this, intent, PHOTO_EDITOR_REQUEST_CODE);
                        }

                        break;
                    case PHOTO_EDITOR_REQUEST_CODE:
                        // On OK, compressImage sets isTaskDone itself, and the break inside the if
                        // skips the reset below; a cancel, or an ignored result, clears
                        // shouldIgnore and ends the wait.
                        if (resultCode == RESULT_OK && !shouldIgnore) {
                            compressImage(new File(currentFilePath));
                            break;
                        }
                        shouldIgnore = false;
                        isTaskDone = true;
                        break;
                    case CAMERACODE_AUTO:
                        // Here the image path comes from the result's ImagePath extra instead of a
                        // file prepared before launch.
                        currentFilePath = data.getStringExtra("ImagePath");
                        isTaskDone = true;
                        if (resultCode == RESULT_OK) {

                            Intent intent = new ImageEditorIntentBuilder(UploadActivity.this, currentFilePath, currentFilePath)
                                    .withFilterFeature()
                                    .withRotateFeature()
                                    .withCropFeature()
                                    .withBrightnessFeature()
                                    .forcePortrait(true)
                                    .build();
                            EditImageActivity.start(UploadActivity.this, intent, PHOTO_EDITOR_REQUEST_CODE);
                        }
                        break;
                }
            } catch (Exception e) {
                Log.d("Upload", e.toString());
                isTaskDone = true;
            }
            return "false";
        }

        @Override
        protected void onPostExecute(String s) {
            // Polls every 500 ms until isTaskDone is set, for example when the PHOTO_EDITOR result
            // is still being compressed.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if(isTaskDone) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The activity may be closed while polling, and touching its views
                                // and dialog after that is skipped.
                                if (isDestroyed()) {
                                    return;
                                }
                                if (sweetAlertDialog != null)
                                    if (sweetAlertDialog.isShowing())
                                        sweetAlertDialog.dismiss();
                                gridview.setAdapter(new UploadActivityAdapter(context,filePathList,selectedDocumentTypeList,documentTypesList));
                                // The upload button is enabled only when at least one image is
                                // listed; it is never disabled from here.
                                if (filePathList.size() > 0) {
                                    btn_upload.setEnabled(true);
                                    btn_upload.setAlpha(1.0f);
                                }
                            }
                        });
                    } else {
                        handler.postDelayed(this, 500);
                    }
                }
            }, 500);
        }

    }

    /**
     * Uploads one image to the document endpoint. The constructor maps the label to a short code,
     * and doInBackground encrypts the identifying fields into the query and posts the image as
     * Base64 JPEG text; the outcome is reported to the activity's counters.
     */
    private class UploadImages extends AsyncTask<String, String, String> {

        private String filePath;
        private String documentType;

        UploadImages(String filePath, String documentType) {
            this.filePath = filePath;

            // Labels outside these ten cases leave documentType null, which String.format then
            // writes as "null".
            switch (documentType) {
                case "Bill of Lading":
                    this.documentType="BL";
                    break;
                case "Packing Slip":
                    this.documentType="PS";
                    break;
                case "Scale Ticket":
                    this.documentType="ST";
                    break;
                case "Delivery Receipt":
                    this.documentType="DR";
                    break;
                case "Load Receipt":
                    this.documentType="LR";
                    break;
                case "Interchange":
                    this.documentType="IC";
                    break;
                case "Other Receipt":
                    this.documentType="OR";
                    break;
                case "Other Backup":
                    this.documentType="OB";
                    break;
                case "Claims":
                    this.documentType="Claims";
                    break;
                case "Accidents":
                    this.documentType="Accidents";
                    break;
            }

        }

        @Override
        protected String doInBackground(String... string) {

            SaveData.UserData userData = new SaveData.UserData(context);
            String customer_id = userData.getCustomerID();
            String customer_letter = userData.getCustomerLetter();
            String batch_id = "0";
            // Joins user id, customer id and customer letter (each trimmed), the document code,
            // batch "0" and the load text with pipes, for example u|c|L|BL|0|1234. The result is
            // encrypted, and the Base64 output is URI-encoded into the i parameter.
            String url = "https://services.example/api/DriverServices/SendDocuments?" + "i=" + Uri.encode(encrypt(String.format("%s|%s|%s|%s|%s|%s", userData.getUserID().trim(), customer_id.trim(), customer_letter.trim(), documentType, batch_id, etLoadId.getText().toString())));

            File documentFile = new File(filePath);

                try {
                    if (documentFile.exists()){
                        // Re-encodes at JPEG quality 20 for upload, whatever quality compressImage
                        // chose earlier.
                        Bitmap multimedia = BitmapFactory.decodeFile(documentFile.getAbsolutePath());
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        multimedia.compress(Bitmap.CompressFormat.JPEG, 20, byteStream);
                        float size = Util.calculateFileSize(documentFile);
                        Util.setFirebaseKey(Util.KEY_CAMERA_BITMAPSIZE, size);

                        byte[] b = byteStream.toByteArray();

                        String bytesByte64 = Base64.encodeToString(b, Base64.NO_WRAP);

                        multimedia.recycle();

                        // URLEncoder turns the Base64 characters '+', '/' and '=' into percent
                        // escapes before the value goes into the form body.
                        String result = URLEncoder.encode(bytesByte64);

                        RequestBody formBody = new FormBody.Builder()
                                .add("document", result)
                                .build();

                        Request request = new Request.Builder()
                                .url(url)
                                .post(formBody)
                                .build();
                        // Each upload builds its own client, with 20-second connect, write and
                        // read timeouts.
                        Call call = new OkHttpClient.Builder()
                                .connectTimeout(20, TimeUnit.SECONDS)
                                .writeTimeout(20, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .build()
                                .newCall(request);

                        // The response is closed right after the call; its status and code are
                        // still read from the Response object below.
                        Response response = call.execute();
                        response.close();
                        // isSuccessful accepts any 2xx, but only exactly 200 counts as uploaded;
                        // other 2xx codes are logged and counted as failures.
                        if (response.isSuccessful()){
                            if(response.code() == 200){
                                markUploaded(filePath);

                            } else {
                                markNotUploaded();
                                Util.setFirebaseCustomLog("Upload onResponse", response.toString());
                            }
                        } else {
                            markNotUploaded();
                        }

                    } else {
                        markNotUploaded();
                    }
                } catch (Exception e) {
                    Util.setFirebaseCustomLog("CallPostImage", e.toString());
                    markNotUploaded();
                }
            return null;
        }

        /**
         * Encrypts with Triple DES in ECB mode with PKCS5 padding, using the key from getKeyByte,
         * and returns Base64 without line breaks; any exception makes it return null.
         */
        public String encrypt(String Data) {
            Cipher c = null;
            try {
                c = Cipher.getInstance("DESEDE/ECB/PKCS5Padding");

                final SecretKeySpec key = new SecretKeySpec(getKeyByte(), "DESede");
                c.init(Cipher.ENCRYPT_MODE, key);

                byte[] encVal = c.doFinal(Data.getBytes());
                String EncryptedValue = Base64.encodeToString(encVal, Base64.NO_WRAP);
                return EncryptedValue;

            } catch (Exception e) {
                return null;
            }

        }

        /**
         * Derives the key as the 16-byte MD5 digest of a fixed string's default-charset bytes; it
         * returns null if the digest cannot be created.
         */
        public byte[] getKeyByte() {
            byte[] byteKey = null;
            try {
                byte[] bytes1 = "<ENCRYPTION_KEY>".getBytes();
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byteKey = messageDigest.digest(bytes1);
            } catch (Exception e) {
                return null;
            }

            return byteKey;
        }
    }

    /**
     * Uploads one image for the DVIR flow as plain form fields: the user's ids, the launch log
     * date, an empty notes field, the stored token id and the Base64 image. It reports to the same
     * counters as UploadImages.
     */
    private class UploadDVIRImages extends AsyncTask<String, String, String> {

        private String filePath;

        UploadDVIRImages(String filePath) {
            this.filePath = filePath;
        }

        @Override
        protected String doInBackground(String... strings) {

            SaveData.UserData userData = new SaveData.UserData(context);
            String customer_id = userData.getCustomerID();
            String customer_letter = userData.getCustomerLetter();
            String driver_id =userData.getUserID();
            String firebaseId = userData.getFirebaseID();
            // The endpoint path comes from a constant in Util, appended to the service base.
            String url = "https://services.example/" + Util.PCS_URL_POSTDVIRDOCUMENT;

            File documentFile = new File(filePath);

            try {
                if (documentFile.exists()){
                    Bitmap multimedia = BitmapFactory.decodeFile(documentFile.getAbsolutePath());
                    float size = Util.calculateFileSize(documentFile);
                    Util.setFirebaseKey(Util.KEY_CAMERA_BITMAPSIZE, size);
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    // Like UploadImages, re-encodes at JPEG quality 20, but the Base64 text is
                    // added to the form without URLEncoder.
                    multimedia.compress(Bitmap.CompressFormat.JPEG, 20, byteStream);
                    String encodedImage = Base64.encodeToString(byteStream.toByteArray(), Base64.NO_WRAP);
                    Log.d("encoded String : ", encodedImage);
                    byteStream.flush();
                    byteStream.close();
                    String notes = "";

                    RequestBody formBody = new FormBody.Builder()
                            .add("customer_id", customer_id)
                            .add("driver_id", driver_id)
                            .add("customer_letter", customer_letter)
                            .add("log_date", logDate)
                            .add("document", encodedImage)
                            .add("txtNotes", notes)
                            .add("TokenID", firebaseId)
                            .build();

                    Call call = new OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .build()
                            .newCall(new Request.Builder().url(url).post(formBody).build());

                    Response response = call.execute();
                    response.close();

                    // Same rule as UploadImages: only status 200 marks the file uploaded, and
                    // every other outcome counts as a failure.
                    if (response.isSuccessful()){
                        if(response.code() == 200){
                            markUploaded(filePath);
                        } else {
                            markNotUploaded();
                            Util.setFirebaseCustomLog("Upload onResponse", response.toString());
                        }
                    } else {
                        markNotUploaded();
                    }

                } else {
                    markNotUploaded();
                }
            } catch (Exception e) {
                Util.setFirebaseCustomLog("CallPostImage", e.toString());
                markNotUploaded();
            }
            return null;
        }

        /**
         * Same Triple DES, ECB and PKCS5 scheme as UploadImages.encrypt, returning Base64 text, or
         * null on any exception.
         */
        public String encrypt(String Data) {
            Cipher c = null;
            try {
                c = Cipher.getInstance("DESEDE/ECB/PKCS5Padding");

                final SecretKeySpec key = new SecretKeySpec(getKeyByte(), "DESede");
                c.init(Cipher.ENCRYPT_MODE, key);

                byte[] encVal = c.doFinal(Data.getBytes());
                String EncryptedValue = Base64.encodeToString(encVal, Base64.NO_WRAP);
                return EncryptedValue;

            } catch (Exception e) {
                return null;
            }

        }

        /**
         * Same MD5-derived 16-byte key as UploadImages.getKeyByte.
         */
        public byte[] getKeyByte() {
            byte[] byteKey = null;
            try {
                byte[] bytes1 = "<ENCRYPTION_KEY>".getBytes();
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byteKey = messageDigest.digest(bytes1);
            } catch (Exception e) {
                return null;
            }

            return byteKey;
        }
    }
}
