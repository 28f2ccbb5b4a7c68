/*
 * Wraps the temporary file a finished download wrote; the caller owns it and deletes it.
 */
package io.cess.comm.http;

import java.io.File;

/**
 * 下载得到的文件(临时文件，由调用者删除)
 */
public class FileInfo
{
	private final File file;

	public FileInfo(File file)
	{
		this.file = file;
	}

	public File getFile()
	{
		return file;
	}
}
