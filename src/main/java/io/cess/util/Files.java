package io.cess.util;

import java.io.File;

/**
 * 文件工具
 */
public class Files
{
	/**
	 * 取路径所在卷的可用空间
	 * 
	 * @param path
	 *            路径
	 * @return 可用字节数，路径不存在时为 0
	 */
	public static long fileAvailableSize(String path)
	{
		return new File(path).getUsableSpace();
	}
}
