/*
 * Shows the outcome screen. It loads a banner ad, then fills three text views from the launching
 * intent's extras. When back is pressed, it reopens the start screen in a fresh task.
 */
package com.obteto.lovemeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DisplayResult extends AppCompatActivity {

    TextView txt, txt1, txt2;
    Button back;
    int clickcount = 0;
    public AdView adView;
    int get_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        txt = findViewById(R.id.text);
        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Intent i = getIntent();
        // "text" carries the percentage as an int. If the extra is absent, it reads as 0 and the
        // view shows "0%".
        int get_value = i.getIntExtra("text", 0);
        txt.setText(get_value +"%");

        // "text1" and "txt" hold the first and second names entered on the main screen, in that
        // order.
        String t = i.getStringExtra("text1");
        txt1.setText(t);

        String te = i.getStringExtra("txt");
        txt2.setText(te);

    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

        // CLEAR_TASK together with NEW_TASK empties the current task before the start screen
        // opens, so pressing back from there cannot return here.
        Intent i = new Intent(this,startactivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();

    }
}
