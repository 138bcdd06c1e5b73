/*
 * Runs one data report RPC through a CertificationService and stores the outcome in
 * CertificationService's static result slot. On success the stored result is whatever the RPC
 * client returns. Any Throwable instead stores a fresh failed DataReportResult whose resultCode
 * carries ErrorUtils' description of the error.
 */
package app.report.rpc;

import app.report.ErrorUtils;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class RpcReportTask implements Runnable {
    public final DataReportRequest request;
    public final CertificationService service;

    public RpcReportTask(CertificationService service, DataReportRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            CertificationService.setResult(CertificationService.getRpcClient(this.service).reportData(this.request));
        } catch (Throwable e) {
            // The new result must be stored before the next lines, because they modify it through
            // getResult.
            CertificationService.setResult(new DataReportResult());
            CertificationService.getResult().success = false;
            CertificationService.getResult().resultCode = "static data rpc upload error, " + ErrorUtils.describe(e);
            new StringBuilder("rpc failed:").append(ErrorUtils.describe(e));
        }
    }
}
