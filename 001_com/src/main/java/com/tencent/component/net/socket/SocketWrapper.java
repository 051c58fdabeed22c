/*
 * Runs a socket through two worker threads. SenderThread takes SocketData items from sendQueue,
 * writes them and reports start, progress, success or failure to each item's listener.
 * ReceiverThread reads into one reused array and passes each read to dataListener. Both threads
 * count bytes through the optional ISocketTraffic. On any exception, each thread increments
 * failureCount, reports the closure to listener and calls close().
 */
package com.tencent.component.net.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class SocketWrapper {
	private Socket socket;
	private SenderThread sender;
	private ReceiverThread receiver;
	private int state;
	private LinkedBlockingQueue<SocketData> sendQueue;
	
	private ISocketDataReceiveListener dataListener;
	private ISocketTraffic traffic;
	
	// 收发出错时递增此计数
	private AtomicInteger failureCount;
	
	ISocketListener listener;
	
	/***
	 * 关闭套接字：若socket已连接，关闭发送和接收线程和socket自身；然后回调socketListener中的onClosed接口
	 * 
	 */
	public void close() {
		// The threads and the socket are shut down only while the socket is connected;
		// listener.onClosed and the state reset happen either way.
		if (socket != null && socket.isConnected()) {
			try {
				if (sender != null)
					sender.shutdown();
				if (receiver != null)
					receiver.shutdown();
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		listener.onClosed(this);
		state = 0;
	}
	
	public ISocketTraffic getTraffic() {
		return traffic;
	}
	
	class SenderThread extends Thread {
		SocketWrapper owner;
		private OutputStream output;
		private boolean stopped;

		public void shutdown() {
			// stopped is checked only at the top of each loop pass.
			stopped = true;
			try {
				output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void run() {
			while (!stopped) {
				ISocketTraffic traffic = owner.getTraffic();
				SocketData sd = null;
				try {
					// Blocks until an item is queued.
					sd = owner.sendQueue.take();
					ISocketSenderListener submiter = sd.getListener();
					notifyStart(submiter, sd.getSequenceNo());
					// An item with null bytes gets onStart only, with no success or failure
					// callback.
					if (sd.getBytes() != null) {
						// With skipWrite set, nothing is written or counted as traffic, but
						// success is still reported.
						if (!sd.isSkipWrite()) {
							output.write(sd.getBytes());
							// The whole array is written in one call, so progress is reported once
							// with progress equal to max.
							notifyProgress(submiter, sd.getBytes().length,
									sd.getBytes().length, sd.getSequenceNo());

							if (traffic != null) {
								traffic.sendBytes(sd.getBytes().length);
							}
						}
						notifySuccess(submiter, sd.getSequenceNo());
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (sd != null) {
						// The failure code passed on is always 0.
						notifyFailed(sd.getListener(), 0, sd.getSequenceNo());
					}
					owner.failureCount.getAndIncrement();
					owner.listener.onClosed(owner);
					owner.close();
				}
			}
		}
		
		private void notifyStart(ISocketSenderListener submiter, int sequenceNo) {
			if (submiter != null)
				submiter.onStart(sequenceNo);
		}

		private void notifyProgress(ISocketSenderListener submiter,
				long progress, long max, int sequenceNo) {
			if (submiter != null)
				submiter.onProgressChanged(progress, max, sequenceNo);
		}

		private void notifySuccess(ISocketSenderListener submiter,
				int sequenceNo) {
			if (submiter != null)
				submiter.onSendSuccuess(sequenceNo);
		}

		private void notifyFailed(ISocketSenderListener submiter,
				int responsedCode, int sequenceNo) {
			// The helper takes (code, sequence) but the callback receives the sequence number
			// first.
			if (submiter != null)
				submiter.onSendFailed(sequenceNo, responsedCode);
		}
	}
	
	class ReceiverThread extends Thread {
		SocketWrapper owner;
		private InputStream input;
		private byte[] buffer;
		private boolean stopped;

		public void shutdown() {
			stopped = true;
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void run() {
			while (!stopped && !stopped) {
				ISocketTraffic traffic = owner.getTraffic();
				try {
					// The same array is used for every read, so its contents are overwritten by
					// the next read; only the first rcBytes bytes are valid.
					int rcBytes = input.read(buffer);
					// End of stream is handled like a read error, which goes through the failure
					// path below.
					if (rcBytes == -1)
						throw new IOException("read return -1");
					if (owner.dataListener != null) {
						owner.dataListener.onSocketDataReceiver(buffer, rcBytes);
					}
					if (traffic != null)
						traffic.receiveBytes(rcBytes);
				} catch (Exception e) {
					owner.failureCount.getAndIncrement();
					if(owner.listener != null)
						owner.listener.onClosed(owner);
					owner.close();
				}
			}
		}

	}
}
