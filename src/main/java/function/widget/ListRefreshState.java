package function.widget;

/**
 * State of a refreshing list: a refresh replaces the rows, a load-more appends to them.
 */
public enum ListRefreshState {
    LS_Refresh,
    LS_LoadMore
}
