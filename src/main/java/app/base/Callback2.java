package app.base;

/**
 * 标记接口.
 */
public interface Callback2 {
}
