/* Stand-in for the JSON encoder that its builder makes: it keeps the builder's settings. */
package g1;

public final class DataEncoder {
    public final S0.JsonDataEncoderBuilder builder;

    public DataEncoder(S0.JsonDataEncoderBuilder builder) {
        this.builder = builder;
    }
}
