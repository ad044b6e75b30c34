/*
 * Immutable value for one crash record; CrashHandler fills it with the current date, the current
 * time and the printed stack trace.
 */
package cn.com.galvevio.crash;

/**
 * 一条崩溃记录：日期（yyyy-MM-dd）、时间（HH:mm:ss）和异常堆栈
 */
public class CrashItem {
	private final String date;
	private final String time;
	private final String report;

	public CrashItem(String date, String time, String report) {
		this.date = date;
		this.time = time;
		this.report = report;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getReport() {
		return report;
	}
}
