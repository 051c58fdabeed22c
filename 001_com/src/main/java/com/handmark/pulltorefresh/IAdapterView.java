/*
 * Declares an empty public interface with no methods or constants.
 */
package com.handmark.pulltorefresh;

public interface IAdapterView {
}
