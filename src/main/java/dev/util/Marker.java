package dev.util;

/**
 * Marker interface; declares no methods.
 */
public interface Marker {

	

}
