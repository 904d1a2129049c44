// Stand-in for the zlylib file selector (not served), under the shrunk names the code calls.
// The selector is a screen of its own: here the user "selects" the files in selection; it answers
// them (at most the options' max count) under "extra_result_selection", or cancels when there are none.
package com.zlylib.fileselectorlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FileSelectorActivity extends Activity {
    /** The files the user selects. */
    public static final ArrayList<String> selection = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = f.v.a.a.a_2.a.d;
        ArrayList<String> picked = new ArrayList<>();
        for (String path : selection) {
            if (max > 0 && picked.size() >= max) break;
            picked.add(path);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection", picked));
        }
        finish();
    }
}
