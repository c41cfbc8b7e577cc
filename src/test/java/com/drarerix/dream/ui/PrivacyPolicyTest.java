/*
 * Checks that the privacy policy screen shows the full text of the privacy.txt asset, read here as
 * UTF-8 for comparison, and that back finishes the screen.
 */
package com.drarerix.dream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.client.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PrivacyPolicyTest extends AppTestBase {

    @Test
    public void showsThePolicyAndBackClosesIt() throws Exception {
        SDPriavcyPolicyActivity screen = start(SDPriavcyPolicyActivity.class);
        String policy;
        // The try-with-resources block closes the asset stream even when reading throws.
        try (InputStream in = app.getAssets().open("privacy.txt")) {
            policy = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        TextView text = screen.findViewById(R.id.tv_priavcy_policy);
        assertEquals(policy, text.getText().toString());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
