/*
 * Combines the method-free Marker type with the keyed lookup of KeyedList.
 */
package dev.util;

public interface KeyedCollection extends Marker, KeyedList  {

}
