/*
 * Keeps a numeric code on each runtime error, a per-thread list of collected warnings, and a
 * shared table from code to message text. The table is filled once, when the class loads, from
 * every matching properties resource on the class path. Warnings are added, read, replaced or
 * cleared through static calls that act on the current thread only.
 */
package io.cess;

import java.io.DataInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 常用错误类
 */
public class LinException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	/**
	 * Each thread gets its own list; because the parent initialValue returns null, a new empty
	 * ArrayList is created on first access.
	 */
	private static ThreadLocal<List<LinException>> warnings = new ThreadLocal<List<LinException>>()
	{
		@Override
		public List<LinException> initialValue()
		{
			List<LinException> v =  super.initialValue();
			
			if (v == null)
				v = new ArrayList<LinException>();
			
			return v;
		}
	};
	private static Map<Long, String> messages = new HashMap<Long, String>();
	
	public static List<LinException> get()
	{
		return warnings.get();
	}
	
	public static void add(LinException warning)
	{
		warnings.get().add(warning);
	}
	
	public static void set(List<LinException> warnings)
	{
		LinException.warnings.set(warnings);
	}
	
	public static String getMessage(long code)
	{
		return messages.get(code);
	}
	
	static
	{
		try
		{
			// All copies of this resource found by the class loader are read in turn, so a code
			// defined twice keeps the value from the last one read.
			Enumeration<URL> urls = LinException.class.getClassLoader().getResources("META-INF/ad.exception.code.properties");
			
			while (urls.hasMoreElements() == true)
			{
				URL url = urls.nextElement();
				Properties prop = new Properties();
				
				DataInputStream in = new DataInputStream(url.openStream());
				try
				{
					prop.load(in);
				}
				finally
				{
					in.close();
				}
				for (Map.Entry<Object, Object> item : prop.entrySet())
				{
					try
					{
						// Keys are read as hexadecimal after removing underscores and 0x or 0X, so
						// "0x0001_0F" becomes "00010F", which is 271. A key that does not parse
						// prints its stack trace and is skipped.
						long key = Long.parseLong(item.getKey().toString().replace("_", "").replace("0x", "").replace("0X", ""), 16);
						
						messages.put(key, item.getValue().toString());
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private long code;
	
	public LinException(long code)
	{
		this.code = code;
	}
	
	public LinException(long code, String msg, Throwable cause)
	{
		super(msg, cause);
		
		this.code = code;
	}
	
	public LinException(long code, String msg)
	{
		super(msg);
		
		this.code = code;
	}
	
	public LinException(long code, Throwable cause)
	{
		super(cause);
		
		this.code = code;
	}
	
	public long getCode()
	{
		return code;
	}
	
	/**
	 * Empties the current thread's warning list but keeps the list itself, and does nothing if the
	 * list is null.
	 */
	public static void claer()
	{
		if (warnings.get() != null)
			warnings.get().clear();
	}
}
