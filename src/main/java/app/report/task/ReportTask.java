/*
 * Runnable that hands its ReportScheduler to ReportScheduler.runTask and passes any Exception to
 * ErrorLogger instead of letting it escape run.
 */
package app.report.task;

public final class ReportTask implements Runnable {
    public final ReportScheduler target;

    public ReportTask(ReportScheduler target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            ReportScheduler.runTask(target);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
