package pi;

/**
 * The Var class.
 */
public final class Var extends IRefObject {
	/**
	 * Type tags numbered 0 to 10. TypePointer has no matching create overload or setter in this
	 * class.
	 */
	public final static int TypeNull = 0;
	public final static int TypeBoolean = 1;
	public final static int TypeI32 = 2;
	public final static int TypeI64 = 3;
	public final static int TypeF32 = 4;
	public final static int TypeF64 = 5;
	public final static int TypePointer = 6;
	public final static int TypeObject = 7;
	public final static int TypeString = 8;
	public final static int TypeArray = 9;
	public final static int TypeTable = 10;

	/**
	 * The overload is picked from the Java argument type at compile time. For example, create(5)
	 * gives I32, create(5L) I64, create(5f) F32, and create(5.0) F64.
	 */
	public static native Var create();
	public static native Var create(boolean boolValue);

	public static native Var create(int I32Value);
	public static native Var create(long I64Value);
	public static native Var create(float F32Value);
	public static native Var create(double F64Value);

	/**
	 * create(null) does not compile, because the String, IArray, ITable and IRefObject overloads
	 * tie. Cast the null to pick one.
	 */
	public static native Var create(String stringValue);
	public static native Var create(IArray arrayValue);
	public static native Var create(ITable tableValue);

	/**
	 * An IArray or ITable held in a variable of type IRefObject lands here, not in its own
	 * overload.
	 */
	public static native Var create(IRefObject object);

	/**
	 * Public, unlike IArray's protected constructor, so any caller can wrap a raw native handle.
	 * getBoolean below takes no fallback, unlike the other getters.
	 */
	public Var(long va) {
		super(va);
	}

	/**
	 * set the Var to be Boolean and set a boolValue to it.
	 * 
	 * @param boolValue
	 */
	public native void setBoolean(boolean boolValue);

	/**
	 * set the Var to be I32 and set a I32Value to it.
	 * 
	 * @param I32Value
	 */
	public native void setI32(int I32Value);

	/**
	 * set the Var to be I64 and set a I64Value to it.
	 * 
	 * @param I64Value
	 */
	public native void setI64(long I64Value);

	/**
	 * set the Var to be F32 and set a F32Value to it.
	 * 
	 * @param F32Value
	 */
	public native void setF32(float F32Value);

	/**
	 * set the Var to be F64 and set a F64Value to it.
	 * 
	 * @param F64Value
	 */
	public native void setF64(double F64Value);

	/**
	 * set the Var to be String and set a stringValue to it.
	 * 
	 * @param StringValue
	 */
	public native void setString(String StringValue);

	/**
	 * set the Var to be Array and set a arrayValue to it.
	 * 
	 * @param arrayValue
	 */
	public native void setArray(IArray arrayValue);

	/**
	 * set the Var to be Object and set a objectValue to it.
	 * 
	 * @param objectValue
	 */
	public native void setObject(IRefObject objectValue);

	/**
	 * set the Var to be Table and set a tableValue to it.
	 * 
	 * @param tableValue
	 */
	public native void setTable(ITable tableValue);

	/**
	 * get the Var Data which is only Boolean type .
	 * 
	 * @return The Boolean value of the Var
	 */
	public native boolean getBoolean();

	/**
	 * get the Var Data which is only I32 type .
	 * 
	 * @param defaultValue
	 *            : returned if the type is not I32
	 * @return The I32 or Default if the type is not I32
	 */
	public native int getI32(int defaultValue);

	/**
	 * get the Var Data which is only I64 type .
	 * 
	 * @param defaultValue
	 *            : returned if the type is not I64
	 * @return The I64 or Default if the type is not I64
	 */
	public native long getI64(long defaultValue);

	/**
	 * get the Var Data which is only F32 type .
	 * 
	 * @param defaultValue
	 *            : returned if the type is not F32
	 * @return The F32 or Default if the type is not F32
	 */
	public native float getF32(float defaultValue);

	/**
	 * get the Var Data which is only F64 type .
	 * 
	 * @param defaultValue
	 *            : returned if the type is not F64
	 * @return The F64 or Default if the type is not F64
	 */
	public native double getF64(double defaultValue);

	/**
	 * get the Var Data which is only String type .
	 * 
	 * @param defaultValue
	 *            : returned if the type is not String
	 * @return The String or Default if the type is not String
	 */
	public native String getString(String defaultValue);

	/**
	 * get the Var Data which is only Array type .
	 * 
	 * @param defaultValue
	 *            : returned if the type is not Array
	 * @return The Array or Default if the type is not Array
	 */
	public native IArray getArray(IArray defaultValue);

	/**
	 * get the Var Data which is only Object type .
	 * 
	 * @param defaultValue
	 *            : returned if the type is not Object
	 * @return The Object or Default if the type is not Object
	 */
	public native IRefObject getObject(IRefObject defaultValue);

	/**
	 * get the Var Data which is only Table type .
	 * 
	 * @param defaultValue
	 *            : returned if the type is not Table
	 * @return The Table or Default if the type is not Table
	 */
	public native ITable getTable(ITable defaultValue);

	/**
	 * query the Var is or not the Null type .
	 * 
	 * @return true if the Var is Null
	 */
	public native boolean isNull();
}
