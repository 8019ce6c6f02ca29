/*
 * Robolectric tests for writing UserAttribute to a Parcel and reading it back, for screen-view
 * reporting through ScreenTracker and ScreenViewTask, and for DispatchTask. JUnit makes a new
 * instance for each test, so every tracker test starts with its own Config, EventLogger and
 * ServiceClient and checks what they recorded.
 */
package app.event.parcel;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(sdk = 35)
public class ParcelJobsTest {
    /**
     * Rewinds first, because writing leaves the position at the end of the data.
     */
    private static UserAttribute read(Parcel p) {
        p.setDataPosition(0);
        return UserAttribute.CREATOR.createFromParcel(p);
    }

    private static Parcel written(UserAttribute a) {
        Parcel p = Parcel.obtain();
        a.writeToParcel(p, 0);
        return p;
    }

    @Test
    public void attributeReadsBackThroughCreator() {
        Parcel p = written(new UserAttribute("name", 42L, "text", "app"));
        // A trailing int after the object checks that reading uses exactly the object's bytes and
        // leaves the position on 777.
        p.writeInt(777);
        UserAttribute s = read(p);
        assertEquals(777, p.readInt());
        assertEquals(Arrays.asList(2, "name", 42L, "text", "app", null, null),
                Arrays.asList(s.valueType, s.name, s.timestamp, s.getValue(), s.origin, s.longValue, s.doubleValue));
        assertEquals(7L, read(written(new UserAttribute("n", 1L, 7L, null))).getValue());
        assertEquals(2.5d, read(written(new UserAttribute("n", 1L, 2.5d, "o"))).getValue());

        p = written(new UserAttribute("n", 5L, null, null));
        p.setDataPosition(0);
        // validateObjectHeader returns the object's end offset, so the loop visits only its fields
        // and skips each one by the size in its header.
        int end = SafeParcelReader.validateObjectHeader(p);
        List<Integer> ids = new ArrayList<>();
        while (p.dataPosition() < end) {
            int header = p.readInt();
            ids.add(SafeParcelReader.getFieldId(header));
            SafeParcelReader.skipUnknownField(p, header);
        }
        // With a null value and a null origin only field ids 1 to 3 appear, so null fields are
        // left out rather than written empty.
        assertEquals(Arrays.asList(1, 2, 3), ids);
        UserAttribute n = read(p);
        assertNull(n.getValue());
        assertNull(n.origin);
    }

    @Test
    public void constructorRefusesUnsupportedType() {
        // An Integer value is refused, unlike the String, Long and Double values accepted above.
        assertThrows(IllegalArgumentException.class, () -> new UserAttribute("n", 1L, 3, "o"));
    }

    private final Config config = new Config();
    private final EventLogger logger = new EventLogger();
    private final ServiceClient client = new ServiceClient();
    private final ScreenTracker tracker = new ScreenTracker(new Host(config), new Identity("app"),
            new SessionState(), new ParamWriter(), logger, client);

    @Test
    public void screenViewLogsReportsAndHandsOnTheScreen() {
        config.enabledAppIds.add("app");
        ScreenInfo old = new ScreenInfo("a", "A", 1);
        ScreenInfo now = new ScreenInfo("b", "B", 2);
        tracker.currentScreen = old;
        // This 500 ms advance is what appears below as the _et parameter.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        new ScreenViewTask(tracker, true, old, now).run();

        assertEquals(1, logger.events.size());
        assertEquals("auto", logger.events.get(0).origin);
        assertEquals("_vs", logger.events.get(0).name);
        Bundle b = logger.events.get(0).params;
        assertEquals(Arrays.asList("b", "B", 2L, "a", "A", 1L, 500L), Arrays.asList(b.getString("_sn"),
                b.getString("_sc"), b.getLong("_si"), b.getString("_pn"), b.getString("_pc"), b.getLong("_pi"), b.getLong("_et")));
        // The old screen is reported and the new one becomes current. The client receives it only
        // when the posted task runs.
        assertEquals(Arrays.asList(old), tracker.reportedScreens);
        assertSame(now, tracker.currentScreen);
        client.posted.get(0).run();
        assertEquals(Arrays.asList(now), client.sentScreens);
    }

    @Test
    public void screenViewRules() {
        ScreenInfo old = new ScreenInfo(null, "A", 1);
        ScreenInfo now = new ScreenInfo("b", "B", 2);
        tracker.currentScreen = old;
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        new ScreenViewTask(tracker, true, old, now).run();
        Bundle b = logger.events.get(0).params;
        assertEquals(Arrays.asList(old), tracker.reportedScreens);
        // Neither _et nor _pn is written here, but _pc still is.
        assertFalse(b.containsKey("_et"));
        assertFalse(b.containsKey("_pn"));
        assertEquals("A", b.getString("_pc"));

        config.enabledAppIds.add("app");
        // Same name, class and id as the current screen. Nothing new is logged or reported, yet
        // the client's posted count still reaches 2.
        new ScreenViewTask(tracker, false, now, new ScreenInfo("b", "B", 2)).run();
        assertEquals(1, logger.events.size());
        assertEquals(1, tracker.reportedScreens.size());
        assertEquals(2, client.posted.size());
    }

    @Test
    public void dispatchRemovesNullAndStoresValue() {
        AttributeDispatcher d = new AttributeDispatcher();
        PendingAttribute empty = new PendingAttribute(new UserAttribute("n", 1L, "o"));
        PendingAttribute full = new PendingAttribute(new UserAttribute(new StoredAttribute("n", 1L, "v", "o")));
        // The attribute without a value is removed and the one with a value is stored, and each
        // run prepares the handler once.
        new DispatchTask(d, empty).run();
        new DispatchTask(d, full).run();
        assertEquals(Arrays.asList(empty), d.handler.removed);
        assertEquals(Arrays.asList(full), d.handler.stored);
        assertEquals(2, d.handler.prepareCount);
    }

    @Test
    public void formatSkipsUnknownFieldsAndRejectsBadSizes() {
        Parcel p = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, 1);
        // The reader does not know field 99, so it must skip it by its size instead of failing.
        SafeParcelWriter.writeString(p, 99, "junk", false);
        SafeParcelWriter.writeString(p, 2, "n", false);
        SafeParcelWriter.writeFloatObject(p, 5, 1.5f, false);
        SafeParcelWriter.finishObjectHeader(p, start);
        UserAttribute a = read(p);
        assertEquals("n", a.name);
        assertEquals(1.5d, a.getValue());

        Parcel bad = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(bad);
        // The reader does not accept an int written under field id 4, so parsing throws.
        SafeParcelWriter.writeInt(bad, 4, 3);
        SafeParcelWriter.finishObjectHeader(bad, start);
        assertThrows(SafeParcelReader.ParseException.class, () -> read(bad));

        Parcel cut = written(new UserAttribute("name", 1L, "text", "o"));
        // Dropping the last 8 bytes leaves the header claiming more data than exists, and the
        // reader detects this.
        cut.setDataSize(cut.dataSize() - 8);
        assertThrows(SafeParcelReader.ParseException.class, () -> read(cut));
    }
}
