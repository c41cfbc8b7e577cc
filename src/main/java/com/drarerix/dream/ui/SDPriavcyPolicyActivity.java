/*
 * Shows the privacy text stored as the asset privacy.txt in a scroll view that slides in from the
 * top. onCreate reads the whole asset through readStream and puts it in the text view. If reading
 * fails, the view keeps its layout text. Back closes the screen.
 */
package com.drarerix.dream.ui;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import core.dream.app.base.BaseActivity;

import com.drarerix.dream.client.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SDPriavcyPolicyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_priavcy_policy);
        setupWindow(this);

        ScrollView scrollView = findViewById(R.id.scrollView);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_in);
        scrollView.setAnimation(animation);
        TextView textView = findViewById(R.id.tv_priavcy_policy);
        InputStream inputStream = null;
        String text = null;
        try {
            inputStream = getAssets().open("privacy.txt");
            if (inputStream != null) {
                byte[] data = readStream(inputStream);
                // Decodes with the platform default charset. A null array from readStream makes
                // this constructor throw, which the catch absorbs, so text stays null.
                text = new String(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (text != null) {
            textView.setText(text);
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * Copies the stream one byte at a time until read returns -1, then closes both streams in
     * finally, so the caller cannot reuse input afterwards. Returns null if reading throws.
     */
    public byte[] readStream(InputStream input) {
        byte[] buffer = null;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            int i = -1;
            while ((i = input.read()) != -1) {
                outputStream.write(i);
            }
            buffer = outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                outputStream.close();
                input.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        return buffer;
    }
}
