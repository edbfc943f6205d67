/*
 * Sends device info and stored log files to the server through SdkApi.submitCode, and each send is
 * wrapped in a LogUploadCallback. The public upload methods differ only in the type number they
 * pass to upload. upload sends device info when forced or when the init data's log flag is on.
 * uploadErrorFiles and uploadPendingFiles need storage permission; they read each file as UTF-8,
 * submit it, then delete it, except that error files are kept when the packet id is "10000".
 * startUploads hands work to TaskExecutor as a LogUploadTask, and startCleanup deletes the network
 * log directory.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.common.util.DeviceUtils;
import com.cw.platform.common.util.FileUtils;
import com.cw.platform.common.util.permission.PermissionHelper;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.support.TaskExecutor;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogCleaner {

    /**
     * Each public wrapper passes a fixed type number and no callback, so the caller gets no
     * result; flag true sends even when the log flag is off.
     */
    public static void uploadAllLogs(Context ctx, boolean flag) {
        upload(ctx, flag, 0x6, null);
    }

    public static void uploadDeviceLogs(Context ctx, boolean flag) {
        upload(ctx, flag, 0x1, null);
    }

    public static void uploadCrashLogs(Context ctx, boolean flag) {
        upload(ctx, flag, 0x2, null);
    }

    public static void uploadUserLogs(Context ctx, boolean flag) {
        upload(ctx, flag, 0x3, null);
    }

    public static void uploadEventLogs(Context ctx, boolean flag) {
        upload(ctx, flag, 0x4, null);
    }

    public static void uploadAppLogs(Context ctx, boolean flag) {
        upload(ctx, flag, 0x5, null);
    }

    static void uploadErrorFiles(Context ctx) {

        if (PermissionHelper.hasStoragePermission(ctx)) {

            // The directory is the log root plus this SDK's own directory name and a slash, that
            // is LOG_DIR + dirName + "/".
            GlobalData data = DataManager.getInstance().getGlobalData(ctx);
            String path = SdkConstants.StoragePaths.LOG_DIR + data.getSdkInfo().getDirName() + "/";
            List<File> files = FileUtils.listFilesRecursively(path, new ArrayList<File>());

            for (File file : files) {
                // Only files whose names start with Error- are uploaded, as type 0; any other file
                // in the tree is deleted without being sent.
                if (file.getName().startsWith("Error-")) {
                    String content =
                            FileUtils.readFileToString(file, "UTF-8").toString();

                    submitLog(ctx, 0x0, content, null);
                    // The delete is not tied to the LogUploadCallback result. When the packet id
                    // equals "10000" the error file stays on disk, and a later call reads and
                    // sends it again.
                    if (!"10000".equals(data.getPacketId())) {

                        file.delete();
                    }

                } else {

                    file.delete();
                }
            }
        }
    }

    static void uploadPendingFiles(Context ctx) {

        if (PermissionHelper.hasStoragePermission(ctx)) {

            String path = SdkConstants.StoragePaths.PENDING_LOG_DIR;
            List<File> files = FileUtils.listFilesRecursively(path, new ArrayList<File>());

            // Every file under the pending directory is sent as type 1 and then deleted, with no
            // filter on the name.
            for (File file : files) {

                String content =
                        FileUtils.readFileToString(file, "UTF-8").toString();
                submitLog(ctx, 0x1, content, null);
                file.delete();
            }
        }
    }

    private static void upload(Context context, boolean flag, int level, Callback<Void> callback) {
        // Sends the device info at the given level; flag sends it even when the init reply turned
        // logging off.
        if (flag || DataManager.getInstance().getInitData(context).getLogFlag()) {
            submitLog(context, level, new JSONObject(DeviceUtils.getDeviceInfo(context)).toString(), callback);
        }
    }

    public static void submitLog(Context context, int type, String content,
                                 Callback<Void> callback) {
        // Every upload in this class ends here; the caller's callback, which may be null, is
        // wrapped together with the context in a LogUploadCallback.
        SdkApi.submitCode(context, type, content, new LogUploadCallback(callback, context));
    }

    public static void startUploads(Context context) {
        // Returns at once; the uploads run as a LogUploadTask on the TaskExecutor, not on the
        // calling thread.
        TaskExecutor.getInstance().execute(new LogUploadTask(context));
    }

    public static void startCleanup(Context context) {
        // Only the network log directory is removed; the error and pending log directories are
        // left as they are.
        FileUtils.deleteFile(SdkConstants.StoragePaths.NETWORK_LOGS_DIR);
    }
}
