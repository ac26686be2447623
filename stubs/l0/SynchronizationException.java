/* Stand-in for the transport's failure to take the store's guard. */
package l0;

public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
