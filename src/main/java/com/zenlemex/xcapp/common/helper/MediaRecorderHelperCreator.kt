/*
 * Function object creating a new MediaRecorderHelper from the given Context on every call.
 */
package com.zenlemex.xcapp.common.helper

import android.content.Context
import app.media.MediaRecorderHelper

object MediaRecorderHelperCreator : (Context) -> MediaRecorderHelper {
    override fun invoke(ctx: Context) = MediaRecorderHelper(ctx)
}
