// Stand-in for the HMS scan kit's camera scanner screen (a device camera can't run here): a text
// field for the code's content and a button that returns it as the scan result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanKitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint("scanned text");
        Button done = new Button(this);
        done.setText("OK");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(code.getText().toString())));
            finish();
        });
        layout.addView(code);
        layout.addView(done);
        setContentView(layout);
    }
}
