/*
 * Describes an HTTP request by reflection from a subclass's class annotations and its annotated
 * fields. getUrl returns the @HttpPackageUrl value unchanged. getMethod falls back to POST and
 * getReturnType to Object when their annotations are absent. getParams reads the fields' current
 * values on each call rather than caching them.
 */
package io.cess.comm.http;

import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求数据包：子类用 @HttpPackageUrl、@HttpPackageMethod、@HttpPackageReturnType 说明请求，
 * 用 @HttpParam 字段携带参数
 */
public class HttpPackage
{
	public HttpPackage()
	{
	}

	/**
	 * @return @HttpPackageUrl 的值(原样)
	 */
	public String getUrl()
	{
		HttpPackageUrl url = getClass().getAnnotation(HttpPackageUrl.class);
		return url == null ? null : url.value();
	}

	/**
	 * @return 参数名到字段当前值的表(按类层次从父类到子类)
	 */
	public Map<String, Object> getParams()
	{
		List<Class<?>> classes = new ArrayList<Class<?>>();
		// Walks from the runtime class up to, but not including, HttpPackage, inserting at the
		// front so parent fields come first; for B extends A extends HttpPackage the list is [A,
		// B].
		for (Class<?> cls = getClass(); cls != null && cls != HttpPackage.class; cls = cls.getSuperclass())
			classes.add(0, cls);
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		for (Class<?> cls : classes)
		{
			for (Field field : cls.getDeclaredFields())
			{
				HttpParam param = field.getAnnotation(HttpParam.class);
				if (param == null)
					continue;
				field.setAccessible(true);
				try
				{
					// An empty @HttpParam name falls back to the field name. A later class using
					// the same name overwrites the earlier value but keeps its first position in
					// the LinkedHashMap.
					params.put("".equals(param.value()) ? field.getName() : param.value(), field.get(this));
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
		return params;
	}

	HttpMethod getMethod()
	{
		HttpPackageMethod method = getClass().getAnnotation(HttpPackageMethod.class);
		return method == null ? HttpMethod.POST : method.value();
	}

	Type getReturnType()
	{
		HttpPackageReturnType type = getClass().getAnnotation(HttpPackageReturnType.class);
		if (type == null)
			return Object.class;
		if (type.parameterizedType().length == 0)
			return type.value();
		// With parameter classes this builds a generic type with no owner: value = List.class with
		// parameterizedType = {Goods.class} gives List<Goods>.
		return new ParameterizedTypeImpl(type.parameterizedType(), null, type.value());
	}
}
