package dev;

/**
 * Provides a method for testing whether something is valid.
 */
public interface Validatable {

    /**
     * @return <code>true</code> if this object is valid.
     */
    public boolean isValid();

}
