// Stand-in for the map SDK's offline map download screen (the SDK is not served and its maps come
// from the vendor's servers): a plain screen that says so.
package com.amap.api.maps.offlinemap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfflineMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("离线地图");
        setContentView(text);
    }
}
