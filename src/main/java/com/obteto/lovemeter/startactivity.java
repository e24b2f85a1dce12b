/*
 * Inflates the start layout and wires its start button to open MainActivity through an explicit
 * intent; the screen keeps no state of its own.
 */
package com.obteto.lovemeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The start screen: its one button opens MainActivity.
 */
public class startactivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById runs, since the start button only exists once
        // the layout is inflated.
        setContentView(R.layout.start);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(startactivity.this, MainActivity.class));
            }
        });
    }
}
