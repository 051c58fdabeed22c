/*
 * Native-backed cursor over a table's keys, advanced with moveNext and checked with end.
 */
package pi;

public final class ITableIterator extends IRefObject {
	public ITableIterator(long objectHandle) {
		super(objectHandle);
	}

	public native boolean end();

	public native boolean moveNext();

	public native String key();
}
