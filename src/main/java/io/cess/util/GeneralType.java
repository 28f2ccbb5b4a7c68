/*
 * A hand-built ParameterizedType with no owner that compares with the JDK's own instances: equals
 * accepts any ParameterizedType with the same raw class, a null owner and equal arguments. The
 * argument array is copied in and out, so callers cannot change it.
 */
package io.cess.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * 泛型类型，如 new GeneralType(ArrayList.class, String.class) 表示 ArrayList&lt;String&gt;
 */
public class GeneralType implements ParameterizedType
{
	private final Class<?> rawType;
	private final Type[] typeArgs;

	public GeneralType(Class<?> rawType, Class<?>... typeArgs)
	{
		this.rawType = rawType;
		this.typeArgs = typeArgs.clone();
	}

	@Override
	public Type[] getActualTypeArguments()
	{
		return typeArgs.clone();
	}

	@Override
	public Type getRawType()
	{
		return rawType;
	}

	@Override
	public Type getOwnerType()
	{
		return null;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof ParameterizedType))
			return false;
		ParameterizedType other = (ParameterizedType) o;
		// A type whose owner is set, such as one for a member class, never equals this one.
		return rawType.equals(other.getRawType()) && other.getOwnerType() == null
				&& Arrays.equals(typeArgs, other.getActualTypeArguments());
	}

	@Override
	public int hashCode()
	{
		// The same formula as the JDK's own ParameterizedType, so both can share hash keys.
		return Arrays.hashCode(typeArgs) ^ rawType.hashCode();
	}

	@Override
	public String toString()
	{
		// E.g. ArrayList with String prints as java.util.ArrayList<java.lang.String>; no arguments
		// print as the name followed by <>.
		StringBuilder s = new StringBuilder(rawType.getName()).append('<');
		for (int i = 0; i < typeArgs.length; i++)
		{
			if (i > 0)
				s.append(", ");
			s.append(typeArgs[i].getTypeName());
		}
		return s.append('>').toString();
	}
}
