/*
 * Holds an immutable name and value, compared and hashed by both fields; either field may be null.
 */
package com.tencent.wegame.common.downloader;

import java.io.Serializable;

public class NameValuePair implements Serializable {  
  private static final long serialVersionUID = 1L;

  private final String name_;
  private final String value_;

  public NameValuePair(final String name, final String value) {
    super();
    name_ = name;
    value_ = value;
  }

  public String getName() {
    return name_;
  }
  
  public String getValue() {
    return value_;
  }

  @Override
  public boolean equals(final Object object) {
    if (object instanceof NameValuePair) {
      NameValuePair other = (NameValuePair) object;
      return LangUtils.equals(name_, other.name_) && LangUtils.equals(value_, other.value_);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Starts from 17 and folds in the name, then the value, so a pair with both fields null hashes
    // to 17*37*37 = 23273, and swapping name and value usually changes the hash.
    int hash = LangUtils.HASH_SEED;
    hash = LangUtils.hashCode(hash, name_);
    hash = LangUtils.hashCode(hash, value_);
    return hash;
  }

  @Override
  public String toString() {
    // A null field prints as "null".
    return name_ + "=" + value_;
  }
}
