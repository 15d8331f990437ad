// Stand-in for OkGo 3 (not served): an OkHttp interceptor that logs each request and response at the chosen level.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long MAX_BODY = 64 * 1024;

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logRequest(request);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logResponse(response, ms);
        return response;
    }

    private void logRequest(Request request) {
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        RequestBody body = request.body();
        boolean headers = printLevel == Level.HEADERS || printLevel == Level.BODY;
        if (headers) {
            appendHeaders(sb, request.headers());
            if (printLevel == Level.BODY && body != null) {
                try {
                    MediaType type = body.contentType();
                    if (type != null) {
                        sb.append("\n\tContent-Type: ").append(type);
                    }
                    // A text request body longer than 64 KB is logged as binary and omitted in
                    // this stub, unlike OkGo, which prints any plain-text request body in full.
                    if (isText(type) && body.contentLength() <= MAX_BODY) {
                        Buffer buffer = new Buffer();
                        body.writeTo(buffer);
                        sb.append("\n\tbody:").append(buffer.readString(charset(type)));
                    } else {
                        sb.append("\n\tbody: (binary ").append(body.contentLength()).append(" bytes omitted)");
                    }
                } catch (IOException e) {
                    sb.append("\n\tbody: (unreadable: ").append(e).append(')');
                }
            }
        }
        sb.append("\n--> END ").append(request.method());
        log(sb.toString());
    }

    private void logResponse(Response response, long ms) {
        StringBuilder sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(ms).append("ms)");
        if (printLevel == Level.HEADERS || printLevel == Level.BODY) {
            appendHeaders(sb, response.headers());
            ResponseBody body = response.body();
            if (printLevel == Level.BODY && body != null) {
                if (isText(body.contentType())) {
                    try {
                        // In this stub the response body is only peeked, at most 64 KB of it, and
                        // the response is left as it is, unlike OkGo, which reads the whole body
                        // and rebuilds the response around it.
                        sb.append("\n\tbody:").append(response.peekBody(MAX_BODY).string());
                    } catch (IOException e) {
                        sb.append("\n\tbody: (unreadable: ").append(e).append(')');
                    }
                } else {
                    sb.append("\n\tbody: maybe [binary body], omitted!");
                }
            }
        }
        sb.append("\n<-- END HTTP");
        log(sb.toString());
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            sb.append("\n\t").append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static Charset charset(MediaType type) {
        Charset c = type == null ? null : type.charset(UTF8);
        return c == null ? UTF8 : c;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        if ("text".equals(type.type())) {
            return true;
        }
        String sub = type.subtype().toLowerCase();
        return sub.contains("x-www-form-urlencoded") || sub.contains("json") || sub.contains("xml") || sub.contains("html") || sub.contains("plain");
    }
}
