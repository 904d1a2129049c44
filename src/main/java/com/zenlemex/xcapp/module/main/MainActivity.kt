/*
 * Supplies activity_main to BaseVmActivity and forwards a scanner's result to the shared app view
 * model.
 */
package com.zenlemex.xcapp.module.main

import android.content.Intent
import android.os.Bundle
import app.common.AppContext
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.zenlemex.base_library.base.BaseVmActivity
import com.zenlemex.hbhzz.R

/**
 * Hosts the main navigation graph (activity_main).
 */
class MainActivity : BaseVmActivity() {

    override fun getLayoutId() = R.layout.activity_main

    override fun init(savedInstanceState: Bundle?) {}

    /** The scanner started by Mine (request code 17) answers here: its text goes to qrResult. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and other request codes are ignored.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            data?.getParcelableExtra<HmsScan>(ScanUtil.RESULT)?.originalValue?.let {
                // setValue is fine here because activity results arrive on the main thread;
                // observers of qrResult receive the scanned text.
                AppContext.getAppViewModel().qrResult.value = it
            }
        }
    }
}
