/*
 * Checks StringUtils.appendExceptionLabel against RecyclerView's private exceptionLabel, called by
 * reflection on a view that has a LinearLayoutManager.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void exceptionLabelMatchesRecyclerViews() throws Exception {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        Method label = RecyclerView.class.getDeclaredMethod("exceptionLabel");
        label.setAccessible(true);
        StringBuilder sb = new StringBuilder("at");
        // Together, the two asserts show that the label is appended to the given builder in place
        // and that the returned string equals the builder's contents.
        assertEquals("at" + label.invoke(rv), StringUtils.appendExceptionLabel(rv, sb));
        assertEquals("at" + label.invoke(rv), sb.toString());
    }
}
