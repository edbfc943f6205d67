package com.cw.platform.common.util;


import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * @descrpition shell相关
 */
public final class ShellUtils {

	/**
	 * Throwing here also blocks creation through reflection, not only through normal calls.
	 */
	private ShellUtils() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}

	/**
	 * 执行shell命令
	 *
	 * @param commands     命令数组
	 * @param isRoot       是否需要root权限
	 * @param isNeedResultMsg 是否需要结果消息
	 */
	public static CommandResult runCommands(String[] commands, boolean isRoot, boolean isNeedResultMsg) {
		// The exit code stays -1 when there are no commands, or when starting or waiting on the
		// shell fails before waitFor returns.
		int result = -1;
		// Null or empty input returns at once with both messages null, and starts no process.
		if (commands == null || commands.length == 0) {
			return new CommandResult(result, null, null);
		}

		Process process = null;
		BufferedReader successResult = null;
		BufferedReader errorResult = null;
		StringBuilder successMsg = null;
		StringBuilder errorMsg = null;

		DataOutputStream os = null;
		try {
			// With isRoot the commands go to su, so they only run where su is present and grants
			// access.
			process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
			os = new DataOutputStream(process.getOutputStream());
			for (String command : commands) {
				// Null entries are skipped. Every other command is written as one line and
				// flushed.
				if (command != null) {
					os.write(command.getBytes());
					os.writeBytes("\n");
					os.flush();
				}
			}
			// The closing exit makes the shell end, so waitFor below can return.
			os.writeBytes("exit\n");
			os.flush();
			// The output is read to its end before waitFor, so a shell with more output than the
			// pipe holds is not left blocked; it is kept in the result only on request.
			successMsg = new StringBuilder();
			errorMsg = new StringBuilder();
			successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
			errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
			String s;
			// Lines are appended without separators, so two output lines "a" and "b" become
			// "ab".
			while ((s = successResult.readLine()) != null) {
				successMsg.append(s);
			}
			while ((s = errorResult.readLine()) != null) {
				errorMsg.append(s);
			}
			result = process.waitFor();
			if (!isNeedResultMsg) {
				successMsg = null;
				errorMsg = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Streams are closed and the process destroyed on every path, including after an
			// exception.
			IOUtils.closeIO(os, successResult, errorResult);
			if (process != null) {
				process.destroy();
			}
		}
		return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null
				: errorMsg.toString());
	}

	/**
	 * 运行指定shell命令
	 *
	 * @param command      命令
	 * @param isRoot       是否需要root权限
	 * @param isNeedResultMsg 是否需要结果消息
	 */
	public static CommandResult runCommand(String command, boolean isRoot, boolean isNeedResultMsg) {
		return runCommands(new String[] { command }, isRoot, isNeedResultMsg);
	}

	/**
	 * 执行shell命令
	 *
	 * @param commands 命令列表
	 * @param isRoot   是否需要root权限
	 * @return 结果{@link CommandResult}
	 */
	public static CommandResult runCommandList(List<String> commands, boolean isRoot) {
		return runCommandList(commands, isRoot, true);
	}

	/**
	 * 执行shell
	 *
	 * @param commands        命令列表
	 * @param isRoot          是否需要root权限
	 * @param isNeedResultMsg 是否需要结果消息
	 * @return 结果{@link CommandResult}
	 */
	public static CommandResult runCommandList(List<String> commands, boolean isRoot, boolean isNeedResultMsg) {
		return runCommands(commands == null ? null : commands.toArray(new String[] {}), isRoot, isNeedResultMsg);
	}

	/**
	 * 执行shell
	 *
	 * @param commands 命令列表
	 * @param isRoot   是否需要root权限
	 * @return 结果{@link CommandResult}
	 */
	public static CommandResult runCommands(String[] commands, boolean isRoot) {
		return runCommands(commands, isRoot, true);
	}

	/**
	 * 执行shell
	 *
	 * @param command 命令
	 * @param isRoot  是否需要root权限
	 * @return 结果{@link CommandResult}
	 */
	public static CommandResult runCommand(String command, boolean isRoot) {
		return runCommand(command, isRoot, true);
	}

	/**
	 * exitCode is -1 when the command set was empty or the run failed before waitFor. The message
	 * fields are null unless messages were asked for.
	 */
	public static class CommandResult {

		/**
		 * 结果码
		 **/
		public int exitCode;

		/**
		 * 成功信息
		 **/
		public String successMsg;
		/**
		 * 错误信息
		 **/
		public String errorMsg;

		public CommandResult(int exitCode, String successMsg, String errorMsg) {
			this.exitCode = exitCode;
			this.successMsg = successMsg;
			this.errorMsg = errorMsg;
		}
	}
}
