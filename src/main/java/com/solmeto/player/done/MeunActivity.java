/*
 * Menu screen with two image buttons that open either the chapter screen or a fallback screen,
 * depending on an unlock state. On create it sets the window to fullscreen and opens the session
 * store and a Firebase reference named after the app package. Only when the stored session value
 * is "non" does it listen to that reference's "active" child, which sets ok and the static
 * packagename. Both click handlers read ok and the session value at click time, so a click before
 * the first snapshot arrives sees ok at its default of false.
 */
package com.solmeto.player.done;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solmeto.player.R;

public class MeunActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance; it stays null until a snapshot with data arrives,
     * and each later snapshot overwrites it.
     */
    public static String packagename;
    private ImageButton button_ch1;
    private ImageButton button_ch2;
    public DatabaseReference mFirebaseDatabaseUsers;
    public FirebaseDatabase mFirebaseInstance;
    /**
     * Defaults to false and is changed only by the snapshot listener.
     */
    public boolean ok;
    SessionManager session;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_meun);
        FirebaseApp.initializeApp(this);
        this.session = new SessionManager(getApplicationContext());
        this.mFirebaseInstance = FirebaseDatabase.getInstance();
        String appPackage = getApplicationContext().getPackageName();
        // Firebase paths cannot contain dots, so they are removed, for example
        // "com.solmeto.player" becomes "comsolmetoplayer".
        this.mFirebaseDatabaseUsers = this.mFirebaseInstance.getReference(appPackage.replace(".", ""));
        // A session already set to "oui" never subscribes and relies on the stored value alone.
        if (this.session.isLoggedIn().equals("non")) {
            // Remote switch: number 1 unlocks the chapters, 0 locks them
            this.mFirebaseDatabaseUsers.child("active").addValueEventListener(new ValueEventListener() {
                public void onDataChange(DataSnapshot dataSnapshot) {
                    ActiveVar data = dataSnapshot.getValue(ActiveVar.class);
                    // A missing node yields null and leaves ok and packagename unchanged.
                    if (data == null) {
                        return;
                    }
                    // A number other than 0 or 1 leaves ok as it was, but packagename is still
                    // overwritten below.
                    if (data.getNumber() == 0) {
                        MeunActivity.this.ok = false;
                    } else if (data.getNumber() == 1) {
                        MeunActivity.this.ok = true;
                    }
                    MeunActivity.packagename = data.getPackagename();
                }

                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
        this.button_ch1 = findViewById(R.id.buttonCh1);
        this.button_ch2 = findViewById(R.id.buttonCh2);
        Glide.with(this).load("https://media-host.example/app/button1.png").asBitmap().into(this.button_ch1);
        Glide.with(this).load("https://media-host.example/app/button2.png").asBitmap().into(this.button_ch2);
        NativeExpressAdView adView2 = findViewById(R.id.adView2);
        adView2.loadAd(new AdRequest.Builder().addTestDevice("YOUR_DEVICE_ID").build());
        this.button_ch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this test fails, ok is false, so the else-if condition holds and the
                // fallback screen opens.
                if (MeunActivity.this.ok || MeunActivity.this.session.isLoggedIn().equals("oui")) {
                    Intent myIntent = new Intent(MeunActivity.this, Chap1Activity.class);
                    MeunActivity.this.startActivity(myIntent);
                } else if (!MeunActivity.this.ok || MeunActivity.this.session.isLoggedIn().equals("non")) {
                    Intent myIntent2 = new Intent(MeunActivity.this, TnaktActivity.class);
                    MeunActivity.this.startActivity(myIntent2);
                }
            }
        });
        this.button_ch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the first button, and it also opens Chap1Activity.
                if (MeunActivity.this.ok || MeunActivity.this.session.isLoggedIn().equals("oui")) {
                    Intent myIntent = new Intent(MeunActivity.this, Chap1Activity.class);
                    MeunActivity.this.startActivity(myIntent);
                } else if (!MeunActivity.this.ok || MeunActivity.this.session.isLoggedIn().equals("non")) {
                    Intent myIntent2 = new Intent(MeunActivity.this, TnaktActivity.class);
                    MeunActivity.this.startActivity(myIntent2);
                }
            }
        });
    }
}
