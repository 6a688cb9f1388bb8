/*
 * Static helpers that share the application context set by init, the OkHttpClient set by setClient
 * and the screen density read by initDimens. init should run first: readText needs the context,
 * while initDimens and shouldBlockPlayback fall back to Utils.getApp() without it, and dpToPx
 * falls back to the system density.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Small app helpers under one name: dp to pixels, views, the app's context and assets, the
 * shared HTTP client, play-address and header parsing, sharing, QR codes, and the playback gate.
 */
public final class DimenUtils {

    /**
     * The application context, never an activity, so no screen is kept alive by it; only the first
     * non-null init sets it.
     */
    private static Context appContext;
    private static OkHttpClient client;
    /**
     * Zero until initDimens or the first dpToPx call fills it.
     */
    private static float density;

    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /** Keeps the app's configured HTTP client (headers, cookies, proxy) for shared use. */
    public static void setClient(OkHttpClient httpClient) {
        client = httpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    /** Reads the screen density once, for the dp conversions. */
    public static void initDimens() {
        Context context = appContext != null ? appContext : com.blankj.utilcode.util.Utils.getApp();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
    }

    public static int dpToPx(float dp) {
        if (density <= 0) {
            density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        }
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 + 0.5 = 5 px. Negative values
        // round toward zero instead.
        return (int) (dp * density + 0.5f);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** An asset's text, or null when it cannot be read. */
    public static String readText(String assetName) {
        // Before init, appContext is null; the NullPointerException is caught below and null is
        // returned.
        try (InputStream in = appContext.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded only after every byte is read, so a multi-byte character split across two
            // 8192-byte reads stays whole.
            return out.toString("UTF-8");
        } catch (Exception e) {
            Logger.error("DimenUtils", "readText " + assetName, e);
            return null;
        }
    }

    public static String formatFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size);
    }

    /** Scheme and authority of an address, e.g. "https://a.example:8080" of "https://a.example:8080/x/y.m3u8". */
    public static String getBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        // Relative addresses such as "/x/y.m3u8" have no scheme or authority and give "".
        if (uri.getScheme() == null || uri.getAuthority() == null) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    /**
     * Request headers handed with a play address: a JSON object of names to values, or lines of
     * "Name: value". Empty or unreadable text gives no headers.
     */
    public static HashMap<String, String> parseHeaders(String header) {
        HashMap<String, String> headers = new HashMap<>();
        if (TextUtils.isEmpty(header)) {
            return headers;
        }
        String text = header.trim();
        if (text.startsWith("{")) {
            try {
                // Values that are strings or numbers become their text, objects and arrays their
                // JSON text, and JSON null values are skipped.
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        headers.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } catch (RuntimeException e) {
                // Unparsable JSON is logged and yields no headers rather than an exception.
                Logger.error("DimenUtils", e);
            }
            return headers;
        }
        for (String line : text.split("\\r?\\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /** Offers the app (its name and, with a remote config, its download address) to other apps. */
    public static void share(Context context) {
        String text = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String download = AppConfig.getConfig().download;
        if (!TextUtils.isEmpty(download)) {
            text = text + " " + download;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        // Needed because context may be the application rather than an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * A width x height QR code of content in the two colours, with the logo (if any) drawn in the
     * middle at logoPercent of the width. Null when the content is empty or cannot be encoded.
     */
    public static Bitmap createQrBitmap(String content, int width, int height, String charset,
                                        String errorCorrection, String margin, int colorBlack,
                                        int colorWhite, Bitmap logo, float logoPercent) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(charset)) {
                hints.put(EncodeHintType.CHARACTER_SET, charset);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                // Names other than the ErrorCorrectionLevel constants (L, M, Q, H) throw here; the
                // catch below turns that into null.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major pixels: module (x, y) lands at index y * width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null && logoPercent > 0) {
                int logoWidth = (int) (width * logoPercent);
                // Keeps the logo's aspect ratio: with width 400 and logoPercent 0.2, logoWidth is
                // 80, and a 100x50 logo gets logoHeight 40, centred at left 160 and, for height
                // 400, top 180. The max guards against a zero-width logo.
                int logoHeight = logoWidth * logo.getHeight() / Math.max(1, logo.getWidth());
                int left = (width - logoWidth) / 2;
                int top = (height - logoHeight) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
            }
            return bitmap;
        } catch (Exception e) {
            Logger.error("DimenUtils", e);
            return null;
        }
    }

    /**
     * The playback gate: true for a repackaged copy of the app, that is one whose package name is
     * not the app's own (the sponsor screen's check) or whose signing certificate does not match
     * the sha1 of the remote config (recorded by ConfigWriter).
     */
    public static boolean shouldBlockPlayback() {
        Context context = appContext != null ? appContext : com.blankj.utilcode.util.Utils.getApp();
        // Compares the running package name with the app's own before checking the signature flag.
        if (!"com.owen.tv.movie".equals(context.getPackageName())) {
            return true;
        }
        return ConfigWriter.signatureMismatch;
    }
}
