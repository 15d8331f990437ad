/*
 * Downloads an image over HttpURLConnection with 10-second timeouts, decodes it, and scales it
 * down by an integer ratio. It then runs a two-pass box blur of radius 8 on a mutable ARGB_8888
 * copy. Any failure, including a stream that does not decode, returns null instead of throwing.
 */
package com.garvetra.app_brand.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blurred backgrounds from network images. Call off the main thread.
 */
public class FastBlurUtil {

    /**
     * Downloads the image at url, shrinks it by scaleRatio and box-blurs it. Null when it can't
     * be loaded.
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            Bitmap origin;
            try (InputStream in = conn.getInputStream()) {
                origin = BitmapFactory.decodeStream(in);
            } finally {
                // disconnect runs after the stream closes, whether or not decoding succeeded.
                conn.disconnect();
            }
            if (origin == null) {
                return null;
            }
            // A ratio of 0 or below is raised to 1, which rules out division by zero. For example,
            // 1080x720 with ratio 4 becomes 270x180, and each side is kept at least 1 pixel.
            int ratio = Math.max(1, scaleRatio);
            Bitmap small = Bitmap.createScaledBitmap(origin,
                    Math.max(1, origin.getWidth() / ratio), Math.max(1, origin.getHeight() / ratio), false);
            // With radius 8, each output pixel averages up to 17 pixels in each pass.
            return blur(small, 8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap blur(Bitmap source, int radius) {
        // The ARGB_8888 copy gives getPixels and setPixels one pixel format and leaves the scaled
        // bitmap untouched.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // Horizontal pass, then vertical pass, each averaging 2 * radius + 1 pixels.
        boxPass(pix, out, w, h, radius, 1, w);
        // The second pass swaps the roles: len becomes the height, and a step of w walks down each
        // column. Writing back into pix is what lets setPixels receive the result.
        boxPass(out, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * step is the index distance between neighbours along a line, and lineStep is the distance
     * between line starts; for rows, step is 1 and lineStep is w.
     */
    private static void boxPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so with r = 8 the pixel at i = 0 averages
                // only the 9 pixels 0..8, and n is never 0.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    // >>> keeps the alpha channel unsigned, while the masks extract the other
                    // three channels.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates each channel's average; for example, reds of 255, 255
                // and 0 give 170.
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
