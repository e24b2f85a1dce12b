/*
 * Collects two names. Once both are filled, a tap on the percentage text starts a background
 * thread that counts the shown value up from 0 to a random total in 30 ms steps. Each step posts
 * the new text to the UI thread. When the count reaches the total, the result screen opens with
 * the total and both names as extras. The counter, total and thread fields are shared between the
 * UI thread and the counting thread.
 */
package com.obteto.lovemeter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    EditText edit, edit1;
    TextView textv;
    Intent in;
    public AdView adView;
    int i = 0;
    Thread my_thread;
    private int counter = 0;
    Random num1;
    int rnum1;
    private int total;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        edit = findViewById(R.id.edit);
        edit1 = findViewById(R.id.edit1);

        textv = findViewById(R.id.textv);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        num1 = new Random();
        // nextInt(20) yields 0 to 19, so the total always falls between 80 and 99.
        this.total = num1.nextInt(20) + 80;

        textv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counting starts only when both names are present. Otherwise the first empty
                // field gets an error and nothing happens.
                if (checkFieldsForEmptyValues()) {
                    counter_Text();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returning true consumes every touch that reaches the activity itself.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(this, startactivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();

    }

    private boolean checkFieldsForEmptyValues() {
        boolean check = false;
        // The branches are exclusive, so only the first empty field is flagged on each tap.
        if (edit.getText().toString().length() == 0) {
            edit.setError("Name Required");
        } else if (edit1.getText().toString().length() == 0) {
            edit1.setError("Name required");
        } else {
            check = true;
        }
        return check;
    }

    // Counts the percentage up to the random total on a background thread, then opens the result screen
    public void counter_Text() {
        // A tap while the thread is still counting is ignored, so two threads never advance the
        // counter together.
        if (this.my_thread != null && this.my_thread.isAlive()) {
            return;
        }
        this.my_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d("message", "testing testing");
                // The counter is never reset, so after a full run it stays above the total and any
                // later thread's loop ends at once. For example, with a total of 85 the display
                // runs from 0% to 85%, and the loop exits when the counter becomes 86.
                while (MainActivity.this.counter <= MainActivity.this.total) {
                    // This is called before every step but acts only once the counter has reached
                    // the total, which in this loop happens exactly once, when the counter equals
                    // the total.
                    MainActivity.this.open_next_activity();
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Views may only be changed on the UI thread, so the text update is posted
                    // rather than set here; the value is read now, before the counter moves on.
                    final int shown = MainActivity.this.counter;
                    MainActivity.this.textv.post(new Runnable() {
                        @Override
                        public void run() {
                            MainActivity.this.textv.setText(shown + "%");
                        }
                    });
                    MainActivity.this.counter++;
                }
            }
        });
        this.my_thread.start();
    }

    public void open_next_activity() {
        if (this.counter >= this.total) {
            this.my_thread.isInterrupted();

            Intent intent = new Intent(this, DisplayResult.class);
            // These keys must match the ones DisplayResult reads: "text" for the total, then
            // "text1" and "txt" for the first and second names.
            intent.putExtra("text", this.total);
            intent.putExtra("text1", this.edit.getText().toString());
            intent.putExtra("txt", this.edit1.getText().toString());
            startActivity(intent);
        }
    }
}
