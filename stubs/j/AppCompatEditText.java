/* Stand-in for the compat edit text: the view that keyboard content is given to. */
package j;

import android.content.Context;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }
}
