package com.tsengvn.pcs.ui.Driver.Camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.tsengvn.pcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {

    @Test
    public void opensForTheStopsLoadWithUploadDisabledUntilAPhotoIsAdded() {
        // As the arrive and depart screens' camera buttons open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class).putExtra("Load_ID", "7001");
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        assertEquals("7001", ((EditText) upload.findViewById(R.id.etLoadId)).getText().toString());

        // Nothing to upload until a photo is taken or picked.
        assertFalse(upload.findViewById(R.id.btn_upload).isEnabled());
    }
}
