/*
 * Runnable that flushes the captured LogQueue when run.
 */
package com.cw.platform.core.support;

class LogFlushTask implements Runnable {
	final LogQueue queue;

	LogFlushTask(LogQueue queue) {
		super();
		this.queue = queue;
	}

	public void run() {
		this.queue.flush();
		return;
	}
}
