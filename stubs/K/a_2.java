/* Stand-in for three library values under one name: biometric prompt info (title, subtitle), a regex match (its group values) and a custom-tab intent (intent, options). */
package K;

import java.util.List;
import java.util.regex.Matcher;

public final class a_2 {
    public final Object b;
    public final Object c;

    public a_2(String title, int kind, String subtitle) {
        this((Object) title, subtitle);
    }

    public a_2(Matcher matcher, String input) {
        this((Object) matcher, input);
    }

    public a_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    /** The match's group values, 0 the whole match, "" for a group that took no part. */
    public List v() {
        Matcher matcher = (Matcher) b;
        return new k1.d() {
            @Override
            public Object get(int index) {
                String group = matcher.group(index);
                return group == null ? "" : group;
            }

            @Override
            public int size() {
                return matcher.groupCount() + 1;
            }
        };
    }
}
