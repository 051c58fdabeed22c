/*
 * Buffered reader over a socket's input stream that implements Apache HttpCore's
 * SessionInputBuffer, providing byte reads and CR/LF-terminated line reads. One byte array holds
 * the unread data between bufferPos and bufferLimit. fillBuffer moves any unread bytes to the
 * front, then reads more from the stream into the space left. The read methods and readLine
 * consume from that window and call fillBuffer when it is empty. isDataAvailable briefly changes
 * the socket read timeout to poll for data.
 */
package com.tencent.component.net.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.Socket;

import org.apache.http.impl.io.HttpTransportMetricsImpl;
import org.apache.http.io.HttpTransportMetrics;
import org.apache.http.io.SessionInputBuffer;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.CharArrayBuffer;

public class TcpSocketInputBuffer implements SessionInputBuffer {
	private byte[] buffer;
	private int bufferPos;// 取数据游标
	private int bufferLimit;// 到哪结束
	private final Socket socket;
	private HttpTransportMetricsImpl metrics;
	private ByteArrayBuffer lineBuffer;
	private String charset;
	private int bufferSize;

	/**
	 * Resolved once when the class loads; if the lookup fails, the null makes isTimeoutException
	 * treat every InterruptedIOException as a timeout.
	 */
	private static final Class socketTimeoutClass = loadSocketTimeoutClass();

	private static Class loadSocketTimeoutClass() {
		try {
			return Class.forName("java.net.SocketTimeoutException");
		} catch (ClassNotFoundException ex) {
		}
		return null;
	}

	private static boolean isTimeoutException(InterruptedIOException e) {
		if (socketTimeoutClass != null) {
			return socketTimeoutClass.isInstance(e);
		}
		return true;
	}

	/**
	 * A negative buffersize falls back to the socket's receive buffer size, and any size under
	 * 1024 is raised to 1024; for example, 512 or 0 becomes 1024. The defaults set first are
	 * overwritten by init. charset must be non-null because init calls equalsIgnoreCase on it.
	 */
	public TcpSocketInputBuffer(Socket socket, int buffersize, String charset, int maxLineLength) throws IOException {
		this.lineBuffer = null;
		this.charset = "US-ASCII";
		this.asciiOnly = true;
		this.maxLineLength = -1;
		this.bufferSize = 0;
		if (socket == null) {
			throw new IllegalArgumentException("Socket may not be null");
		}

		this.socket = socket;

		// Allocate the buffer using at least 1 k
		if (buffersize < 0) {
			buffersize = socket.getReceiveBufferSize();
		}
		buffersize = buffersize >= 1024 ? buffersize : 1024;

		init(socket.getInputStream(), buffersize, charset, maxLineLength);
	}

	/**
	 * Returns true at once when bytes are already buffered. Otherwise it fills once with the
	 * socket timeout set to timeout, and the finally block restores the old timeout. A timeout
	 * returns false, end of stream throws IOException, and other interrupts are rethrown.
	 */
	public boolean isDataAvailable(int timeout) throws IOException {
		boolean hasData = hasBufferedData();
		if (!hasData) {
			int oldtimeout = this.socket.getSoTimeout();
			try {
				this.socket.setSoTimeout(timeout);

				int l = fillBuffer();
				if (l == -1) {
					throw new IOException("readData return -1");
				}

				return hasBufferedData();
			} catch (InterruptedIOException e) {
				if (!isTimeoutException(e)) {
					throw e;
				} else {
					return hasData;
				}
			} finally {
				socket.setSoTimeout(oldtimeout);
			}
		} else {
			return true;
		}
	}

	/**
	 * Replaces the array with a fresh one of bufferSize (only if one existed) and empties the
	 * window and the line buffer; the stream stays the same.
	 */
	public void reset() {
		if (buffer != null) {
			buffer = new byte[bufferSize];
		}
		bufferPos = 0;
		bufferLimit = 0;
		if (lineBuffer != null) {
			lineBuffer.clear();
		}
	}

	/**
	 * asciiOnly is true for US-ASCII or ASCII, which lets line reads copy bytes straight into the
	 * char buffer instead of decoding them.
	 */
	protected void init(InputStream instream, int buffersize, String charset, int maxLineLength) {
		if (instream == null) {
			throw new IllegalArgumentException("Input stream may not be null");
		}
		if (buffersize <= 0) {
			throw new IllegalArgumentException("Buffer size may not be negative or zero");
		}

		this.inputStream = instream;
		bufferSize = buffersize;
		buffer = new byte[bufferSize];
		bufferPos = 0;
		bufferLimit = 0;
		lineBuffer = new ByteArrayBuffer(buffersize);
		this.charset = charset;
		this.asciiOnly = this.charset.equalsIgnoreCase("US-ASCII") || this.charset.equalsIgnoreCase("ASCII");
		this.maxLineLength = maxLineLength;
		metrics = new HttpTransportMetricsImpl();
	}

	/**
	 * Example: bufferPos 6 and bufferLimit 10 move 4 bytes to index 0, giving pos 0 and limit 4;
	 * then up to length minus 4 bytes are read at offset 4. Returns the stream's count, or -1 at
	 * end of stream. Only bytes actually read are added to the metrics.
	 */
	protected int fillBuffer() throws IOException {

		if (bufferPos > 0) {
			int len = bufferLimit - bufferPos;

			if (len > 0) {
				System.arraycopy(buffer, bufferPos, buffer, 0, len);
			}
			bufferPos = 0;
			bufferLimit = len;
		}

		int l;
		int i = bufferLimit;
		int j = buffer.length - i;
		
		l = this.inputStream.read(buffer, i, j);
		if (l == -1) {
			return l;
		} else {
			bufferLimit = i + l;
			this.metrics.incrementBytesTransferred(l);
			return l;
		}
	}

	protected boolean hasBufferedData() {
		return bufferPos < bufferLimit;
	}

	/**
	 * Keeps filling until data arrives or the stream ends, returning -1 at end; the & 0xff masks
	 * the byte to a value from 0 to 255.
	 */
	public int read() throws IOException {
		int i;
		for (i = -1; !hasBufferedData(); ) {
			int j = fillBuffer();
			if (j == -1) {
				return i;
			}
		}

		return buffer[bufferPos++] & 0xff;
	}

	/**
	 * Copies at most len bytes and returns as soon as any bytes are buffered, without waiting for
	 * len. For example, 3 buffered bytes with len 10 copy and return 3. The parameter hides the
	 * field, so this.buffer is the internal array. A null destination returns 0, and -1 is
	 * returned only when the stream ends with nothing buffered.
	 */
	public int read(byte buffer[], int off, int len) throws IOException {
		if (buffer == null) {
			return 0;
		}
		do {
			if (hasBufferedData()) {
				int i = bufferLimit - bufferPos;
				if (i <= len) {
					len = i;
				}

				System.arraycopy(this.buffer, bufferPos, buffer, off, len);
				bufferPos += len;
				return len;
			}
		} while (fillBuffer() != -1);
		return -1;
	}

	public int read(byte[] buffer) throws IOException {
		if (buffer == null) {
			return 0;
		} else {
			return read(buffer, 0, buffer.length);
		}
	}

	/**
	 * Searches only the unread window, returning the absolute index of the first line feed or -1.
	 */
	private int findLineFeed() {
		for (int i = bufferPos; i < bufferLimit; i++) {
			if (buffer[i] == '\n') {
				return i;
			}
		}

		return -1;
	}

	private int maxLineLength;
	private boolean asciiOnly;

	/**
	 * Fast path: when a line feed is already buffered and nothing has been gathered yet,
	 * appendLine copies straight from the array. Otherwise pieces gather in lineBuffer across
	 * fills. The return value is the line's byte length without the terminator, or -1 at end of
	 * stream with nothing gathered. A positive maxLineLength is checked against gathered bytes
	 * after each step.
	 */
	public int readLine(CharArrayBuffer charbuffer) throws IOException {
		if (charbuffer == null) {
			throw new IllegalArgumentException("Char array buffer may not be null");
		}

		this.lineBuffer.clear();
		boolean flag = true;
		int i = 0;

		while (flag) {
			int j = findLineFeed();
			if (j != -1) {
				if (lineBuffer.isEmpty()) {
					return appendLine(charbuffer, j);
				}

				int k = j + 1 - bufferPos;
				lineBuffer.append(buffer, bufferPos, k);
				bufferPos = j + 1;
				flag = false;
			} else {
				if (hasBufferedData()) {
					int l = bufferLimit - bufferPos;
					lineBuffer.append(buffer, bufferPos, l);
					bufferPos = bufferLimit;
				}
				// Buffered bytes were moved into lineBuffer first, so this fill has the whole
				// array to read into.
				i = fillBuffer();
				if (i == -1) {
					flag = false;
				}

			}
			
			if (maxLineLength > 0 && lineBuffer.length() >= maxLineLength) {
				throw new IOException("Maximum line length limit exceeded");
			}
		}

		// At end of stream, a partial line without a terminator is still returned.
		return i != -1 || !lineBuffer.isEmpty() ? readLineFromBuffer(charbuffer) : -1;
	}

	/**
	 * Strips one trailing \n and then one \r, so "ab\r\n" becomes length 2; non-ASCII charsets
	 * decode the bytes.
	 */
	private int readLineFromBuffer(CharArrayBuffer charbuffer) throws IOException {
		int i = lineBuffer.length();
		if (i > 0) {
			if (lineBuffer.byteAt(i - 1) == '\n') {
				i--;
				lineBuffer.setLength(i);
			}
			if (i > 0 && lineBuffer.byteAt(i - 1) == '\r') {
				i--;
				lineBuffer.setLength(i);
			}
		}
		i = lineBuffer.length();
		if (asciiOnly) {
			charbuffer.append(lineBuffer, 0, i);
		} else {
			String s = new String(lineBuffer.buffer(), 0, i, charset);
			charbuffer.append(s);
		}
		return i;
	}

	/**
	 * len arrives as the line feed's index. Example: bufferPos 4, LF at 9, '\r' at 8 gives len 8
	 * and then 8 - 4 = 4 bytes. The len > i test keeps an empty line from looking before its
	 * start.
	 */
	private int appendLine(CharArrayBuffer charbuffer, int len) throws IOException {
		int i = bufferPos;
		bufferPos = len + 1;

		if (len > i && buffer[len - 1] == '\r') {
			len--;
		}

		len -= i;
		if (asciiOnly) {
			charbuffer.append(buffer, i, len);
		} else {
			String s = new String(buffer, i, len, charset);
			charbuffer.append(s);
		}

		return len;
	}

	/**
	 * Returns null at end of stream, or the line without its terminator.
	 */
	public String readLine() throws IOException {
		CharArrayBuffer charbuffer = new CharArrayBuffer(64);
		int i = readLine(charbuffer);
		return i != -1 ? charbuffer.toString() : null;
	}

	public HttpTransportMetrics getMetrics() {
		return metrics;
	}

	private InputStream inputStream;

	/**
	 * Returns the live internal array; only the bytes before getBufferLimit hold data read from
	 * the stream.
	 */
	public byte[] getBuffer() {
		return this.buffer;
	}

	public int getBufferLimit() {
		return this.bufferLimit;
	}
}
