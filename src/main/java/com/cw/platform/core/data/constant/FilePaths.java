package com.cw.platform.core.data.constant;

import com.cw.platform.core.data.SdkConstants;

/**
 * 文件路径
 */
public class FilePaths {

    /**
     * SDK 外部存储根目录
     */
    public static final String BASE_DIR = SdkConstants.StoragePaths.ROOT_DIR;
}
