/* Stand-in for the Kotlin sub-list view (its own is not public): list[from, to). */
package k1;

import java.util.AbstractList;
import java.util.List;

public final class SubList extends AbstractList<Object> {
    private final List<?> list;
    private final int from;
    private final int to;

    public SubList(List<?> list, int from, int to) {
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
