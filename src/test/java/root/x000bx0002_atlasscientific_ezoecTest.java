/*
 * Tests the driver against EZOECBus, which records each command's text in received and answers "R"
 * with a given reading and "T,?" with the last temperature set. Each call to init builds a new
 * bus, so its list starts empty. configure clears the list before set_configuration, so each check
 * sees only that call's commands. The tests cover init's address checks, the temperature command,
 * the five-measure read and the calibration actions, each with its wrong input.
 */
package root;

import bus.EZOECBus;
import c5277_configuration.ChoiceboxCR;
import c5277_configuration.ConfigurationRecord;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.enums.EProcResult;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class x000bx0002_atlasscientific_ezoecTest {
    private final x000bx0002_atlasscientific_ezoec driver = new x000bx0002_atlasscientific_ezoec((l_type, l_ex) -> { }, 0);
    private EZOECBus bus;

    /**
     * Replaces bus, so later asserts read the list of the most recent init's bus.
     */
    private EProcResult init(EInterfaceType l_type, String l_bus_addr, String l_reading) {
        bus = new EZOECBus(l_type, l_bus_addr, l_reading);
        return driver.init(null, bus, new HashMap <> ());
    }

    /**
     * Needs the records that get_configuration filled: id 1 holds the action's item id and id 2
     * holds its value.
     */
    private EProcResult configure(HashMap <Integer, ConfigurationRecord> l_records, String l_action, String l_value) {
        bus.received.clear();
        l_records.get(1).set_value(l_action);
        l_records.get(2).set_value(l_value);
        return driver.set_configuration(l_records, false);
    }

    @Test
    public void init_accepts_only_a_7_bit_i2c_address() {
        // 127 is the highest 7-bit address, and a good init sends only "Sleep".
        assertEquals(EProcResult.OK, init(EInterfaceType.I2C, "127", ""));
        assertEquals(Arrays.asList("Sleep"), bus.received);
        // 128 fails the range check, UART is refused by type, and "x" fails as a number.
        assertEquals(EProcResult.INVALID_DATA, init(EInterfaceType.I2C, "128", ""));
        assertEquals(EProcResult.UNSUPPORTED, init(EInterfaceType.UART, "99", ""));
        assertEquals(EProcResult.FAULT, init(EInterfaceType.I2C, "x", ""));
    }

    @Test
    public void exec_sets_the_temperature_and_inquire_reads_five_measures() {
        init(EInterfaceType.I2C, "99", "12880,6960,7.42,1.005");
        assertEquals(EProcResult.UNSUPPORTED, driver.exec(ECommandType.SET_VALUE, 2, "20".getBytes()));
        assertEquals(EProcResult.OK, driver.exec(ECommandType.SET_VALUE, 1, "21.5".getBytes()));
        HashMap <Integer, Object> measures = new HashMap <> ();
        assertEquals(EProcResult.OK, driver.inquire(measures, new HashMap <> ()));
        assertEquals("{1=12880.0, 2=6960.0, 3=7.42, 4=1.005, 5=21.5}", measures.toString());
        // Each job ends with "Sleep": init, then exec ("T,21.5"), then inquire ("R" then "T,?").
        assertEquals(Arrays.asList("Sleep", "T,21.5", "Sleep", "R", "T,?", "Sleep"), bus.received);

        // A reading with two fields gives FAULT, and no "T,?" is sent after "R".
        init(EInterfaceType.I2C, "99", "12880,6960");
        assertEquals(EProcResult.FAULT, driver.inquire(new HashMap <> (), new HashMap <> ()));
        assertEquals(Arrays.asList("Sleep", "R", "Sleep"), bus.received);
    }

    @Test
    public void set_configuration_runs_each_offered_action() {
        init(EInterfaceType.I2C, "99", "");
        HashMap <Integer, ConfigurationRecord> records = new HashMap <> ();
        assertEquals(EProcResult.OK, driver.get_configuration(records, false));
        assertEquals("{1=Dry, 2=Set single point, 3=Set low point, 4=Set high point, 5=Clear}",
                     ((ChoiceboxCR) records.get(1)).items.toString());
        // Accepts digits with an optional fractional part, such as "12.5" or ".5", but not "12."
        // or "".
        assertEquals("^((\\d*[\\.])?\\d+)$", records.get(2).get_regex());

        // Each row holds the item id, the value and the expected command; Dry and Clear pass an
        // empty value.
        String[][] actions = {{"1", "", "Cal,dry"}, {"2", "1413", "Cal,1413"}, {"3", "12880", "Cal,low,12880"},
                              {"4", "80000", "Cal,high,80000"}, {"5", "", "Cal,clear"}};
        for (String[] action : actions) {
            assertEquals(EProcResult.OK, configure(records, action[0], action[1]));
            assertEquals(Arrays.asList(action[2], "Sleep"), bus.received);
        }
        // "12a" and "" fail the regex and 6 is not an item, so only "Sleep" goes out.
        for (String[] wrong : new String[][] {{"3", "12a"}, {"3", ""}, {"6", "1"}}) {
            assertEquals(EProcResult.INVALID_DATA, configure(records, wrong[0], wrong[1]));
            assertEquals(Arrays.asList("Sleep"), bus.received);
        }
    }
}
