/*
 * Runs under Robolectric to check that every static id in R.drawable and R.string maps to a
 * resource whose entry name equals the field name and whose type matches, and that the resource
 * actually loads. The field counts are fixed, so adding or removing a resource fails until the
 * expected number is updated. It also checks that two format strings keep every argument.
 */
package android.support.v7.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /** The static fields of an R class; Robolectric adds a non-static one to classes in android.* packages. */
    private static List<Field> ids(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    private void assertEntry(Field field, String type) throws IllegalAccessException {
        // getInt(null) reads a static value and needs no instance, which is why ids() drops
        // non-static fields first.
        int id = field.getInt(null);
        assertEquals(field.getName(), resources.getResourceEntryName(id));
        // The field name is the failure message, so a mismatch names the id.
        assertEquals(field.getName(), type, resources.getResourceTypeName(id));
    }

    @Test
    public void everyDrawableIdResolvesToADrawableOfItsName() throws Exception {
        List<Field> fields = ids(R.drawable.class);
        // Fixed count: one drawable more or less fails here before any lookup.
        assertEquals(256, fields.size());
        for (Field field : fields) {
            assertEntry(field, "drawable");
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void everyStringIdResolvesToItsText() throws Exception {
        List<Field> fields = ids(R.string.class);
        assertEquals(53, fields.size());
        for (Field field : fields) {
            assertEntry(field, "string");
            // Non-empty text is all that is checked for most strings; only mr_controller_stop is
            // compared to an exact value below.
            assertFalse(field.getName(), resources.getString(field.getInt(null)).isEmpty());
        }
        assertEquals("Stop", resources.getString(R.string.mr_controller_stop));
    }

    @Test
    public void formatStringsTakeEveryArgument() {
        String home = resources.getString(R.string.abc_action_bar_home_description_format, "Inbox", "Navigate up");
        // Checks presence only, not order, so a format that reorders its placeholders still
        // passes.
        assertTrue(home, home.contains("Inbox") && home.contains("Navigate up"));
        String subtitle = resources.getString(
                R.string.abc_action_bar_home_subtitle_description_format, "Inbox", "3 unread", "Navigate up");
        assertTrue(subtitle, subtitle.contains("Inbox") && subtitle.contains("3 unread") && subtitle.contains("Navigate up"));
    }
}
