package com.zenlemex.xcapp.model

/** Answer of a file upload. */
class UpFilesResponse(val FILE_INFO: List<UpFilesBean>) {
    class UpFilesBean(val FILE_NAME: String, val FILE_SIZE: String, var FILE_PATH: String, val FILE_MD5: String)
}
