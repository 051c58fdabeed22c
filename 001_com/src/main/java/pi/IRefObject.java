package pi;

/**
 * Base of the objects of the native pi library: each holds the handle of its native object.
 */
public class IRefObject {
	protected long objectHandle;

	public IRefObject(long objectHandle) {
		this.objectHandle = objectHandle;
	}

	@Override
	public native void finalize();
}
