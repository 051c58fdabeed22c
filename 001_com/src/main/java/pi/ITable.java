/*
 * Java handle for a string-keyed table held in native code. Every method except the constructor is
 * native, and the constructor only hands the handle to IRefObject. Typed getters take a key plus a
 * fallback argument, typed setters take a key plus a value, and set stores a Var. iterator returns
 * an ITableIterator for walking the keys, while size and has query the contents.
 */
package pi;

public final class ITable extends IRefObject {
	public static native ITable create();

	/**
	 * Wraps an existing native handle; create() is the way to obtain a new native table.
	 */
	public ITable(long objectHandle) {
		super(objectHandle);
	}

	/**
	 * Returns a type code; Var defines the codes from TypeNull (0) through TypeTable (10).
	 */
	public native int getType(final String key);

	public native double getF64(final String key, double deaultValue);

	public native float getF32(final String key, float deaultValue);

	public native int getI32(final String key, int deaultValue);

	public native long getI64(final String key, long deaultValue);

	public native boolean getBoolean(final String key, boolean deaultValue);

	public native boolean isNull(final String key);

	public native IArray getArray(final String key, final IArray deaultValue);

	public native ITable getTable(final String key, final ITable deaultValue);

	public native String getString(final String key, final String deaultValue);

	public native IRefObject getObject(final String key,
			final IRefObject deaultValue);

	public native void set(final String key, final Var source);

	public native void setF64(final String key, final double F64Value);

	public native void setF32(final String key, final float F32Value);

	public native void setI32(final String key, final int I32Value);

	public native void setI64(final String key, final long I64Value);

	public native void setBoolean(final String key, final boolean boolValue);

	public native void setArray(final String key, final IArray arrayValue);

	public native void setTable(final String key, final ITable tableValue);

	public native void setString(final String key, final String stringValue);

	public native void setObject(final String key, final IRefObject object);

	public native void setNull(final String key);

	public native void remove(final String key);

	public native ITableIterator iterator();

	public native int size();

	public native boolean has(final String key);
}
