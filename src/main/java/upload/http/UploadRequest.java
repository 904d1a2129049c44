/*
 * Builds and runs one blocking multipart form upload with OkHttp. Callers set the file and add
 * form params, then send posts them and maps the JSON answer onto the given class. Params keep
 * their insertion order and are written before the file part; a repeated key keeps its first
 * position but takes its last value. One client is shared by all instances.
 */
package upload.http;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import common.util.log.Logger;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One multipart POST: the file (part "file", with its name) and the added params; the answer is read as JSON.
 */
public class UploadRequest
{
	private static final OkHttpClient CLIENT = new OkHttpClient();

	public final String url;

	public File file;

	private final Map<String, String> params = new LinkedHashMap<>();

	public UploadRequest(String url)
	{
		this.url = url;
	}

	public void addParam(String key, String value)
	{
		params.put(key, value);
	}

	/**
	 * Sends at once (call it off the main thread). Returns null when the file is missing, the request
	 * fails or the server answers with an error status.
	 */
	public <T> T send(Class<T> type)
	{
		// This check runs before any request is built, so a missing path or a directory fails
		// without touching the network.
		if (file == null || !file.isFile())
		{
			Logger.error("UploadRequest", "no file to send");
			return null;
		}
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, String> entry : params.entrySet())
		{
			body.addFormDataPart(entry.getKey(), entry.getValue());
		}
		body.addFormDataPart("file", file.getName(),
				RequestBody.create(MediaType.get("application/octet-stream"), file));
		Request request = new Request.Builder().url(url).post(body.build()).build();
		// try-with-resources closes the response, and with it its body, on every path out of this
		// block.
		try (Response response = CLIENT.newCall(request).execute())
		{
			ResponseBody responseBody = response.body();
			if (!response.isSuccessful() || responseBody == null)
			{
				Logger.error("UploadRequest", "upload failed: " + response.code());
				return null;
			}
			// The whole body is read as one string; malformed JSON raises a Gson RuntimeException,
			// which the catch below turns into null.
			return new Gson().fromJson(responseBody.string(), type);
		} catch (IOException | RuntimeException e)
		{
			Logger.error("UploadRequest", "upload failed: " + e.getMessage());
			return null;
		}
	}
}
