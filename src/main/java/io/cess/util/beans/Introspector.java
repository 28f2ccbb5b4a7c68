/*
 * Creates a fresh BeanInfo on every call; omitting superclass makes BeanInfo default it to Object.
 */
package io.cess.util.beans;

public class Introspector {

    public static BeanInfo getBeanInfo(Class<?> clazz){
        return new BeanInfo(clazz);
    }

    public static BeanInfo getBeanInfo(Class<?> clazz,Class<?> superclass){
        return new BeanInfo(clazz,superclass);
    }
}
