/* Stand-in for the refresh layout's refresh listener. */
package U;

public interface OnRefreshListener {
    void onRefresh();
}
