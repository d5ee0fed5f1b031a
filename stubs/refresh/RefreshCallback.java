// Stand-in for AndroidX SwipeRefreshLayout.OnRefreshListener: told when the user pulls to refresh.
package refresh;

public interface RefreshCallback {
    void onRefresh();
}
