/* Stand-in for the JSON encoder's failure: a value it has no encoder for. */
package Q0;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
