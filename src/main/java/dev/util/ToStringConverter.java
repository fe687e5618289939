/*
 * Key extractor that uses the object's toString value as its key; a null object throws
 * NullPointerException.
 */
package dev.util;

class ToStringConverter implements KeyExtractor {
    ToStringConverter() {
    }

    @Override // dev.util.KeyExtractor
    public Object keyOf(Object object) {
        return object.toString();
    }
}
