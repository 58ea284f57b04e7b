package app.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener of a list screen; onRefresh comes from SwipeRefreshLayout.
 */
public interface ListListener extends SwipeRefreshLayout.OnRefreshListener {}
