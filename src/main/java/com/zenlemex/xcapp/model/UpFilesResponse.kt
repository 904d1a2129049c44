/*
 * The upload answer; FILE_PATH and FILE_MD5 are mutable on each file.
 */
package com.zenlemex.xcapp.model

/** The answer of a file upload: the stored files. */
class UpFilesResponse(val FILE_INFO: List<UpFilesBean>) {
    class UpFilesBean(val FILE_NAME: String, val FILE_SIZE: String, var FILE_PATH: String, var FILE_MD5: String)
}
