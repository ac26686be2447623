/* Stand-in for the event store's query callback; kind 22 reads the stored transport contexts. */
package C;

public final class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
