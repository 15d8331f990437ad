package function.enums;

/**
 * How a page of a list is being loaded: pulled to refresh (page 1) or loaded as the next page.
 */
public enum LoadState {
    REFRESH_LOAD,
    LOAD_MORE
}
