/*
 * Upload response whose only field, resCode, defaults to -1; isSuccess and getMessage both defer
 * to LocationUtils with that code.
 */
package upload;

import androidx.annotation.NonNull;

import app.location.util.LocationUtils;
import com.google.gson.annotations.SerializedName;

import upload.http.ResponseBase;

public class UploadResult extends ResponseBase
{
	@SerializedName("resCode")
	public int resCode = -1;

	@Override
	public boolean isSuccess()
	{
		return LocationUtils.isCodeZero(resCode);
	}

	@NonNull
	@Override
	public String getMessage()
	{
		return LocationUtils.getErrorMessage(resCode);
	}
}
