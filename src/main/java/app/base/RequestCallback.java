package app.base;

/**
 * 请求异步回调抽象.
 */
public interface RequestCallback {
}
