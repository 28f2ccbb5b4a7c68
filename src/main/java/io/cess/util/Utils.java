/*
 * Prints a throwable's stack trace, causes included, into an in-memory writer and flushes it
 * before returning the collected text.
 */
package io.cess.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 常用工具
 */
public class Utils
{
	/**
	 * 取异常的堆栈文本
	 * 
	 * @param e
	 *            异常
	 * @return 堆栈文本
	 */
	public static String printStackTrace(Throwable e)
	{
		StringWriter writer = new StringWriter();
		PrintWriter printer = new PrintWriter(writer);
		e.printStackTrace(printer);
		printer.flush();
		return writer.toString();
	}
}
