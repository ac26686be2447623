/* Stand-in for the transport's context: a backend and a priority. */
package d0;

public final class j_2 {
    public final String a;
    public final int b;

    public j_2(String backendName, int priority) {
        a = backendName;
        b = priority;
    }
}
