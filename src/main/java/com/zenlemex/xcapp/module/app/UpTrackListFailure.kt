/*
 * Passes the API exception's error message to the upload callback's onFailed.
 */
package com.zenlemex.xcapp.module.app

import com.zenlemex.base_library.http.ApiException
import app.location.UploadCallback

suspend fun upTrackListFailure(
	uploadCallback: UploadCallback<Boolean>,
	it: ApiException
) {
	uploadCallback.onFailed(it.errorMessage)
}
