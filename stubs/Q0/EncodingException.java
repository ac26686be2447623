/* Stand-in for the JSON encoder's failure: a value it has no encoder for. */
package Q0;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
