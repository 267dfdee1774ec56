package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the backend stand-in: the main screen and update calls (version.json of host 6, the APK download).
 * The published version is the seed key "apkVersion" ({id, verName, verCode}; id 2 = forced update); the APK
 * served is a ZIP archive whose manifest names that version.
 */
class MainCalls {

    static void register(final BackendServer s) {
        // Host 6 (Retrofit updateVersion) and the legacy Volley check (ApiUtils.UPDATE_APK) share the path.
        s.route("GET", "/apk/member/version.json", c -> version(s));
        // ApiUtils.URL_UPDATE_APK, fetched by manager.AppDownloadManager.
        s.route("GET", "/apk/member/app-release.apk", c -> apk(version(s)));
    }

    private static JsonObject version(BackendServer s) {
        return s.seed.getAsJsonObject("apkVersion");
    }

    private static byte[] apk(JsonObject version) {
        String manifest = "<manifest package=\"cn.velvivel.yihaofang\" android:versionCode=\""
                + version.get("verCode").getAsInt() + "\" android:versionName=\""
                + version.get("verName").getAsString() + "\" />\n";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
