/*
 * Unchecked exception that carries only a message, with a fixed serialVersionUID.
 */
package cn.com.galvevio.core.exception;

public class NFRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NFRuntimeException(String detailMessage) {
		super(detailMessage);
	}
}
