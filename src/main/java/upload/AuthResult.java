/*
 * Authentication response read by Gson; success and message both come from resCode through
 * LocationUtils.
 */
package upload;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.location.util.LocationUtils;
import upload.http.ResponseBase;

public class AuthResult extends ResponseBase
{
	@SerializedName("serverDomain")
	public String serverDomain;

	@SerializedName("accessToken")
	public String accessToken;

	@SerializedName("resCode")
	public int resCode = -1;

	@SerializedName("reason")
	public String reason;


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
