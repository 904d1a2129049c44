/*
 * Cuts one input stream into consecutive part files, one per upload item and each item.size bytes
 * long. Each part is uploaded right after it is written, using that item's URL and parameters. The
 * stream is shared and read forward only, so the item order must follow the data order. A write
 * error or a null response returns false at once. deleteRecursively removes a file or a directory
 * tree.
 */
package upload;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import common.util.log.Logger;
import upload.http.ResponseBase;
import upload.http.UploadRequest;
import upload.task.item.UploadItem;

public class FileUploader
{
	private static final int BUFFER_SIZE = 8192;


	// Each item's part of the stream is written to its own numbered file and uploaded
	public final boolean uploadFiles(List<UploadItem> uploadItems, String filePrefix, FileInputStream fileInputStream)
	{
		// Stays false for an empty list, so no items means failure.
		boolean isSuccess = false;
		int index = 0;
		for (; index < uploadItems.size(); ++index)
		{
			final UploadItem item = uploadItems.get(index);
			// Adds a two-digit suffix: prefix "/data/up" at index 3 gives "/data/up.03", and index
			// 100 or above gives three digits.
			final String filePath = new StringBuilder()
						 .append(filePrefix)
						 .append(String.format(Locale.ENGLISH, ".%02d", index))
						 .toString();

			try (BufferedOutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(filePath)))
			{
				final byte[] buffer = new byte[BUFFER_SIZE];

				long dataSize = item.size;
				// Copies full buffers, then the remainder: 20000 bytes gives 2 chunks of 8192
				// (16384 bytes) plus a final 3616.
				if (dataSize > BUFFER_SIZE)
				{
					final long loop = dataSize / BUFFER_SIZE;
					final long delta = dataSize % BUFFER_SIZE;
					for (int loopIndex = 0; loopIndex < loop; ++loopIndex)
					{
						copyChunk(fileInputStream, fileOutputStream, BUFFER_SIZE, buffer);
					}

					if (delta > 0L)
					{
						copyChunk(fileInputStream, fileOutputStream, delta, buffer);
					}
				} else
				{
					copyChunk(fileInputStream, fileOutputStream, dataSize, buffer);
				}

				fileOutputStream.flush();
			} catch (FileNotFoundException e)
			{
				Logger.error("UploadFile", "FileNotFoundException");
				return false;
			} catch (IOException e)
			{
				Logger.error("UploadFile", "IOException");
				return false;
			}

			// Only a part file written in full is uploaded; a failed write ends the upload with false.
			final UploadRequest request = new UploadRequest(item.url);
			request.file = new File(filePath);
			for (Map.Entry<String, String> entry : item.params.entrySet())
			{
				request.addParam(entry.getKey(), entry.getValue());
			}

			// Only a null response counts as failure here; the response's own success is not
			// consulted.
			final ResponseBase responseBase = request.send(ResponseBase.class);
			if (responseBase == null)
			{
				return false;
			}

			isSuccess = true;
		}

		return isSuccess;
	}

	public final void copyChunk(FileInputStream srcStream, BufferedOutputStream destStream, long expectSize, byte[] buffer)
			throws IOException
	{
		// Makes one read per call, so fewer than expectSize bytes may be written, and nothing is
		// written at end of stream. uploadFiles never passes more than BUFFER_SIZE, so the cast
		// and the buffer length hold.
		final int byteSize = srcStream.read(buffer, 0, (int) expectSize);
		if (byteSize != -1)
		{
			destStream.write(buffer, 0, byteSize);
		}
	}

	@SuppressWarnings("ResultOfMethodCallIgnored")
	public final boolean deleteRecursively(File file)
	{
		// Deletes children first and returns false at the first child that fails. When list()
		// returns null, the children are skipped and the directory delete is still tried.
		if (file.isDirectory())
		{
			String[] children = file.list();
			if (children != null)
			{
				for (String child : children)
				{
					if (!deleteRecursively(new File(file, child)))
					{
						return false;
					}
				}
			}
		}

		return file.delete();
	}
}
