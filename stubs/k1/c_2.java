/* Stand-in for the Kotlin sub-list view: list[from, to). */
package k1;

public final class c_2 extends d {
    private final d list;
    private final int from;
    private final int to;

    public c_2(d list, int from, int to) {
        this.list = list;
        this.from = from;
        this.to = to;
    }

    @Override
    public Object get(int index) {
        return list.get(from + index);
    }

    @Override
    public int size() {
        return to - from;
    }
}
