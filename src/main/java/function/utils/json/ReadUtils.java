/*
 * Reads an entire asset file into a String, collecting bytes in memory until end of stream and
 * decoding them as UTF-8 once at the end, so multi-byte characters are never split across buffers.
 */
package function.utils.json;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ReadUtils {

    /** The text of the asset file {@code fileName} (UTF-8); "" when it can't be read. */
    public static String readAssert(Context context, String fileName) {
        // try-with-resources closes the stream on every path; a missing asset or a read error
        // lands in the catch and yields an empty string.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
