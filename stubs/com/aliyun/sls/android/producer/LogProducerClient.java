// Stand-in for the Aliyun SLS Android producer (com.aliyun.sls.android.producer), which no registry
// serves. There is no log service here: a log is accepted and dropped, and nothing is sent, so the
// callback is never called.
package com.aliyun.sls.android.producer;

public class LogProducerClient {
    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
    }

    public void addLog(Log log, int flush) {
    }
}
