/* Stand-in for the Kotlin result's failure. */
package j1;

public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
