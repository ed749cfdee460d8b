/*
 * An exception type that carries only a message, which goes straight to BaseException.
 */
package unnamed;

public final class MessageException extends BaseException {
    public MessageException(String message) {
        super(message);
    }
}
