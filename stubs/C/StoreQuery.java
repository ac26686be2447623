/* Stand-in for the event store's query callback; kind 22 reads the stored transport contexts. */
package C;

public final class StoreQuery {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }
}
