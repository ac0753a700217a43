/*
 * Shows six video buttons, each with a click listener that starts WebActivity with an int extra
 * "result" equal to the button's place in VIDEOS plus one.
 */
package com.solmeto.player.done;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solmeto.player.R;

public class Chap1Activity extends AppCompatActivity {
    private static final int[] VIDEOS = {R.id.video1, R.id.video2, R.id.video3, R.id.video4, R.id.video5, R.id.video6};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chap1);
        for (int i = 0; i < VIDEOS.length; i++) {
            // A final copy is made on each pass because the anonymous listener can't capture the
            // loop variable i; for example, the fourth entry, video4, sends 4.
            final int result = i + 1;
            findViewById(VIDEOS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(Chap1Activity.this, WebActivity.class);
                    myIntent.putExtra("result", result);
                    Chap1Activity.this.startActivity(myIntent);
                }
            });
        }
    }
}
