/*
 * Chooses a download file name. It takes the filename from a Content-Disposition attachment
 * header, else the last path segment of the decoded URL, else a fixed default. If the name has no
 * dot, it then adds an extension based on the MIME type.
 */
package app.network;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import common.text.StringAppendUtil;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileNameUtils {

    /**
     * Matches only an attachment header that ends with its filename parameter. A quote that opens
     * the name must also close it, and group 2 is the name without quotes.
     */
    public static final Pattern CONTENT_DISPOSITION_PATTERN =
            Pattern.compile("attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*$", Pattern.CASE_INSENSITIVE);

    public static final String resolveFileName(String url, @Nullable String contentDisposition, @Nullable String mimeType) {
        String filename = null;
        if (contentDisposition != null) {
            try {
                Matcher m = CONTENT_DISPOSITION_PATTERN.matcher(contentDisposition);
                if (m.find()) filename = m.group(2);
            } catch (IllegalStateException ex) {}
            if (filename != null) {
                // A header name containing slashes keeps only its last segment, so "a/b.pdf"
                // becomes "b.pdf".
                int index = filename.lastIndexOf('/') + 1;
                if (index > 0) filename = filename.substring(index);
            }
        }
        if (filename == null) {
            String decodedURL = Uri.decode(url);
            if (decodedURL != null) {
                int queryIndex = decodedURL.indexOf('?');
                // The query is cut first, so ".../files/report.pdf?id=3" gives "report.pdf". A
                // path ending in '/' gives no name here.
                if (queryIndex > 0) decodedURL = decodedURL.substring(0, queryIndex);
                if (!decodedURL.endsWith("/")) {
                    int index = decodedURL.lastIndexOf('/') + 1;
                    if (index > 0) filename = decodedURL.substring(index);
                }
            }
        }
        if (filename == null) filename = "downloadfile";
        // Any dot counts, so "v1.2" gets nothing appended.
        if (filename.indexOf('.') < 0) {
            String extension = null;
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (extension != null) extension = StringAppendUtil.concat(".", extension);
            }
            // With no mapped extension, text/html gets ".html", other text types get ".txt", and
            // anything else, including a null type, gets ".bin".
            if (extension == null) {
                if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith("text/")) {
                    if (mimeType.equalsIgnoreCase("text/html")) extension = ".html";
                    else {
                        extension = ".txt";
                    }
                }else {
                    extension = ".bin";
                }
            }
            filename = StringAppendUtil.concat(filename, extension);
        }
        return filename;
    }
}
