package core.dream.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import java.io.Serializable;

/**
 * Screen base: keeps ActivityStack up to date and holds the window and navigation helpers.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }

    /**
     * Full screen; the theme already removes the title, as content is set before this runs.
     */
    public void setupWindow(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void openActivity(Class<?> target) {
        startActivity(new Intent(this, target));
    }

    public void openActivity(Class<?> target, String key, Serializable value) {
        Intent intent = new Intent(this, target);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public View inflateView(int layoutId) {
        return View.inflate(this, layoutId, null);
    }

    public void close() {
        finish();
    }
}
