/*
 * Native message handle carrying an id, two Var arguments and a sender object. create builds one
 * and cloneMessage returns another.
 */
package pi;

public final class IMessage extends IRefObject {
	public static native IMessage create(long id, Var arg0, Var arg1);

	public IMessage(long sender) {
		super(sender);
	}

	public native IMessage cloneMessage();

	public native int getId();

	public native Var getArg1();

	public native Var getArg2();

	public native IRefObject getSender();

	public native void setSender(IRefObject sender);

}
