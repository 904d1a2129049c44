/*
 * Constants for activity-recognition model handling: log tags, the model file location and name,
 * shared-preference keys, the download request path and the refresh interval.
 */
package com.huawei.hms.location.activity;

import com.huawei.hms.location.activity.util.Un7zUtil;

import app.common.AppContext;

import java.io.File;

/**
 * Riemann constant
 */
public class RiemannConstants {
    public static final String KIT_NAME = "Location";
    public static final String SUB_TYPE = "01";
    public static final String LOCATION_ACTIVITY_KIT = KIT_NAME + "-" + "ACTIVITY" + "-";
    /**
     * Only this field needs class initialization, because the others are compile-time constants.
     * The application context must therefore exist the first time it is read, and the value ends
     * with the file separator.
     */
    public static final String MODEL_FILE_PATH = Un7zUtil.getFilePath(AppContext.getContext()) + File.separator;
    public static final String MODEL_FILE_NAME = "Ml_Location.net";
    public static final String SP_MODEL_FILE_NAME = "spModelFileName";
    public static final String SP_MODEL_LAST_SAVE_TIME = "spModelLastTime";
    public static final String SP_MODEL_VERSION_NUM = "spModelVersionNum";
    public static final String SPLIT = "-";
    public static final String REQUEST_DOWNLOAD_FILE = "/location/v1/getFileDownloadUrl";
    public static final String SERVICE_TYPE = "activitityRecognition";
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 milliseconds, which is one week.
     */
    public static final long MODEL_SPECIFY_INTERVAL = 7 * 24 * 60 * 60 * 1000L;
}
