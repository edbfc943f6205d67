/*
 * Keeps saved login records, newest first and capped at 30, in memory and on storage. Each record
 * becomes a JSON object encrypted with the device id, the results are joined by commas into one
 * line of the data file, and a copy goes to a hidden file at the external storage root. The
 * constructor loads the list; saveAccount and removeAccount rebuild it and write it out at once,
 * while lookups read only memory. Without storage permission all file work is skipped, so the list
 * starts empty and changes are not kept.
 */
package com.cw.platform.core.support;

import android.content.Context;
import android.os.Environment;

import com.cw.platform.common.util.CryptoUtils;
import com.cw.platform.common.util.DeviceUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.common.util.permission.PermissionHelper;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.data.SdkConstants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 敏感信息本地化存储
 */
public class AccountDatabase {
	private static final String TAG = LogUtils.makeTag("AccountDatabase");
	
	/**最大存储账号信息数量**/
	private static final int MAX_ACCOUNTS = 30;
	/**账号 token 类型**/
	private static final int TYPE_REUSE = 1;
	/**
	 * saveAccount marks a record TYPE_REUSE when it took over the stored token and TYPE_NEW when
	 * it came with its own.
	 */
	private static final int TYPE_NEW = 2;

	private Context appContext;
	/**
	 * Read once in the constructor; every read, write and copy below returns early when it is
	 * false, so a permission granted later needs a new instance.
	 */
	private boolean hasRWPermission;
	/**
	 * Newest first; saveAccount and removeAccount replace it with a newly built list instead of
	 * changing it in place.
	 */
	private List<LoginCredentials> accounts;

	private static final byte[] LOCK = new byte[0];
	/**账号数据文件*/
	private static final File DATA_FILE;
	private static final File HIDDEN_FILE;
	
	static {
		// Runs once at class load, so AppContextHolder must already hold a context; debug mode
		// picks other file names, keeping debug and release records apart.
		GlobalData gd = DataManager.getInstance().getGlobalData(AppContextHolder.getContext());
		boolean isDebug = gd != null && gd.isDebugMode();

		DATA_FILE = new File(SdkConstants.StoragePaths.DATA_DIR + "/" + (isDebug ? "ewanDebug.sys" : "ewan.sys"));
		HIDDEN_FILE = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + (isDebug ? ".ewsysDebug" : ".ewsys"));
	}

	// 构造器
	public AccountDatabase(Context context) {
		LogUtils.warnMessage(TAG, "AccountDatabase: DB: " + DATA_FILE.getName());
		this.appContext = context.getApplicationContext();
		this.hasRWPermission = PermissionHelper.hasStoragePermission(context);
		LogUtils.logError(TAG, "hasRWPermission = " + hasRWPermission);
		if (hasRWPermission) {
			if (!DATA_FILE.getParentFile().exists()) {
				DATA_FILE.getParentFile().mkdirs();
			}
		}

		// Reads and decrypts the files here, so construction does storage work on the calling
		// thread.
		this.accounts = readAccounts();
	}

	/** 查找帐号 */
	public LoginCredentials findAccount(final String key, final String username) {
		// key is the saved token: when given, only an account holding that token matches.
		if (StringUtils.isEmpty(username) || accounts == null) {
			return null;
		}
		// The first match wins, which is the most recently saved record; with key "t1" a record
		// named username counts only if its token is "t1".
		for (LoginCredentials record : accounts) {
			if (username.equals(record.getUsername())
					&& (StringUtils.isEmpty(key) || key.equals(record.getToken()))) {
				return record;
			}
		}
		return null;
	}

	/**
	 * 功能: 根据用户名 获取包含用户信息的 LoginResultInfo
	 * 参数: String @userName 用户名(String类型)
	 * 返回:LoginCredentials
	 */
	public LoginCredentials getAccountInfo2(String userName) {
		LogUtils.warnMessage(TAG, "getAccountInfo() called with: username = [" + userName + "]");

		if (StringUtils.isEmpty(userName) || accounts == null || accounts.isEmpty()) {
			return null;
		}

		for (LoginCredentials data_detect : accounts) {
			if (data_detect.getUsername().equals(userName)) {
				return data_detect;
			}
		}

		return null;
	}

	/**
	 * 功能: 通过调用此接口,将获取到的 loginResultInfo 保存本地数据库
	 * 参数: LoginCredentials @info
	 * 返回:
	 */
	public void saveAccount(LoginCredentials info) {
		if (info == null || !hasRWPermission) {
			return;
		}
		if (accounts == null) {
			accounts = new ArrayList<LoginCredentials>();
		}

		List<LoginCredentials> tmpRecords = new ArrayList<LoginCredentials>();
		// Copies every other user's record in order, while a record of the same user is merged
		// into info instead of being kept; only the first MAX_ACCOUNTS entries are scanned.
		for (int i = 0; i < accounts.size() && i < MAX_ACCOUNTS; i++) {
			LoginCredentials record = accounts.get(i);
			if (info.getUsername().equals(record.getUsername())) {
				// An info without a token takes the stored one and becomes TYPE_REUSE; with its
				// own token it becomes TYPE_NEW.
				if (StringUtils.isEmpty(info.getToken())) {
					info.setToken(record.getToken());
					info.setType(TYPE_REUSE);
				} else {
					info.setType(TYPE_NEW);
				}

				// An empty password is filled from the stored record, so saving without one keeps
				// the old password.
				if (StringUtils.isEmpty(info.getPassword())) {
					info.setPassword(record.getPassword());
				}
			} else {
				tmpRecords.add(record);
			}
		}

		// 在队列最前插入info
		tmpRecords.add(0, info);
		// A new account beyond the maximum drops the oldest one.
		if (tmpRecords.size() > MAX_ACCOUNTS) {
			// Example: 30 records and none for this user give 31 after the insert, and index 30,
			// the oldest, goes. If info replaced a stored record the size stays at most 30 and
			// nothing is removed.
			tmpRecords.remove(MAX_ACCOUNTS);
		}
		accounts = tmpRecords;
		// Written at once; a failed write is only printed, while the in-memory list keeps the
		// change.
		persistAccounts(accounts);
	}

	/**
	 * 功能: 清除指定用户信息
	 * 参数: String @userName (数据库中数据的key, 为登录用户名)
	 * 返回:
	 */
	public void removeAccount(String userName) {
		if (StringUtils.isEmpty(userName) || accounts == null || !hasRWPermission) {
			return;
		}

		List<LoginCredentials> tmpRecords = new ArrayList<LoginCredentials>();
		for (int i = 0; i < accounts.size(); i++) {
			LoginCredentials record = accounts.get(i);
			if (!record.getUsername().equals(userName)) {
				tmpRecords.add(record);
			}
		}

		accounts = tmpRecords;
		// Removing the last record leaves an empty list, which persistAccounts turns into deleting
		// both files.
		persistAccounts(accounts);
	}

	/**
	 * 功能: 将 accounts 转化为 String, 用以存储到 sd 卡
	 * 参数: List<LoginCredentials> @data  所有账户数据
	 * 返回: 以逗号连接的加密账号信息
	 */
	private String serialize(List<LoginCredentials> data) {
		// Null also when the device id is empty; persistAccounts treats any null as nothing to
		// keep.
		if (data == null || data.isEmpty() || StringUtils.isEmpty(getKey())) {
			return null;
		}

		StringBuilder dataSb = new StringBuilder();
		for (LoginCredentials info : data) {
			// 实际对账号加密
			String dataTmp = encodeAccount(info);
			if (!StringUtils.isEmpty(dataTmp)) {
				dataSb.append(dataTmp).append(",");
			}
		}

		String account = dataSb.toString();
		if (StringUtils.isEmpty(account)) {
			return null;
		}

		return account.substring(0, account.length() - 1);
	}

	/**
	 * 功能: 将 sd 卡读取到的数据, 反序列化为 List<LoginCredentials>
	 * 参数: String @dataStr
	 * 返回: List<LoginCredentials>
	 */
	private List<LoginCredentials> deserialize(String dataStr) {
		if (StringUtils.isEmpty(dataStr) || StringUtils.isEmpty(getKey())) {
			return null;
		}

		List<LoginCredentials> info = new ArrayList<LoginCredentials>();
		// 存在单条账号信息 或 多条账号信息
		if (!dataStr.contains(",")) {
			LoginCredentials infoTmp = decodeAccount(dataStr);
			if (infoTmp != null) {
				info.add(infoTmp);
			}
		} else {
			// Each part is decrypted on its own; a part that fails is dropped and the rest still
			// load.
			String[] dataArr = dataStr.split(",");
			for (String dataTmp : dataArr) {
				// 实际对账号解密
				LoginCredentials infoTmp = decodeAccount(dataTmp);
				if (infoTmp != null) {
					info.add(infoTmp);
				}
			}
		}

		// Non-null once input and key are present, but empty if every part failed; loadAccounts
		// treats empty like null and tries the backup.
		return info;
	}

	/**
	 * 功能: 解密单条账号信息
	 * 参数: String @dataStr
	 * 返回: LoginCredentials
	 */
	private LoginCredentials decodeAccount(String dataStr) {
		// The decrypted text is a JSON object; a record without a user name is dropped.
		try {
			// optString and optInt yield empty text and 0 for missing fields; any exception from
			// decryption or parsing lands in the catch and gives null.
			JSONObject json = new JSONObject(CryptoUtils.decrypt(dataStr, getKey()));
			LoginCredentials info = new LoginCredentials();
			info.setUsername(json.optString("username"));
			info.setPassword(json.optString("password"));
			info.setToken(json.optString("token"));
			info.setType(json.optInt("type"));
			return StringUtils.isEmpty(info.getUsername()) ? null : info;
		} catch (Exception e) {
			LogUtils.debugWithThrowable(TAG, "decodeAccount: ", e);
			return null;
		}
	}

	/**
	 * 功能: 加密单条账号信息
	 * 参数: LoginCredentials @info
	 * 返回: String
	 */
	private String encodeAccount(LoginCredentials info) {
		try {
			JSONObject json = new JSONObject();
			json.put("username", info.getUsername());
			json.put("password", info.getPassword());
			json.put("token", info.getToken());
			json.put("type", info.getType());
			return CryptoUtils.encrypt(json.toString(), getKey());
		} catch (Exception e) {
			LogUtils.debugWithThrowable(TAG, "encodeAccount: ", e);
			return null;
		}
	}

	/**
	 * 功能: 获取当前加密 key
	 */
	private String getKey() {
		// The records are bound to the device: its id is the key.
		return DeviceUtils.getDeviceId(appContext);
	}

	private List<LoginCredentials> loadAccounts() {
		// The data file first, then the hidden backup, which also restores a lost data file.
		List<LoginCredentials> list = deserialize(readFile(DATA_FILE));
		// Example: the data file is missing but the hidden file decodes to three records; those
		// three are returned and the hidden file is copied over the data file.
		if ((list == null || list.isEmpty()) && HIDDEN_FILE.exists()) {
			list = deserialize(readFile(HIDDEN_FILE));
			if (list != null && !list.isEmpty()) {
				copyFile(HIDDEN_FILE, DATA_FILE);
			}
		}
		return list;
	}

	private List<LoginCredentials> readAccounts() {
		List<LoginCredentials> list = loadAccounts();
		return list == null ? new ArrayList<LoginCredentials>() : list;
	}

	/**
	 * 获取所有账号信息
	 */
	public List<LoginCredentials> getAccounts() {
		if (accounts == null) {
			accounts = readAccounts();
		}
		// The list itself, not a copy: changes made by callers affect lookups but reach the files
		// only with the next saveAccount or removeAccount.
		return accounts;
	}

	private void flushAccounts() {
		persistAccounts(accounts);
	}

	/**
	 * 功能: 保存所有帐号数据
	 * 参数: List<LoginCredentials> @accounts (所有帐号数据)
	 */
	private void persistAccounts(List<LoginCredentials> accounts) {
		// Written to the data file, then copied to the hidden backup. With no account left both
		// files are removed.
		if (!hasRWPermission) {
			return;
		}
		String data = serialize(accounts);
		if (data == null) {
			synchronized (AccountDatabase.LOCK) {
				DATA_FILE.delete();
				HIDDEN_FILE.delete();
			}
			return;
		}
		if (writeFile(data, DATA_FILE)) {
			// The backup is refreshed only after a successful write, so a failed write leaves the
			// previous backup as it was.
			copyFile(DATA_FILE, HIDDEN_FILE);
		}
	}

	/**
	 * 功能: 读取当前文件数据
	 * 参数: File @file  (目标文件)
	 * 返回: String (文件数据)
	 */
	private String readFile(File file) {
		String result = null;
		if (file != null && file.exists() && hasRWPermission) {
			synchronized (AccountDatabase.LOCK) {
				try (FileInputStream fis = new FileInputStream(file);
						InputStreamReader isr = new InputStreamReader(fis);
						BufferedReader reader = new BufferedReader(isr)) {
					// Only the first line is read, which is all writeFile puts there; a missing
					// file, no permission or an I/O error yields null.
					result = reader.readLine();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * 功能: 写文件
	 * 参数: String @contents   文件内容
	 * 参数: File @target       目标文件
	 * 返回: 是否成功
	 */
	private boolean writeFile(String contents, File target) {
		if (StringUtils.isBlank(contents) || target == null || !hasRWPermission) {
			return false;
		}

		synchronized (AccountDatabase.LOCK) {
			if (target != null && !target.getParentFile().exists()) {
				target.getParentFile().mkdirs();
			}
			if (!target.exists()) {
				try {
					target.createNewFile();
				} catch (IOException ex) {
					ex.printStackTrace();
					return false;
				}
			}

			// Append false truncates the file, so each write replaces the whole content; newLine
			// ends the single line readFile reads back.
			try (FileWriter fw = new FileWriter(target, false);
					BufferedWriter bw = new BufferedWriter(fw)) {
				bw.write(contents);
				bw.newLine();
			} catch (IOException ex) {
				ex.printStackTrace();
				return false;
			}
		}

		return true;
	}

	/**
	 * 功能: 复制文件
	 * 参数: File @src       来源文件
	 * 参数: File @target    目标文件(备份)
	 */
	private void copyFile(File src, File target) {
		if (src == null || !src.exists() || target == null || !hasRWPermission) {
			return;
		}
		if (!target.getParentFile().exists()) {
			target.getParentFile().mkdirs();
		}

		synchronized (AccountDatabase.LOCK) {
			try (FileInputStream in = new FileInputStream(src);
					FileOutputStream out = new FileOutputStream(target)) {

				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
