package function.callback;

/**
 * A callback that hands back two values.
 */
public interface ICallback2<T, K> {
    void callback(T t, K k);
}
