// Stand-in for Alipay's DataReportRequest (security report payload; nothing of it is read).
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
