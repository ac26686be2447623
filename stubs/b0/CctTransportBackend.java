/* Stand-in for the transport backend's settings: the data encoder and the read timeout. */
package b0;

public final class CctTransportBackend {
    public final g1.DataEncoder dataEncoder;
    public final int readTimeout;

    public CctTransportBackend(g1.DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }
}
