package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.listener.BridgeListener;
import com.cw.platform.core.listener.BridgeResult;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.support.AssetCopier;
import com.cw.platform.core.view.DownloadAppDialog;

/**
 * Most method bodies live in native code and are dispatched through JniLib1561601075.
 */
public class FloatCoreManager implements BridgeResult {
    private static final String TAG = LogUtils.makeTag("Core");

    private static FloatCoreManager instance;

    /**
     * These static helpers let other classes in this package reach private lifecycle and float
     * methods. Each one only forwards its arguments to the manager it is given, so a null manager
     * throws NullPointerException.
     */
    static void callOnStart(FloatCoreManager manager, Context context) {
        manager.onStart(context);
    }

    static void callRefreshFloat(FloatCoreManager manager, Context context, int callType) {
        manager.refreshFloat(context, callType);
    }

    static void callInitFloat(FloatCoreManager manager, FloatResItem res) {
        manager.initFloat(res);
    }

    static void callOnStop(FloatCoreManager manager, Context context) {
        manager.onStop(context);
    }

    static void callShowFloatItem(FloatCoreManager manager, Context context, int id) {
        manager.showFloatItem(context, id);
    }

    static void callOnPause(FloatCoreManager manager, Context context) {
        manager.onPause(context);
    }

    static void callHideFloatItem(FloatCoreManager manager, Context context, int id) {
        manager.hideFloatItem(context, id);
    }

    static void callShowUserCenter(FloatCoreManager manager, Context context) {
        manager.showUserCenter(context);
    }

    /**
     * The second null test runs under the class lock. A thread that waited on that lock sees the
     * manager already built and does not build another.
     */
    public static FloatCoreManager getInstance() {
        if (instance == null) {
            synchronized (FloatCoreManager.class) {
                if (instance == null) {
                    instance = new FloatCoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain a manager.
     */
    private FloatCoreManager() {
    }


    private Callback<Boolean> initCallback;
    private Callback<Boolean> updateCallback;
    private AssetCopier.CopyListener dataCallback;

    /**
     * Sends the resource item as data1 of the "func_init_float" event, with succ false, code 0 and
     * type 0. Every other slot is null.
     */
    private void initFloat(FloatResItem res) {
        dispatchEvent("func_init_float", false
                , 0
                , 0, null, null, null, res, null);
    }

    /**
     * Whatever setListener receives is stored as is, including null.
     */
    private BridgeListener listener;

    public void setListener(BridgeListener listener) {
        this.listener = listener;
    }


    /**
     * The lifecycle methods from here on have identical argument shapes and differ only in the
     * fixed trailing number they pass. Keep each number paired with its method. In the shown code
     * no number is used twice.
     */
    private void onStart(Context context) {
        JniLib1561601075.cV(this, context, 1051);
    }

    private void onResume(Context context) {
        JniLib1561601075.cV(this, context, 1052);
    }

    private void onPause(Context context) {
        JniLib1561601075.cV(this, context, 1053);
    }

    private void onStop(Context context) {
        JniLib1561601075.cV(this, context, 1054);
    }

    /**
     * This and stopFloatService are package-private and final. FloatCoreManager$9 calls them back
     * to back.
     */
    final void startFloatService(Context context) {
        JniLib1561601075.cV(this, context, 1055);
    }

    final void stopFloatService(Context context) {
        JniLib1561601075.cV(this, context, 1056);
    }

    private void showLoginWindow(Context context) {
        JniLib1561601075.cV(this, context, 1057);
    }

    private void showUserCenter(Context context) {
        JniLib1561601075.cV(this, context, 1058);
    }

    private void checkBindState(Context context) {
        JniLib1561601075.cV(this, context, 1059);
    }

    /**
     * FloatCoreManager$14 calls this with its item id as copyState and with isWifiInit always
     * true.
     */
    final void updateFloatState(Context context, int copyState, boolean isWifiInit) {
        JniLib1561601075.cV(this, context, copyState, isWifiInit, 1060);
    }

    private void recordEvent(Context context, String ewanName, String packageName
            , String creepyUA, boolean isActive, int adid) {
        JniLib1561601075.cV(this, context, ewanName, packageName, creepyUA, isActive, adid, 1061);
    }

    /**
     * The two data slots are generic so each event can carry its own payload type. In this
     * package, initFloat puts a FloatResItem in data1 and FloatCoreManager$6 puts a
     * FloatWindowStatus there. Both leave data2 null.
     */
    final <T, V> void dispatchEvent(String event, boolean succ, int code, int type
            , String url, String intentAction, String intentCategory
            , T data1, V data2) {
        JniLib1561601075.cV(this, event, succ, code, type, url, intentAction, intentCategory, data1, data2, 1062);
    }


    private void refreshFloat(Context context, int callType) {
        JniLib1561601075.cV(this, context, callType, 1063);
    }


    private void clearFloatCache() {
        JniLib1561601075.cV(this, 1064);
    }

    private void showFloatItem(Context context, int id) {
        JniLib1561601075.cV(this, context, id, 1065);
    }

    private void hideFloatItem(Context context, int id) {
        JniLib1561601075.cV(this, context, id, 1066);
    }

    /**
     * The public entry points below keep no state in Java. Their arguments are forwarded
     * unchanged, nulls included.
     */
    public void saveToken(Context context, String token) {
        JniLib1561601075.cV(this, context, token, 1023);
    }

    public void downloadApp(Activity activity, int appId, boolean isSilent
            , DownloadAppDialog.DismissListener listener) {
        JniLib1561601075.cV(this, activity, appId, isSilent, listener, 1024);
    }

    public void loadFloatRes(Context context, Callback<FloatResItem> callback) {
        JniLib1561601075.cV(this, context, callback, 1025);
    }

    /**
     * @param packageName 包名
     * @param errorCode   错误code
     * @param errorMsg    错误信息
     */
    public void reportError(Context context, String packageName, String errorCode, int type, String errorMsg) {
        JniLib1561601075.cV(this, context, packageName, errorCode, type, errorMsg, 1026);
    }

    /**
     * @param packageName 包名
     * @param floatType   浮点类型
     * @param intentUrl   intent 链接
     */
    public void reportEvent(Context context, String packageName, String floatType
            , String intentUrl, boolean needAlert, int urlType) {
        JniLib1561601075.cV(this, context, packageName, floatType, intentUrl, needAlert, urlType, 1027);
    }

    public void setFloatVisible(Context context, boolean isVisible, int spreadCode) {
        JniLib1561601075.cV(this, context, isVisible, spreadCode, 1028);
    }

    /**
     * Implements BridgeResult. The event name, code, needCallback flag and info are passed on
     * together.
     */
    @Override
    public void onEvent(String event, int code, boolean needCallback, String info) {
        JniLib1561601075.cV(this, event, code, needCallback, info, 1029);
    }

    public void onLogout(Context context){
        JniLib1561601075.cV(this, context, 1030);
    }

    public void onLogin(Context context){
        JniLib1561601075.cV(this, context, 1031);
    }

    public void onRegister(Context context){
        JniLib1561601075.cV(this, context, 1032);
    }

    public void onSwitchPage(Context context){
        JniLib1561601075.cV(this, context, 1033);
    }

    public void onRefresh(Context context){
        JniLib1561601075.cV(this, context, 1034);
    }

    public void onInitDone(Context context){
        JniLib1561601075.cV(this, context, 1035);
    }

    public void onShowFloat(Context context){
        JniLib1561601075.cV(this, context, 1036);
    }

    public void onHideFloat(Context context){
        JniLib1561601075.cV(this, context, 1037);
    }

    public void collectData(Context context, int mode, String packageName, String infoArr, String pushStr, String extraStr){
        JniLib1561601075.cV(this, context, mode, packageName, infoArr, pushStr, extraStr, 1038);
    }

    public void destroy(Context context){
        JniLib1561601075.cV(this, context, 1039);
    }

    /**
     * Download and pay start/end form pairs that differ only in their trailing number. The same
     * holds for pauseTimers and resumeTimers.
     */
    public void onDownloadStart(){
        JniLib1561601075.cV(this, 1040);
    }
    public void onDownloadEnd(){
        JniLib1561601075.cV(this, 1041);
    }

    public void onPayStart(){
        JniLib1561601075.cV(this, 1042);
    }
    public void onPayEnd(){
        JniLib1561601075.cV(this, 1043);
    }

    void resetState(){
        JniLib1561601075.cV(this, 1044);
    }

    public void pauseTimers(){
        JniLib1561601075.cV(this, 1045);
    }
    public void resumeTimers(){
        JniLib1561601075.cV(this, 1046);
    }

    public void go2UserCenter(Context context){
        JniLib1561601075.cV(this, context, 1047);
    }

    public void openFloatPage(Context context, int callType){
        JniLib1561601075.cV(this, context, callType, 1048);
    }
    public void closeFloatPage(Context context, int callType){
        JniLib1561601075.cV(this, context, callType, 1049);
    }

    public void switchAccount(Context context){
        JniLib1561601075.cV(this, context, 1050);
    }
}
