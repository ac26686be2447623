/* Stand-in for the Kotlin list iterator (its own is not public), from an index. */
package k1;

import java.util.Iterator;

public final class ListIteratorImpl implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public ListIteratorImpl(int index, SubList list) {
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
