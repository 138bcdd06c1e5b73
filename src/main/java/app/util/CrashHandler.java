/*
 * Records uncaught exceptions to log files. init with debug true stores the application, installs
 * this object as the default uncaught exception handler while remembering the one it replaced, and
 * snapshots the app version and Build fields into deviceInfo. On a crash, uncaughtException writes
 * deviceInfo plus the stack traces to a timestamped file in the cache directory's crash folder. It
 * then hands the exception to the previous handler or ends the process. With debug false nothing
 * is installed and deviceInfo stays empty.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     Description:Crash Handler
 * </pre>
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    @SuppressLint("StaticFieldLeak")
    public static CrashHandler instance;

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                instance = new CrashHandler();
            }
        }
        return instance;
    }

    public Application application;

    private Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(@Nullable Thread t, @Nullable Throwable throwable) {
        if (throwable != null) {
            saveCrashLog(throwable);
        }
        // Forwarding lets the replaced handler run its usual crash behavior after the log is
        // saved.
        if (defaultHandler != null && t != null && throwable != null) {
            defaultHandler.uncaughtException(t, throwable);
        } else {
            // With no previous handler to forward to, the process ends itself here.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    /**
     * Initialization
     */
    public void init(@NonNull Application application, boolean debug) {
        this.application = application;
        if (debug) {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            // Skipping self keeps a second init from storing this handler as its own predecessor,
            // which would make uncaughtException call itself forever.
            if (previous != this) {
                defaultHandler = previous;
            }
            // Set uncaught exception handler as Our own
            Thread.setDefaultUncaughtExceptionHandler(this);
            // Collect device info
            collectDeviceInfo(application);
        }
    }

    /**
     * Map to store device info
     */
    public final Map<String, String> deviceInfo = new HashMap<>();

    /**
     * Collect device info
     */
    public final void collectDeviceInfo(Context context) {
        // Get apk package info
        String versionName = SystemUtils.getVersionName(context, PackageManager.GET_ACTIVITIES);
        // versionCode is 0 when package info cannot be read; in that case versionName is stored as
        // the text "null".
        String versionCode = SystemUtils.getVersionCode(context, PackageManager.GET_ACTIVITIES) + "";
        deviceInfo.put("versionName", versionName == null ? "null" : versionName);
        deviceInfo.put("versionCode", versionCode);
        // Reflect device info
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // get(null) reads static fields; a non-static field throws, and the catch just
                // skips it.
                Object value = field.get(null);
                if (value != null) {
                    deviceInfo.put(field.getName(), value.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Save crash log to the cache directory, returns whether it was written
     */
    public final boolean saveCrashLog(Throwable throwable) {
        StringBuilder logString = new StringBuilder();
        // Add device info
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            logString.append(key).append("=").append(value).append("\n");
        }
        // Add exception details
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Causes
        Throwable cause = throwable.getCause();
        // Walks the whole getCause chain, appending each cause's trace after the top-level one.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        logString.append(stringWriter.toString());
        // Save logs
        try {
            // Relies on the application set by init; any failure here, including a directory that
            // cannot be resolved, returns false instead of throwing from the crash path.
            File logFileDir = new File(
                    StorageUtils.getCacheDirectory(application),
                    "crash"
            );
            if (!logFileDir.exists() && !logFileDir.mkdirs()) {
                return false;
            }
            // Names the file by the current milliseconds, so two crashes in the same millisecond
            // share one file.
            String fileName = System.currentTimeMillis() + ".log";
            File logFile = new File(logFileDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(logFile)) {
                // getBytes uses the platform default charset.
                fos.write(logString.toString().getBytes());
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
