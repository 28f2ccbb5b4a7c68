/*
 * Derives bean properties from a class during construction by grouping its declared get, is and
 * set methods under one name with a lowercased first letter. Both constructors call init, which
 * fills a map keyed by that name and copies the map's values into the descriptor array. The array
 * order follows the HashMap and is unspecified. Only the class's own declared methods are scanned,
 * not inherited ones.
 */
package io.cess.util.beans;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BeanInfo {

    /**
     * Holds one entry per derived property name and is set only by init.
     */
    private PropertyDescriptor[] descriptors;

    private Class<?> type;

    private Class<?> superclass;

    public PropertyDescriptor[] getPropertyDescriptors(){
        return this.descriptors;
    }

    @SuppressLint("DefaultLocale")
    private void init(){
        // With no type, descriptors stays null and getPropertyDescriptors returns null.
        if (type==null){
            return;
        }
        if (superclass==null){
            superclass=Object.class;
        }

        Method[] methods = type.getDeclaredMethods();
        Map<String, PropertyDescriptor> map=new HashMap<>();
        for (Method method : methods) {
            if (method==null||method.getClass()==superclass){
                continue;
            }
            String methodName = method.getName();

            if (methodName.startsWith("get")&&methodName.length()>3){
                // The prefix is removed and only the next letter is lowercased, so getName gives
                // name and getURL gives uRL. The length check skips a method named just get.
                String fieldName=methodName.substring(3,4).toLowerCase()+methodName.substring(4);
                PropertyDescriptor propertyDescriptor = map.get(fieldName);
                if (propertyDescriptor==null) {
                    propertyDescriptor = new PropertyDescriptor();
                    map.put(fieldName,propertyDescriptor);
                    propertyDescriptor.name=fieldName;
                    propertyDescriptor.readMethod=method;
                }else{
                    // A get method only fills an empty read slot, so it never replaces an is
                    // method already recorded.
                    if (propertyDescriptor.readMethod==null){
                        propertyDescriptor.readMethod=method;
                    }
                }
                continue;
            }

            if (methodName.startsWith("is")&&methodName.length()>2){
                String fieldName=methodName.substring(2,3).toLowerCase()+methodName.substring(3);
                PropertyDescriptor propertyDescriptor = map.get(fieldName);
                if (propertyDescriptor==null) {
                    propertyDescriptor = new PropertyDescriptor();
                    map.put(fieldName,propertyDescriptor);
                    propertyDescriptor.name=fieldName;
                    propertyDescriptor.readMethod=method;
                }
                // Unlike the get branch, an is method always overwrites the read method, so it
                // wins over a getter with the same name whatever the scan order.
                propertyDescriptor.readMethod=method;
                continue;
            }

            if (methodName.startsWith("set")&&methodName.length()>3){
                String fieldName=methodName.substring(3,4).toLowerCase()+methodName.substring(4);
                PropertyDescriptor propertyDescriptor = map.get(fieldName);
                if (propertyDescriptor==null) {
                    propertyDescriptor = new PropertyDescriptor();
                    map.put(fieldName,propertyDescriptor);
                    propertyDescriptor.name=fieldName;
                    propertyDescriptor.writeMethod=method;
                }
                // A later setter with the same derived name, such as an overload, replaces the
                // earlier write method; which one is kept depends on the order getDeclaredMethods
                // returns.
                propertyDescriptor.writeMethod=method;
            }
        }
        this.descriptors=map.values().toArray(new PropertyDescriptor[0]);
    }


    BeanInfo(Class<?> clazz) {
        this.type=clazz;
        init();
    }

    public BeanInfo(Class<?> clazz, Class<?> superclass) {
        this.type=clazz;
        this.superclass=superclass;
        init();
    }


}
