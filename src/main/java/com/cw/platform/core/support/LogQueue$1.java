package com.cw.platform.core.support;

class LogQueue$1 implements Runnable {
	final LogQueue queue;

	LogQueue$1(LogQueue queue) {
		super();
		this.queue = queue;
	}

	public void run() {
		this.queue.flush();
		return;
	}
}
