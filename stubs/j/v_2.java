/* Stand-in for the compat edit text: the view that keyboard content is given to. */
package j;

import android.content.Context;
import android.widget.EditText;

public class v_2 extends EditText {
    public v_2(Context context) {
        super(context);
    }
}
