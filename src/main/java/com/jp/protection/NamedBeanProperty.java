/*
 * Reads the property named at construction from a PropertyContainer, so no descriptor is needed;
 * any other argument type fails the cast.
 */
package com.jp.protection;

public class NamedBeanProperty extends BeanPropertyAccessor {

    protected String propertyName;

    public NamedBeanProperty(String propertyName) {
        super();

        this.propertyName = propertyName;

    }

    public Object getValue(Object object) {
        com.jp.protection.pub.PropertyContainer container = (com.jp.protection.pub.PropertyContainer) object;

        return container.getProperty(propertyName, null);

    }
}
