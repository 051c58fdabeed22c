/*
 * Wraps the shared socket service and configures it before each full connect. connect registers
 * the network monitor receiver, picks a host from the platform type, lets system properties
 * override host and port, installs the stored reconnect strategy, and then initialises and
 * connects. reconnect only calls connect on the socket again and does not re-apply the
 * configuration. disconnect closes the socket and then unregisters the receiver.
 * setReconnectStrategy only stores the strategy, so it has to be called before connect to take
 * effect.
 */
package com.tencent.qqgame.chatgame.core.net;

import com.tencent.component.net.socket.INotifyPackageReceiver;
import com.tencent.component.net.socket.IReconnectStrategy;
import com.tencent.component.net.socket.ISocketSenderListener;
import com.tencent.component.net.socket.SocketConfigure;
import com.tencent.component.net.socket.SocketNetworkService;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

/**
 * Service class responsible for managing the socket connection.
 * 
 */
public class NetworkService {

	/**
	 * 正式服务器地址
	 */
	private static String host = "msg-host.example";
	/**
	 * 端口号9000
	 */
	private final int port = 9000;

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static NetworkService instance = new NetworkService();
	private SocketNetworkService socketService;
	private IReconnectStrategy reconnectStrategy;

	public NetworkService() {
		socketService = SocketNetworkService.getInstance();
	}

	public static NetworkService getInstance() {
		return instance;
	}

	/**
	 * 
	 * 连接socket
	 */
	public void connect() {
		LogUtil.d("SocketNetworkService", "connect init");
		NetworkMonitorReceiver.getInstance().register(PluginConstant.context);
		// Platform type 4 selects its own host; type 2 and every other value use the same default.
		// The result is written to the static field that all callers share.
		switch (PluginConstant.getPlatformType()) {
		case 2:
			host = "msg-host.example";
			break;
		case 4:
			host = "203.0.113.46";
			break;
		default:
			host = "msg-host.example";
			break;
		}
		// The setting chatgame.msg.host / chatgame.msg.port (system properties) points it at another server.
		host = System.getProperty("chatgame.msg.host", host);
		// Reads the strategy at this point, so a strategy set after connect is not used until the
		// next call to connect.
		socketService.setReconnectStrategy(reconnectStrategy);
		// Integer.getInteger returns the property's value when it is set and parses as an int;
		// otherwise it falls back to 9000.
		socketService.setSocketConfigure(new SocketConfigure(host, Integer.getInteger("chatgame.msg.port", port)));
		socketService.init();
		socketService.connect();
	}

	/**
	 * 重连
	 */
	public void reconnect() {
		socketService.connect();
	}

	public void disconnect() {
		socketService.close();
		try {
			// Failures while unregistering are printed and swallowed. The socket has already been
			// closed above.
			NetworkMonitorReceiver.getInstance().unregister(
					PluginConstant.context);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * @param sendData
	 *            发送的数据
	 * @param seq
	 *            发送时的序号
	 * @param listener
	 *            发送结果状态监听器
	 */
	public void send(byte[] sendData, int seq, ISocketSenderListener listener) {
		socketService.send(sendData, seq, listener);
	}

	/**
	 * 
	 * @param nf
	 *            接收消息回调
	 */
	public void setPackageReceiver(INotifyPackageReceiver nf) {
		socketService.setProtocolDispatch(nf);
	}

	/**
	 * 设置重连监听
	 * 
	 * @param strategy
	 */
	public void setReconnectStrategy(IReconnectStrategy strategy) {
		reconnectStrategy = strategy;
	}
}
