/*
 * Base for reference objects whose finalize(), run at garbage collection, is native.
 */
package vspi;

/**
 * 引用对象
 */
public class IRefObject {
	@Override
	public native void finalize();
}
