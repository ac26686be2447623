/* Stand-in for the transport's failure to take the store's guard. */
package l0;

public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
