/* Stand-in for the uploader's offline step, run under the guard: schedules the next attempt. */
package j0;

public final class ScheduleNextAttempt implements l0.CriticalSection {
    private final Uploader uploader;
    private final d0.TransportContext context;
    private final int attempt;

    public ScheduleNextAttempt(Uploader uploader, d0.TransportContext context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        uploader.workScheduler.schedule(context, attempt + 1, false);
        return null;
    }
}
