/*
 * Handles a WebView's chrome events. Progress and title are forwarded to pageCallback, page
 * permission requests are denied, and file-upload requests become a gallery image pick whose
 * result is compressed to a JPEG before being handed back to the page. Only one pending upload
 * callback is held in uploadCallback, and while it is non-null further chooser requests are
 * ignored, so every outcome must deliver a value and clear it: cancel, wrong format, denied
 * permission, no storage, and compression success or failure. The host activity must forward its
 * activity results to onActivityResultForWebChrome. Compression runs on a worker thread and the
 * result is delivered on the UI thread.
 */
package com.cw.platform.core.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cw.platform.common.util.AppUtils;
import com.cw.platform.common.util.DrawableUtil;
import com.cw.platform.common.util.FileUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.ToastUtil;
import com.cw.platform.common.util.UriUtils;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.data.constant.FilePaths;
import com.cw.platform.core.manager.PermissionManager;

import java.io.File;

public class CommonWebChromeClient extends WebChromeClient{
    private static final String TAG = LogUtils.makeTag("CommonWebChromeClient");
    /**
     * The picker is started with this request code, and onActivityResultForWebChrome ignores
     * results carrying any other code.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 124;
    private Activity activity;
    /**
     * Raw type because it holds either the ValueCallback<Uri[]> from onShowFileChooser or a
     * ValueCallback<Uri> from openFileChooser; the delivery code picks the matching value shape by
     * SDK level.
     */
    private ValueCallback uploadCallback;
    /**
     * Target file of the next compression, rebuilt from count before each pick and again before
     * each compression.
     */
    private String compressedImagePath = "";

    /**
     * Receives forwarded progress and title, shows and hides the compressing hint, and launches
     * the picker activity.
     */
    private WebViewProgressListener pageCallback;

    /**
     * Incremented once per accepted image, so successive compressions write to new names such as
     * compressed_1.jpg and then compressed_2.jpg.
     */
    private int count;
    public CommonWebChromeClient(Activity act, WebViewProgressListener callback) {
        activity = act;
        pageCallback = callback;
        count = 0;
    }


    /**
     * Creates the base directory and its imgs subfolder and returns the base directory, not imgs;
     * returns null when no SD card is mounted.
     */
    private static File getImageCacheDir(){
        if (FileUtils.isSdCardMounted()) {
            File file = new File(FilePaths.BASE_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The compressed pictures go to its imgs folder (buildCompressedImagePath).
            new File(file, "imgs").mkdirs();
            return file;
        } else {
            LogUtils.logError(TAG, "没有加载SD卡");
            return null;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        pageCallback.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        pageCallback.onReceivedTitle(view, title);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // No page of the SDK needs the camera or the microphone: a page's request is refused.
        request.deny();
    }



    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        String type = "";
        // Only the first accept type is kept; missing params or an empty array leave the type
        // empty.
        if (fileChooserParams!=null&&fileChooserParams.getAcceptTypes()!=null&&fileChooserParams.getAcceptTypes().length>0) {
            type = fileChooserParams.getAcceptTypes()[0];
        }
        fileChooser(filePathCallback,type);
        // Returning true tells the WebView that this client will invoke filePathCallback itself.
        return true;
    }

    public void fileChooser(ValueCallback uploadMsg, String type){
        // A request arriving while another is pending is dropped, and its callback is never
        // called.
        if (uploadCallback == null) {
            uploadCallback = uploadMsg;
            launchImageChooser(activity);
        }
    }


    public void openFileChooser( ValueCallback<Uri> uploadMsg) {
        fileChooser(uploadMsg,"");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        fileChooser(uploadMsg, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        fileChooser(uploadMsg, acceptType);
    }


    public void onActivityResultForWebChrome(final Activity act,int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (uploadCallback == null) {
                return;
            }
            // A missing intent or any result code other than RESULT_OK is treated as a cancel.
            final Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            if (result == null) {
                ToastUtil.showShort(act, ResUtils.getStringByName(act, "cw_choose_pic_cancel"));
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }else{
                final String path = UriUtils.getPath(act, result);
                // The path is null when UriUtils cannot resolve the Uri; only .png, .jpg and .jpeg
                // files go on to compression.
                if (path == null || !isSupportedImageFile(path)) {
                    ToastUtil.showShort(act, ResUtils.getStringByName(act, "cw_wrong_pic_format"));
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }else{

                    count++;

                    //实例化一个文件路径
                    compressedImagePath = buildCompressedImagePath();
                    pageCallback.showProgress(ResUtils.getStringByName(act, "cw_compressing_pic"));
                    Thread thread = new Thread(new Runnable() {
                        public void run() {
                            try {
                                // The compression runs here, off the UI thread; the callback and
                                // the progress UI are touched only inside runOnUiThread.
                                File newFile = DrawableUtil.compressImage(path, compressedImagePath);

                                act.runOnUiThread(new Runnable() {
                                    public void run() {
                                        pageCallback.hideProgress();
                                        Uri uri=Uri.fromFile(newFile);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            uploadCallback.onReceiveValue(new Uri[] { uri });
                                        }else{
                                            uploadCallback.onReceiveValue(uri);
                                        }

                                        uploadCallback = null;
                                    }
                                });
                            } catch (Exception e) {
                                // Any failure to compress still releases the callback with null,
                                // so later uploads are not blocked.
                                LogUtils.debugWithThrowable(TAG,"onActivityResultForWebChrome: Exception: ", e);

                                act.runOnUiThread(new Runnable() {
                                    public void run() {
                                        pageCallback.hideProgress();
                                        ToastUtil.showShort(act, ResUtils.getStringByName(act, "cw_fetch_pic_fail"));
                                        uploadCallback.onReceiveValue(null);
                                        uploadCallback = null;
                                    }
                                });

                            }
                        }
                    });

                    thread.start();
                }
            }
        }
    }

    /**
     * The suffix is taken from the last dot and lower-cased, so "a.JPG" yields ".jpg" and passes,
     * while "b.webp" or a name with no dot fails.
     */
    private boolean isSupportedImageFile(String path) {
        boolean result = false;
        int index = path.lastIndexOf(".");
        if (index != -1) {
            String suffix = path.substring(index);
            suffix = suffix.toLowerCase();
            if (".png".equals(suffix) || ".jpg".equals(suffix)
                    || ".jpeg".equals(suffix)) {
                result = true;
            }
        }
        return result;
    }

    private void launchImageChooser(final Activity act) {
        PermissionManager.checkPermissionWithFlag(act, false, true, false, new Callback() {
            @Override
            public void onResult(Object o) {
                onPermissionChecked((Boolean)o);
            }

            public void onPermissionChecked(Boolean isPermissionGranted){
                // Denial must also release the callback, or every later chooser request would be
                // ignored.
                if (!isPermissionGranted) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;

                    ToastUtil.showShort(act, ResUtils.getStringByName(act, "cw_fetch_pic_fail"));
                    return;
                }
                if (FileUtils.isSdCardMounted()) {
                    compressedImagePath = buildCompressedImagePath();
                    // Removes any leftover file at the current count's path before the pick
                    // starts.
                    FileUtils.deleteFile(compressedImagePath);
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    Intent chooser = Intent.createChooser(i,ResUtils.getStringByName(act, "cw_choose_pic"));
                    pageCallback.startActivityForResult(chooser,REQUEST_CODE_CHOOSE_IMAGE);
                } else {
                    // 释放回调，否则之后的文件选择都会被忽略
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                    ToastUtil.showShort(act, ResUtils.getStringByName(act, "cw_external_storage_unavailable"));
                }
            }
        });
    }

    private String buildCompressedImagePath(){
        // With count 2 this gives <base dir>/imgs/compressed_2.jpg, which is the imgs folder
        // created by getImageCacheDir.
        return getImageCacheDir()+ System.getProperty("file.separator")+  "imgs/compressed_"+count+".jpg";
    }
}
