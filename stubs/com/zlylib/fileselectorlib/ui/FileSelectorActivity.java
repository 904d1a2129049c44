// Stand-in for the file selector library's screen (not served). Choosing files is a screen the user
// works in: here it returns at once the paths that the caller (a test or the start command) has put in
// FileSelectorActivity.picked, under "extra_result_selection", or RESULT_CANCELED when there are none.
package com.zlylib.fileselectorlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FileSelectorActivity extends Activity {
    /** The paths the user "chooses" next. */
    public static final ArrayList<String> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection", new ArrayList<>(picked)));
            picked.clear();
        }
        finish();
    }
}
