/*
 * Runnable whose run does nothing; subclasses may override it.
 */
package app.util;

public class BaseTask implements Runnable {

    @Override
    public void run() {
    }
}
