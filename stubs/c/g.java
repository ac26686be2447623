/* Stand-in for the activity-result launcher. */
package c;

public abstract class g {
    public abstract void I(Object input);
}
