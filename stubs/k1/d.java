/* Stand-in for the Kotlin read-only list base: a() is its size. */
package k1;

import java.util.AbstractList;

public abstract class d extends AbstractList<Object> {
    public int a() {
        return size();
    }
}
