/*
 * Reports true to the callback and ignores the response value.
 */
package com.zenlemex.xcapp.module.app

import app.location.UploadCallback

suspend fun upTrackListSuccess(uploadCallback: UploadCallback<Boolean>, it: Boolean?) {
	uploadCallback.onSuccess(true)
}
