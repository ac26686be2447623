/* Stand-in for the Kotlin regex match (its own is not public): the group values. */
package K;

import java.util.AbstractList;
import java.util.List;
import java.util.regex.Matcher;

public final class MatcherMatchResult {
    private final Matcher matcher;

    public MatcherMatchResult(Matcher matcher, String input) {
        this.matcher = matcher;
    }

    /** The match's group values, 0 the whole match, "" for a group that took no part. */
    public List<String> getGroupValues() {
        return new AbstractList<String>() {
            @Override
            public String get(int index) {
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
