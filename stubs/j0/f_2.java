/* Stand-in for the uploader's offline step, run under the guard: schedules the next attempt. */
package j0;

public final class f_2 implements l0.b_2 {
    private final i_2 uploader;
    private final d0.j_2 context;
    private final int attempt;

    public f_2(i_2 uploader, d0.j_2 context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public Object e() {
        uploader.d_2.a(context, attempt + 1, false);
        return null;
    }
}
