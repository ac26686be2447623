/* Stand-in for the transport's batch of log requests. */
package c0;

import java.util.List;

public final class BatchedLogRequest {
    public final List<?> logRequests;

    public BatchedLogRequest(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
