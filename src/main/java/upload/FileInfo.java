/*
 * Gson-serialized file description whose only constructor sets md5 to an empty string, so only
 * sha256 and size carry caller data.
 */
package upload;

import com.google.gson.annotations.SerializedName;

public class FileInfo
{
	@SerializedName("fileMd5")
	public final String md5;

	@SerializedName("fileSha256")
	public final String sha256;

	@SerializedName("fileSize")
	public final long size;

	public FileInfo(String sha256, long size)
	{
		this.md5 = "";
		this.sha256 = sha256;
		this.size = size;
	}
}
