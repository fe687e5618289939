/*
 * Reads a JavaBean property through a stored PropertyDescriptor; setValue(Object,
 * PropertyDescriptor) must run first, since getValue invokes that descriptor's read method on its
 * own argument.
 */
package com.jp.protection;

import java.beans.PropertyDescriptor;

abstract public class BeanPropertyAccessor implements dev.PropertyAccessor {

    protected Object object;

    protected PropertyDescriptor propertyDescriptor;

    public void setValue(Object object, PropertyDescriptor propertyDescriptor) {
        this.object = object;
        this.propertyDescriptor = propertyDescriptor;

    }

    public void setValue(Object object, Object newValue) {
    }

    /**
     * Reads the property from the given object; returns <code>null</code>
     * if the read fails.
     */


    public Object getValue(Object object) {

        try {
            return propertyDescriptor.getReadMethod().invoke(object, BeanSupport.NO_ARGS);
        } catch (Exception ex) {
            // Any failure, including no descriptor having been set, is printed and returns null,
            // just like a null property.
            ex.printStackTrace();
            return null;
        }
    }

    public static int counter = 0;
}
