/*
 * Both defaults hold for any answer: it counts as a success, and its message is empty but never
 * null.
 */
package upload.http;

import androidx.annotation.NonNull;

/**
 * A server answer read from JSON. Answers with a result code (AuthResult, UploadResult) tell success by it;
 * the base only knows that an answer came.
 */
public class ResponseBase
{
	public boolean isSuccess()
	{
		return true;
	}

	@NonNull
	public String getMessage()
	{
		return "";
	}
}
