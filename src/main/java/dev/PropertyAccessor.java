package dev;

import java.beans.PropertyDescriptor;

/**
 * Interface for getting and setting property objects.
 */

public interface PropertyAccessor {
    
    public Object getValue(Object sourceObj);
    
    public void setValue(Object sourceObj, Object argValue);
    
    public void setValue(Object target, PropertyDescriptor property);
}
