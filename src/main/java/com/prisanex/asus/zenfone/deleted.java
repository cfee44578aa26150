/*
 * Shows a full-screen, title-less "ad is loading" message, then after a delay passed in by the
 * caller returns RESULT_OK with an empty "result" extra and closes. The delay is read once in
 * onCreate and drives a single CountDownTimer, which onDestroy cancels.
 */
package com.prisanex.asus.zenfone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class deleted extends Activity {

    Bundle extras;
    /**
     * Delay in milliseconds from the "turn" extra; it is 0 when the intent has no extras, and
     * Bundle.getLong also gives 0 when the key is absent.
     */
    long wait;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        if (extras == null) {
            wait = 0; }
        else
        {
            wait = extras.getLong("turn");
        }

        // Both window calls come before setContentView, since a window feature must be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout myLayout = new RelativeLayout(this);
        TextView myTextView = new TextView(this);

        //Main Layout
        RelativeLayout.LayoutParams mainParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        myLayout.setLayoutParams(mainParameters);

        //TextView Layout
        RelativeLayout.LayoutParams textParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        myTextView.setText("Please wait, ad is loading...");
        myTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        myTextView.setTextColor(Color.WHITE);
        // Centers the message inside a layout that fills the whole screen.
        textParameters.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        //Adding the text view to our main layout
        myLayout.addView(myTextView, textParameters);

        setContentView(myLayout);


        // Closes the screen with an empty result once the wait time has passed
        timer = new CountDownTimer(wait, wait) {
            // Only the end of the countdown matters; since the interval equals the total, at most
            // one tick could occur, and a wait of 0 makes the timer finish right away.
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", "");
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving early, with back, stops the timer so it closes no destroyed screen.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        // Resuming does not restart the timer, so the original deadline still applies after the
        // screen was paused.
        super.onResume();

    }
}
