package pi;

/**
 * The array class.
 */
public final class IArray extends IRefObject {
	/**
	 * Instances come only from create() or from a raw handle wrapped inside package pi.
	 */
	public static native IArray create();

	/**
	 * Protected in a final class, so only code in package pi can wrap an existing native handle.
	 */
	protected IArray(long objectHandle) {
		super(objectHandle);
	}

	/**
	 * pop one value from the top of the array
	 */
	public native void pop();

	/**
	 * pop one Boolean value from the top of the array.
	 * 
	 * @return pop boolean value
	 */
	public native boolean popBoolean();

	/**
	 * pop one I32 value from the top of the array.
	 * 
	 * @return pop I32 value
	 */
	public native int popI32();

	/**
	 * pop one I64 value from the top of the array.
	 * 
	 * @return pop I64 value
	 */
	public native long popI64();

	/**
	 * pop one F32 value from the top of the array.
	 * 
	 * @return pop F32 value
	 */
	public native float popF32();

	/**
	 * pop one F64 value from the top of the array.
	 * 
	 * @return pop F64 value
	 */
	public native double popF64();

	/**
	 * pop one String value from the top of the array.
	 * 
	 * @return pop String value
	 */
	public native String popString();

	/**
	 * pop one IArray value from the top of the array.
	 * 
	 * @return pop IArray value
	 */
	public native IArray popArray();

	/**
	 * pop one IObject value from the top of the array.
	 * 
	 * @return pop IObject value
	 */
	public native IRefObject popObject();

	/**
	 * pop one ITable value from the top of the array.
	 * 
	 * @return pop ITable value
	 */
	public native ITable popTable();

	/**
	 * pop one Null value from the top of the array.
	 * 
	 * @return pop one Null value
	 */
	public native boolean popNull();

	/**
	 * get the count of array element
	 * 
	 * @return the array Size
	 */
	public native int size();

	/**
	 * Pushes and pops share the top end, so values come back reversed. For example, pushI32 1, 2,
	 * 3 and then popI32 gives 3. push(Var) appends whatever type the Var holds.
	 */
	public native void push(Var source);

	/**
	 * append a Boolean value to the top of the array
	 * 
	 * @param boolValue
	 */
	public native void pushBoolean(boolean boolValue);

	/**
	 * append a I32 value to the top of the array
	 * 
	 * @param I32Value
	 */
	public native void pushI32(int I32Value);

	/**
	 * append a I64 value to the top of the array
	 * 
	 * @param I64Value
	 */
	public native void pushI64(long I64Value);

	/**
	 * append a F32 value to the top of the array
	 * 
	 * @param F32Value
	 */
	public native void pushF32(float F32Value);

	/**
	 * append a F64 value to the top of the array
	 * 
	 * @param F64Value
	 */
	public native void pushF64(double F64Value);

	/**
	 * append a String value to the top of the array
	 * 
	 * @param stringValue
	 */
	public native void pushString(String stringValue);

	/**
	 * append a IArray value to the top of the array
	 * 
	 * @param arrayValue
	 */
	public native void pushArray(IArray arrayValue);

	/**
	 * append a Object value to the top of the array
	 * 
	 * @param objectValue
	 */
	public native void pushObject(IRefObject objectValue);

	/**
	 * append a ITable value to the top of the array
	 * 
	 * @param tableValue
	 */
	public native void pushTable(ITable tableValue);

	/**
	 * append a Null value to the top of the array
	 */
	public native void pushNull();

	/**
	 * Places the value at Index, unlike push, which always appends at the top. The typed insertX
	 * methods take the same position argument, named lexpos there.
	 */
	public native void insert(int Index, Var source);

	/**
	 * insert one Boolean value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 * @param boolValue
	 */
	public native void insertBoolean(int lexpos, boolean boolValue);

	/**
	 * insert one I32 value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 * @param I32Value
	 */
	public native void insertI32(int lexpos, int I32Value);

	/**
	 * insert one I64 value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 * @param I64Value
	 */
	public native void insertI64(int lexpos, long I64Value);

	/**
	 * insert one F32 value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 * @param F32Value
	 */
	public native void insertF32(int lexpos, float F32Value);

	/**
	 * insert one F64 value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 * @param F64Value
	 */
	public native void insertF64(int lexpos, double F64Value);

	/**
	 * insert one String value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 * @param stringValue
	 */
	public native void insertString(int lexpos, String stringValue);

	/**
	 * insert one IArray value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 * @param arrayValue
	 */
	public native void insertArray(int lexpos, IArray arrayValue);

	/**
	 * insert one IObject value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 * @param objectValue
	 */
	public native void insertObject(int lexpos, IRefObject objectValue);

	/**
	 * insert one ITable value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 * @param tableValue
	 */
	public native void insertTable(int lexpos, ITable tableValue);

	/**
	 * insert one Null value to the array
	 * 
	 * @param lexpos
	 *            : the insert position
	 */
	public native void insertNull(int lexpos);

	/**
	 * Overwrites the element at index instead of shifting later elements as insert does.
	 */
	public native void set(int index, Var source);

	/**
	 * Removes by position; elements after index are addressed relative to the new size.
	 */
	public native void remove(int index);

	/**
	 * Tests the element at index, including one stored with pushNull, insertNull or setNull.
	 */
	public native boolean isNull(int index);

	public native int getType(int index);

	/**
	 * Each getter takes a fallback named Default, following the pattern of Var's getters. Those
	 * document returning the fallback when the stored type differs.
	 */
	public native boolean getBoolean(int index, boolean Default);

	public native int getI32(int index, int Default);

	public native long getI64(int index, long Default);

	public native float getF32(int index, float Default);

	public native double getF64(int index, double Default);

	public native String getString(int index, String Default);

	public native IArray getArray(int index, IArray Default);

	public native IRefObject getObject(int index, IRefObject Default);

	public native ITable getTable(int index, ITable Default);

	/**
	 * The typed setters replace the element at index with a value of the named type, whatever type
	 * was there before.
	 */
	public native void setBoolean(int index, boolean boolValue);

	public native void setI32(int index, int I32Value);

	public native void setI64(int index, long I64Value);

	public native void setF32(int index, float F32Value);

	public native void setF64(int index, double F64Value);

	public native void setString(int index, String StringValue);

	public native void setArray(int index, IArray arrayValue);

	public native void setObject(int index, IRefObject objectValue);

	public native void setTable(int index, ITable tableValue);

	/**
	 * Stores a null element. isNull(index) then reports true for it.
	 */
	public native void setNull(int index);
}
