package com.cw.platform.core.data;

/**
 * 存储路径: the download and log folders under {@link SdkConstants.StoragePaths#ROOT_DIR}.
 */
public class StoragePaths {

    /**
     * 下载目录
     */
    public static final String DOWNLOAD_DIR = SdkConstants.StoragePaths.DOWN_DIR;

    /**
     * 日志目录, ends with '/'
     */
    public static final String LOG_DIR = SdkConstants.StoragePaths.LOG_DIR;
}
