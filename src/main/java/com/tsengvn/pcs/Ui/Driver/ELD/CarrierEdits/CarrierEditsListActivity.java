/*
 * Hosts the alerts list and hands a chosen uncertified log date back to its caller. onCreate only
 * sets up the toolbar, dark-mode colors and the RecyclerView. The list is built in onResume, so
 * returning from an edit screen rebuilds the adapter from current database contents. A certify tap
 * in the adapter calls getCertifyLogDayDate, which sets an OK result carrying the date and
 * finishes.
 */
package com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;

public class CarrierEditsListActivity extends AppCompatActivity {

    RecyclerView rv_carrierEdits;
    Context context;
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_carrier_edit_list);
        context = CarrierEditsListActivity.this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if(new SaveData.General(context).getIsDarkMode()){
            LinearLayout root = findViewById(R.id.root);
            root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            TextView carrierEditText = findViewById(R.id.messageChanges);
            carrierEditText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
        }

        if(toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        rv_carrierEdits = findViewById(R.id.rv_carrierEdits);
    }

    private void setupList() {
        SharedPreferences msp = context.getSharedPreferences("Update", Context.MODE_PRIVATE);
        String version = msp.getString("latestVersion", "");

        // The update card shows only when the stored flag is set and the stored latest version
        // differs from the fixed build string compared here.
        boolean isUpdateAvailable = msp.getBoolean("isUpdateAvailable", false) && !"21.03.01 Build 2".equals(version);
        // A new adapter on each resume, since the adapter reads the database only in its
        // constructor.
        CarrierEditsAdapter adapter = new CarrierEditsAdapter(context, isUpdateAvailable);
        rv_carrierEdits.setLayoutManager(new LinearLayoutManager(context));
        rv_carrierEdits.setAdapter(adapter);

        TextView title = findViewById(R.id.title);
        title.setText("Alerts");

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // The changes message is shown while unresponded edits exist and hidden otherwise.
        TextView changesMsg = findViewById(R.id.messageChanges);
        if (db.CheckIfCarrierEdit_UnrespondedExists()) {
            changesMsg.setVisibility(View.VISIBLE);
        } else {
            changesMsg.setVisibility(View.GONE);
        }
    }

    public void getCertifyLogDayDate(String date){

        Intent returnIntent = new Intent();
        returnIntent.putExtra("DATE", date);
        // The caller receives the date under the key DATE with RESULT_OK; leaving by back or home
        // finishes without setting a result.
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupList();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like back, finishing with no result.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
