package com.solmeto.player.done;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solmeto.player.R;

public class TnaktActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnakt);
        findViewById(R.id.buttonStore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package ID is read from MeunActivity's static field at click time, so a
                // value set after this screen opens is still used.
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MeunActivity.packagename));
                TnaktActivity.this.startActivity(myIntent);
            }
        });
    }
}
