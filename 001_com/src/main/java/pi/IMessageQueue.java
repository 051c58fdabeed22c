/*
 * Native queue of IMessage objects. postMessage and sendMessage add entries from a sender, id and
 * two Vars, while peekMessage, popMessage and empty inspect the queue.
 */
package pi;

public class IMessageQueue extends IRefObject {
	public static native IMessageQueue create();

	public IMessageQueue(long object) {
		super(object);
	}

	public native void postMessage(IRefObject sender, long id, Var arg0,
			Var arg1);

	public native void sendMessage(IRefObject sender, long id, Var arg0,
			Var arg1);

	public native IMessage peekMessage();

	public native IMessage popMessage();

	public native boolean empty();

}
