/*
 * Base for message types, which override invalid() to flag unusable content.
 */
package belsaren;

/**
 * 消息基类
 */
public class JsonMsg {

	public boolean invalid() {
		// The base type is never reported invalid.
		return false;
	}
}
