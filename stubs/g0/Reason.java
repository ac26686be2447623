/* Stand-in for the transport's reasons an event was dropped, with the number stored for each. */
package g0;

public enum Reason {
    MESSAGE_TOO_OLD(1);

    public final int number;

    Reason(int number) {
        this.number = number;
    }
}
