/* Stand-in for the Kotlin list iterator, from an index. */
package k1;

import java.util.Iterator;

public final class a_2 implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public a_2(int index, c_2 list) {
        iterator = list.listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
