/* Stand-in for the refresh layout's refresh listener. */
package U;

public interface j_2 {
    void onRefresh();
}
