/* Stand-in for the transport's reasons an event was dropped, with the number stored for each. */
package g0;

public enum c_2 {
    MESSAGE_TOO_OLD(1);

    public final int a;

    c_2(int number) {
        a = number;
    }
}
