/*
 * Copies objects by reflection, pairing each public one-argument setter of the target class with a
 * same-named getter (or an "is" getter for boolean setters) on the source and recursing into each
 * value. Before the default copy, copyImpl looks for a converter: first in PropertyConverts
 * annotations on the source class and its superclasses, then among converters registered at
 * runtime under a read-write lock. Arrays, collections and maps are rebuilt element by element
 * from the declared generic types, and dates and base types are copied or passed through. One
 * identity map, shared by all recursion under a single public call, stops any source object being
 * copied twice. The Strategy decides whether nested objects and collections are copied or left
 * null.
 */
package io.cess.util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PropertyUtil{
	/**
	 * Registered converters in registration order; read under the read lock, appended under the
	 * write lock.
	 */
	private static List< ConverterObjs > clses = new ArrayList<>();
	private static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	/**
	 * One cached converter instance per converter class named in an annotation.
	 */
	private static Map<Class<? extends PropertyConverter>, PropertyConverter> converterMap = new ConcurrentHashMap<>();

	public static < TS, TV > void registerPropertyConverter(Class< TS > srcCls, Class< TV > destCls, Class<? extends PropertyConverter< TS, TV > > converterCls)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException{
		// Builds the converter through its public no-argument constructor; reflection exceptions
		// reach the caller.
		registerPropertyConverter( srcCls, destCls, converterCls.getConstructor().newInstance() );
	}

	/**
	 * Entries are appended, never replaced; for identical source and destination classes the later
	 * registration is the one selected.
	 */
	public static synchronized < TS, TV > void registerPropertyConverter(Class< TS > srcCls, Class< TV > destCls, PropertyConverter< TS, TV > converter){
		PropertyUtil.ConverterObjs objs = new PropertyUtil.ConverterObjs();
		objs.srcCls = srcCls;
		objs.converter = converter;
		objs.destCls = destCls;
		lock.writeLock().lock();
		try{
			clses.add( objs );
		}finally{
			lock.writeLock().unlock();
		}
	}

	/**
	 * Resolves to the Type overload, so converters apply and the strategy is Shallow.
	 */
	public static < T > T copy(Object source){
		if( source == null )
			return null;
		return copy( source, source.getClass() );
	}

	public static < T > T copy(Object source, Object target){
		return copy( source, target, Strategy.Shallow );
	}

	/**
	 * Calls copyDefaultImpl directly, so no converter is consulted for the top object, only for
	 * its properties; target must be non-null because its class is read.
	 */
	public static < T > T copy(Object source, Object target, Strategy strategy){
		return (T)copyDefaultImpl( source, target.getClass(), target, strategy, true, new IdentityHashMap<Object, Boolean>() );
	}

	public static < T > T copy(Object source, Strategy strategy){
		if( source == null )
			return null;
		return copy( source, source.getClass(), strategy );
	}

	public static < T > T copy(Object source, Type type){
		return copyImpl( source, type, Strategy.Shallow, true, new IdentityHashMap<Object, Boolean>() );
	}

	public static < T > T copy(Object source, Type type, Strategy strategy){
		return copyImpl( source, type, strategy, true, new IdentityHashMap<Object, Boolean>() );
	}

	/**
	 * The annotation search runs only for a plain Class target; a match there wins over every
	 * registered converter.
	 */
	private static ConverterObjs findPropertyConverter(Class<?> srcCls, Type toCls){
		if( srcCls == null || srcCls == Object.class )
			return null;
		PropertyConvert convert;
		PropertyConverter currentConverter;
		ConverterObjs objs;
		Class< ? > toTCls = null;
		if( toCls instanceof Class ){
			toTCls = (Class<?>)toCls;
			convert = findAnnotationPropertyConverter( srcCls, toTCls );
			if( convert != null ){
				objs = new ConverterObjs();
				objs.srcCls = srcCls;
				objs.destCls = toTCls;

				if( convert.converter() != null )
					objs.converter = newPropertyConverter( convert.converter() );
				return objs;
			}
		}

		// The read lock lets lookups run together while registration waits.
		lock.readLock().lock();
		try{
			objs = findRegisterPropertyConverter( srcCls, toCls );
		}finally{
			lock.readLock().unlock();
		}
		return objs;
	}

	/**
	 * Creation failures of any kind are rethrown wrapped in RuntimeException.
	 */
	private static PropertyConverter newPropertyConverter(Class<? extends PropertyConverter> cls){
		PropertyConverter converter;
		if( converterMap.containsKey( cls ) )
			return converterMap.get( cls );

		try{
			converter = cls.newInstance();
			converterMap.put( cls, converter );
		}catch( Throwable e ){
			throw new RuntimeException( e );
		}
		return converter;
	}

	/**
	 * Candidates have a registered source that is a supertype of srcCls and a destination that is
	 * the requested raw type or a subtype of it. Example: Number→String and Integer→String
	 * registered, source Integer: both match, and the Integer entry replaces the Number entry
	 * because Number is assignable from Integer.
	 */
	private static ConverterObjs findRegisterPropertyConverter(Class< ? > srcCls, Type toCls){
		ConverterObjs objs_ = null;
		Class< ? > toTCls = ClsUtil.getRawCls( toCls );
		List< ConverterObjs > list = new ArrayList<>();
		for( ConverterObjs objs : clses ){
			// A null requested type or null registered destination lets any destination match.
			if( objs.srcCls.isAssignableFrom( srcCls ) && (toTCls == null || objs.destCls == null || toTCls.isAssignableFrom( objs.destCls )) ){
				list.add( objs );
			}
		}
		if( list.isEmpty() )
			return null;
		objs_ = list.get( 0 );
		for( ConverterObjs objs : list ){
			if( (objs_.srcCls == objs.srcCls && objs_.destCls != null && objs.destCls != null && objs.destCls.isAssignableFrom( objs_.destCls )) || objs_.srcCls.isAssignableFrom( objs.srcCls ) ){
				objs_ = objs;
			}
		}
		return objs_;
	}

	/**
	 * Walks up the superclass chain; the first class whose annotation yields a match wins, and the
	 * walk stops at Object.
	 */
	private static PropertyConvert findAnnotationPropertyConverter(Class<?> srcCls, Class<?> toClass){
		if( srcCls == null || srcCls == Object.class )
			return null;
		PropertyConvert[] converts;
		PropertyConvert convert = null;
		PropertyConverts annotationConverts = srcCls.getAnnotation( PropertyConverts.class );
		if( annotationConverts != null ){
			converts = annotationConverts.value();
			if( converts != null && converts.length > 0 ){
				convert = findAnnotationPropertyConverter( toClass, converts );
				if( convert != null )
					return convert;
			}
		}
		return findAnnotationPropertyConverter( srcCls.getSuperclass(), toClass );
	}

	/**
	 * Among entries whose destCls is requiredCls or a subtype, a later one replaces the current
	 * only when its destCls is a supertype of it. Example: required Number, entries Integer then
	 * Number: Integer is taken first, then Number replaces it.
	 */
	private static PropertyConvert findAnnotationPropertyConverter(Class<?> requiredCls, PropertyConvert[] converts){
		if( converts == null || converts.length == 0 )
			return null;
		PropertyConvert convert = null;
		for( PropertyConvert convert_ : converts ){
			if( convert_.destCls() == null )
				continue;
			if( requiredCls.isAssignableFrom( convert_.destCls() ) ){
				if( convert == null )
					convert = convert_;
				else{
					if( !convert_.destCls().isAssignableFrom( convert.destCls() ) )
						continue;
					convert = convert_;
				}
			}
		}
		return convert;
	}

	/**
	 * A converter with an instance returns its result directly; one without an instance only swaps
	 * in its destCls as the target type for the default copy.
	 */
	public static < T > T copyImpl(Object source, Type type, Strategy strategy, boolean topClass, Map<Object, Boolean> searchedProperties){
		if( source == null )
			return null;
		// Runs before the converter lookup, so static initializers of the target type and its type
		// arguments have executed by then.
		loadType( type );
		ConverterObjs objs = findPropertyConverter( source.getClass(), type );
		if( objs != null ){
			if( objs.converter != null )
				return (T)objs.converter.converter( source, type, strategy );
			if( objs.destCls != null )
				type = objs.destCls;
		}
		return (T)copyDefaultImpl( source, type, null, strategy, topClass, searchedProperties );
	}

	/**
	 * Base types are skipped; forName with initialize true runs the class's static initializer.
	 */
	private static void loadClass(Class<?> cls){
		if( isBaseType( cls ) )
			return;
		try{
			Class.forName( cls.getName(), true, cls.getClassLoader() );
		}catch( ClassNotFoundException e ){
			throw new RuntimeException( e );
		}catch( Throwable e ){
			throw new RuntimeException( e );
		}
	}

	/**
	 * Wildcards, type variables and generic array types are not loaded.
	 */
	private static void loadType(Type type){
		if( type instanceof Class ){
			loadClass( (Class)type );
		}else if( type instanceof ParameterizedType ){
			ParameterizedType parameterizedType = (ParameterizedType)type;
			if( parameterizedType.getRawType() instanceof Class )
				loadClass( (Class)parameterizedType.getRawType() );
			Type[] argsTypes = parameterizedType.getActualTypeArguments();
			if( argsTypes != null && argsTypes.length > 0 ){
				for( Type type_ : argsTypes )
					loadType( type_ );
			}
		}
	}

	/**
	 * Collection-like types are handled first; otherwise only a plain Class target is copied, and
	 * any other Type yields null.
	 */
	private static Object copyDefaultImpl(Object source, Type type, Object target, Strategy strategy, boolean topClass, Map<Object, Boolean> searchedProperties){
		if( source == null )
			return source;
		if( type == null )
			type = source.getClass();
		Class< ? > cls = source.getClass(), tcls;
		if( isCollectionType( type ) ){
			// Nested collections are copied only under Deep or when every element type is a base
			// type; otherwise the property becomes null.
			if( topClass || strategy == Strategy.Deep || isBaseCollectionType( type ) )
				return copyCollection( source, type, strategy, topClass, searchedProperties );
			return null;
		}
		if( !(type instanceof Class) )
			return null;
		tcls = (Class<?>)type;
		// The java.sql subclasses are tested before java.util.Date so each keeps its class; the
		// source must be an instance of the matched date class or the cast fails.
		if( Time.class.isAssignableFrom( tcls ) ){
			return new Time( ((Time)source).getTime() );
		}else if( Timestamp.class.isAssignableFrom( tcls ) ){
			return new Timestamp( ((Timestamp)source).getTime() );
		}else if( Date.class.isAssignableFrom( tcls ) ){
			return new Date( ((Date)source).getTime() );
		}else if( java.util.Date.class.isAssignableFrom( tcls ) ){
			return new java.util.Date( ((java.util.Date)source).getTime() );
		}else if( isBaseType( tcls ) ){
			return source;
		}
		// Under Shallow, nested non-base objects become null; Deep and DeepOnlyObj copy them.
		if( !topClass && strategy == Strategy.Shallow )
			return null;
		// Repeat visits are keyed by object identity. A cycle, or the same object
		// reached twice, yields null on the second visit instead of looping.
		if( searchedProperties.containsKey( source ) )
			return null;

		// Marked before recursing into properties, so a property pointing back to this source
		// yields null.
		searchedProperties.put( source, true );
		if( target == null ){
			try{
				// A missing public no-argument constructor, or any other failure, surfaces as
				// RuntimeException.
				target = tcls.newInstance();
			}catch( Throwable e ){
				throw new RuntimeException( e );
			}
		}
		// getMethods includes inherited public methods, so inherited setters are filled too.
		Method[] methods = tcls.getMethods();
		Method getM;

		for( Method method : methods ){
			if( !method.getName().startsWith( "set" ) || method.getParameterCount() !=1 )
				continue;
			getM = null;
			try{
				// The getter is looked up on the source class, not the target; a missing getter
				// leaves getM null.
				getM = cls.getMethod( "get" + method.getName().substring( 3 ) );
			}catch( Exception e ){
			}

			// The "is" form is tried only for boolean or Boolean setters.
			if( getM == null && (method.getParameterTypes()[ 0 ] == Boolean.class || method.getParameterTypes()[ 0 ] == boolean.class) ){
				try{
					getM = cls.getMethod( "is" + method.getName().substring( 3 ) );
				}catch( NoSuchMethodException e ){
				}
			}
			if( getM == null || method.getParameterTypes() == null || method.getParameterTypes().length != 1 )
				continue;
			try{
				// The setter parameter must accept the getter's declared return type; a setter
				// taking long and a getter returning int are skipped, since primitive classes are
				// assignable only to themselves.
				if( !method.getParameterTypes()[ 0 ].isAssignableFrom( getM.getReturnType() ) ){
					continue;
				}
				// Passing the getter's generic return type keeps element types visible to
				// collection copying; topClass is false from here down.
				method.invoke( target, copyImpl( getM.invoke( source ), getM.getGenericReturnType(), strategy, false, searchedProperties ) );
			}catch( IllegalAccessException e ){
				throw new RuntimeException( e );
			}catch( InvocationTargetException e ){
				throw new RuntimeException( e );
			}catch( Throwable e ){
				throw new RuntimeException( e );
			}
		}
		return target;
	}

	/**
	 * Elements go through copyDefaultImpl, so converters are not applied to array elements; a null
	 * element type makes each element use its own runtime class.
	 */
	private static Object copyArray(Object source, Type type, Strategy strategy, boolean topClass, Map<Object, Boolean> searchedProperties){
		int len = Array.getLength( source );
		int i;
		// The new array takes the source array's runtime component type, not the declared one.
		Object tArray = Array.newInstance( source.getClass().getComponentType(), len );
		for( i = 0; i < len; i++ )
			Array.set( tArray, i, copyDefaultImpl( Array.get( source, i ), type, null, strategy, topClass, searchedProperties ) );
		return tArray;
	}

	private static < T > Collection< T > newCollection(Class< ? > cls){
		// Set is tested before Queue and List. A LinkedList stays a LinkedList; other queues
		// become a LinkedBlockingQueue, which does not accept null elements. A type matching none
		// of these yields null.
		return Set.class.isAssignableFrom( cls ) ? new LinkedHashSet< T >() : LinkedList.class.isAssignableFrom( cls ) ? new LinkedList< T >() : Queue.class.isAssignableFrom( cls ) ? new LinkedBlockingQueue< T >() : List.class.isAssignableFrom( cls ) ? new ArrayList< T >() : null;
	}

	private static Object copyList(Object source, Type type, Strategy strategy, boolean topClass, Map<Object, Boolean> searchedProperties){
		// The collection kind follows the source's runtime class; an unmatched kind yields null
		// for the whole collection.
		Collection< Object > list = newCollection( source.getClass() );
		if( list == null )
			return null;
		for( Object obj : (Collection< ? >)source ){
			// Each element goes through copyImpl, so converters do apply to collection elements.
			list.add( copyImpl( obj, type, strategy, topClass, searchedProperties ) );
		}
		return list;
	}

	/**
	 * Falls back to HashMap when the source map's class cannot be instantiated with those two
	 * exceptions; other failures propagate.
	 */
	private static Map newMap(Class cls){
		Map map = null;
		try{
			map = (Map)cls.newInstance();
		}catch( IllegalAccessException e ){
		}catch( InstantiationException e ){
		}
		return map == null ? new HashMap< Object, Object >() : map;
	}

	private static Object copyMap(Object source, Type type, Strategy strategy, boolean topClass, Map<Object, Boolean> searchedProperties){
		Map map = newMap( source.getClass() );
		for( Map.Entry entry : ((Map< ?, ? >)source).entrySet() ){
			// Only entries whose key is null or a base type are kept. Keys are reused, not copied.
			if( entry.getKey() != null && !isBaseType( entry.getKey().getClass() ) )
				continue;
			// Values are copied with the map's value type, which getComponentType gives only when
			// the key type is a base class.
			map.put( entry.getKey(), copyImpl( entry.getValue(), type, strategy, topClass, searchedProperties ) );
		}
		return map;
	}

	/**
	 * Dispatch uses the source's runtime class, while the element type comes from the declared
	 * type.
	 */
	private static Object copyCollection(Object source, Type type, Strategy strategy, boolean topClass, Map<Object, Boolean> searchedProperties){
		if( source == null )
			return null;
		Class< ? > cls = source.getClass();
		if( cls.isArray() )
			return copyArray( source, getComponentType( type ), strategy, topClass, searchedProperties );
		else if( Collection.class.isAssignableFrom( cls ) )
			return copyList( source, getComponentType( type ), strategy, topClass, searchedProperties );
		else if( Map.class.isAssignableFrom( cls ) )
			return copyMap( source, getComponentType( type ), strategy, topClass, searchedProperties );
		else if( isBaseType( cls ) )
			return source;
		else
			return null;
	}

	/**
	 * A raw or parameterized Collection or Map, any array class, or a generic array type counts.
	 */
	private static boolean isCollectionType(Type type){
		if( type instanceof Class ){
			Class< ? > cls = (Class< ? >)type;
			if( cls.isArray() )
				return true;
			if( Collection.class.isAssignableFrom( cls ) )
				return true;
			if( Map.class.isAssignableFrom( cls ) )
				return true;
		}
		if( type instanceof GenericArrayType )
			return true;
		if( !(type instanceof ParameterizedType) )
			return false;
		ParameterizedType parameterizedType = (ParameterizedType)type;
		if( !(parameterizedType.getRawType() instanceof Class) )
			return false;
		Class< ? > cls = (Class< ? >)parameterizedType.getRawType();
		if( Collection.class.isAssignableFrom( cls ) )
			return true;
		if( Map.class.isAssignableFrom( cls ) )
			return true;
		return false;
	}

	/**
	 * Example: Map<String, List<Foo>> gives List<Foo>; Map<Foo, Bar> gives null because the key is
	 * not a base type.
	 */
	private static Type getComponentType(Type type){
		if( type instanceof Class ){
			Class< ? > cls = (Class< ? >)type;
			if( cls.isArray() )
				return cls.getComponentType();
		}
		if( type instanceof GenericArrayType )
			return ((GenericArrayType)type).getGenericComponentType();
		if( !(type instanceof ParameterizedType) )
			return null;
		ParameterizedType parameterizedType = (ParameterizedType)type;
		if( !(parameterizedType.getRawType() instanceof Class) )
			return null;
		Class< ? > cls = (Class< ? >)parameterizedType.getRawType();
		if( !Collection.class.isAssignableFrom( cls ) ){
			if( !Map.class.isAssignableFrom( cls ) )
				return null;
		}
		Type[] types = parameterizedType.getActualTypeArguments();
		if( types == null || types.length == 0 )
			return null;
		else if( types.length == 1 ){
			return types[ 0 ];
		}else if( types.length == 2 ){
			if( types[ 0 ] instanceof Class && isBaseType( (Class< ? >)types[ 0 ] ) )
				return types[ 1 ];
		}
		return null;
	}

	/**
	 * True when every nested element type bottoms out in base types: List<List<String>> is true,
	 * Map<String, Foo> is false, and a raw List is false.
	 */
	private static boolean isBaseCollectionType(Type type){
		if( type instanceof Class ){
			Class< ? > cls = (Class< ? >)type;
			if( cls.isArray() )
				return isBaseCollectionType( cls.getComponentType() );
			else
				return isBaseType( cls );
		}
		if( type instanceof GenericArrayType )
			return isBaseCollectionType( ((GenericArrayType)type).getGenericComponentType() );
		if( !(type instanceof ParameterizedType) )
			return false;
		ParameterizedType parameterizedType = (ParameterizedType)type;
		if( !(parameterizedType.getRawType() instanceof Class) )
			return false;
		Class< ? > cls = (Class< ? >)parameterizedType.getRawType();
		if( !Collection.class.isAssignableFrom( cls ) ){
			if( !Map.class.isAssignableFrom( cls ) )
				return false;
		}
		Type[] types = parameterizedType.getActualTypeArguments();
		if( types == null || types.length == 0 )
			return false;
		else if( types.length == 1 ){
			return isBaseCollectionType( types[ 0 ] );
		}else if( types.length == 2 ){
			if( types[ 0 ] instanceof Class && isBaseType( (Class< ? >)types[ 0 ] ) )
				return isBaseCollectionType( types[ 1 ] );
		}
		return false;
	}

	/**
	 * Values of these types are passed through, never copied.
	 */
	private static boolean isBaseType(Class< ? > cls){
		return cls.isPrimitive() || cls.isEnum() || Number.class.isAssignableFrom( cls ) || String.class.isAssignableFrom( cls ) || Character.class.isAssignableFrom( cls ) || Boolean.class.isAssignableFrom( cls ) || CharSequence.class.isAssignableFrom( cls );
	}

	/**
	 * Shallow copies only the top object; Deep also copies nested objects and collections;
	 * DeepOnlyObj copies nested objects but only collections whose elements are base types.
	 */
	public enum Strategy{
		Shallow, Deep, DeepOnlyObj
	}

	/**
	 * With a null converter, a match only retargets the copy to destCls.
	 */
	private static class ConverterObjs{
		private PropertyConverter converter;
		private Class< ? > srcCls;
		private Class< ? > destCls;
	}
}
