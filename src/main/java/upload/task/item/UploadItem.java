/*
 * Holds one part of an upload: its target URL, its byte count and its form params, each in a final
 * field; the params map is kept exactly as it was passed in.
 */
package upload.task.item;

import java.util.Map;

/**
 * One part of a split upload: how many bytes of the stream it takes, where it goes and its form params.
 */
public class UploadItem
{
	public final String url;

	public final long size;

	public final Map<String, String> params;

	public UploadItem(String url, long size, Map<String, String> params)
	{
		this.url = url;
		this.size = size;
		this.params = params;
	}
}
