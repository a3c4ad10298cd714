/*
 * Binds a grid of captured image files to item views, each with a small thumbnail, a document-type
 * spinner and a check badge that marks the file for deletion. The context must be the
 * UploadActivity that owns the lists, because every change (type, delete marks, editor launch) is
 * passed to it by casting the context. A tap on a marked image unmarks it, and a tap on any other
 * image opens the image editor on that file. A long press toggles the mark.
 */
package com.tsengvn.pcs.ui.Driver.Camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.tsengvn.pcs.R;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;
import iamutkarshtiwari.github.io.ananas.editimage.ImageEditorIntentBuilder;

import java.io.File;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class UploadActivityAdapter extends BaseAdapter {

    /**
     * filePathList and selectedDocumentTypeList are read by the same position, so they must stay
     * the same length; documentTypesList is the choice list given to every spinner.
     */
    private List<String> filePathList;
    private List<String> selectedDocumentTypeList;
    private List<String> documentTypesList;
    private Context context;

    public UploadActivityAdapter(Context context, List<String> filePathList, List<String> selectedDocumentTypeList, List<String> documentTypesList) {
        this.context = context;
        this.filePathList = filePathList;
        this.selectedDocumentTypeList = selectedDocumentTypeList;
        this.documentTypesList = documentTypesList;
    }

    @Override
    public int getCount() {
        return filePathList.size();
    }

    /**
     * getView reads the lists directly, so no item object or stable id is offered.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // This cast is outside the try, so a non-Activity context throws out of getView, whereas
        // the UploadActivity casts below only hide the row.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        if (view == null) {
            view = inflater.inflate(R.layout.item_image_adapter, null);
        }
        // A recycled view may have been hidden by the catch below, so it is made visible again
        // before binding.
        view.setVisibility(View.VISIBLE);

        try {
            ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
            NiceSpinner niceSpinner = (NiceSpinner) view.findViewById(R.id.niceSpinner);
            final CardView card_checked = (CardView) view.findViewById(R.id.card_checked);

            if (((UploadActivity) context).cameFrom.equals("DVIR")) {
                niceSpinner.setVisibility(View.GONE);
            }

            final String filePath = filePathList.get(position);
            card_checked.setVisibility(((UploadActivity) context).isAlreadyAdded(filePath) ? View.VISIBLE : View.GONE);
            final String selectedDocumentType = selectedDocumentTypeList.get(position);
            File file = new File(filePath);

            // The first decode reads only the image's width and height, without allocating pixels.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);

            int originalWidth = bounds.outWidth;
            int originalHeight = bounds.outHeight;

            // A sample size is derived for a thumbnail of about 85 pixels: a 3000x4000 image gives
            // min(35, 47) = 35, which the decoder rounds down to the power of two 32, yielding
            // about 93x125. Images under 85 pixels give 0, which decodes at full size.
            int width = originalWidth / 85;
            int height = originalHeight / 85;

            int scaleToUse = Math.min(width, height);
            bounds.inJustDecodeBounds = false;
            bounds.inSampleSize = scaleToUse;
            bounds.inPurgeable = true;

            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            Glide.with(context).load(bitmap).into(iv_image);

            niceSpinner.attachDataSource(documentTypesList);
            niceSpinner.setSelectedIndex(documentTypesList.indexOf(selectedDocumentType));

            // With only one type there is nothing to choose, so the spinner is disabled.
            if (documentTypesList.size() == 1) {
                niceSpinner.setEnabled(false);
            }

            niceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(NiceSpinner parent, View view, int selectedIndex, long id) {
                    // The chosen type is reported back by position so the activity can update its
                    // own list.
                    String documentType = (String) parent.getItemAtPosition(selectedIndex);
                    ((UploadActivity)context).changeType(position, documentType);
                }
            });

            iv_image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press toggles the file in the activity's delete list and shows or
                    // hides the check badge to match.
                    if (!((UploadActivity) context).isAlreadyAdded(filePath)) {
                        ((UploadActivity) context).addToDeleteList(filePath);
                        card_checked.setVisibility(View.VISIBLE);
                    } else {
                        ((UploadActivity) context).removeToDeleteList(filePath);
                        card_checked.setVisibility(View.GONE);
                    }

                    return true;
                }
            });


            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a marked image only unmarks it; an unmarked one is opened in the
                    // editor.
                    if (((UploadActivity) context).isAlreadyAdded(filePath)) {
                        card_checked.setVisibility(View.GONE);
                        ((UploadActivity) context).removeToDeleteList(filePath);
                    } else {
                        try {
                            // The source and output paths are the same, so the edited image
                            // replaces the file. shouldIgnore is set before the editor is launched
                            // and cleared again if the launch throws.
                            Intent intent = new ImageEditorIntentBuilder(context, filePath, filePath).withFilterFeature().withRotateFeature().withCropFeature().withBrightnessFeature().forcePortrait(true).build();
                            ((UploadActivity) context).shouldIgnore = true;
                            EditImageActivity.start(((UploadActivity) context), intent, ((UploadActivity) context).PHOTO_EDITOR_REQUEST_CODE);
                        } catch (Exception e) {
                            ((UploadActivity) context).shouldIgnore = false;
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding, such as a bad path or a wrong context type, hides the row
            // instead of crashing the list.
            view.setVisibility(View.GONE);
        }
        return view;
    }
}
