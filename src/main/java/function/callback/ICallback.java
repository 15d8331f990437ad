package function.callback;

/**
 * A callback that carries no value.
 */
public interface ICallback {
    void callback();
}
