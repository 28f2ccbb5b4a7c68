package io.cess.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具
 */
public class ListUtil
{
	/**
	 * 判断两个元素是否为同一项
	 */
	public interface Equals<T>
	{
		/**
		 * @param existing
		 *            目标列表中已有的元素
		 * @param incoming
		 *            新来的元素
		 * @return 是同一项时为 true
		 */
		boolean isEquals(T existing, T incoming);
	}

	/**
	 * 把 src 合并进 dest：dest 中已有的同一项被替换，其余追加到末尾。dest 与 src 可以是同一个列表。
	 * 
	 * @param dest
	 *            目标列表
	 * @param src
	 *            新元素，可为 null
	 * @param eq
	 *            同一项的判断
	 */
	public static <T> void add(List<T> dest, List<T> src, Equals<T> eq)
	{
		if (src == null)
			return;
		// A copy, so that dest may be src itself and grows only after each lookup.
		for (T item : new ArrayList<T>(src))
		{
			int i = 0;
			int size = dest.size();
			while (i < size && !eq.isEquals(dest.get(i), item))
				i++;
			if (i < size)
				dest.set(i, item);
			else
				dest.add(item);
		}
	}
}
