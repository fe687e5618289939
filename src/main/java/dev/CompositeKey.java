/*
 * Combines a key, a type and an optional qualifier into one value for hash-based lookups,
 * comparing the key and the type with equals.
 */
package dev;

public class CompositeKey {
  Object key;
  Class type;
  Object qualifier;
  
  public CompositeKey(Object key, Class type, Object qualifier) {
    this.key = key;
    this.type = type;
    this.qualifier = qualifier;
  }
    
  public boolean equals(Object other) {
    if (other == this)
      return true;
    if (other == null)
      return false;
    if (!(other instanceof CompositeKey))
      return false;
    CompositeKey twin = (CompositeKey)other;
    boolean eq = key.equals(twin.key) && type.equals(twin.type);
        
    if (eq) {
      if (qualifier != null) {
        eq &= qualifier.equals(twin.qualifier);
        if (RuntimeFlags.mode == 0)
          return eq;
      }
      eq = (twin.qualifier == qualifier);  
    }
    
    return eq;
  }
  
  public int hashCode() {
    // Sums the hashes of the parts, so a null qualifier adds nothing; a null key or type throws
    // NullPointerException here and in equals.
    int hash = type.hashCode() + key.hashCode();
    
    if (qualifier != null)
      hash += qualifier.hashCode();
    
    return hash;
  }
}
