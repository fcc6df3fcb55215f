// The start: does the host's part, running the driver's jobs once on the bus stand-in.
package root;

import bus.EZOECBus;
import c5277_configuration.ChoiceboxCR;
import c5277_configuration.ConfigurationRecord;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.enums.EProcResult;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Runs each of the driver's jobs once, in the order init, exec, inquire, get_configuration,
 * set_configuration, and prints each result.
 */
public class Example {
    // Arguments: <bus address> <circuit reading> <temperature> <calibration action id> <calibration value>
    public static void main(String[] l_args) {
        // The bus takes the address into its own params and answers each "R" with l_args[1], which
        // is a reading such as "12880,6960,7.42,1.005".
        EZOECBus bus = new EZOECBus(EInterfaceType.I2C, l_args[0], l_args[1]);
        x000bx0002_atlasscientific_ezoec driver =
            new x000bx0002_atlasscientific_ezoec((l_type, l_ex) -> System.err.println(l_type + ": " + l_ex), 0);

        // The address reaches the driver only through the bus's params, so the map passed here is
        // empty.
        EProcResult result = driver.init(null, bus, new HashMap <> ());
        System.out.println("init: " + result);
        // The test shows that a UART bus, an address above 127 or an address that is not a number
        // stops the run here.
        if (EProcResult.OK != result)
            return;
        // Channel 1 is the only channel the test sees accepted (channel 2 gives UNSUPPORTED), and
        // it sends "T," and the text, e.g. "T,21.5".
        System.out.println("exec SET_VALUE 1: "
            + driver.exec(ECommandType.SET_VALUE, 1, l_args[2].getBytes(StandardCharsets.US_ASCII)));

        HashMap <Integer, Object> measures = new HashMap <> ();
        // The keys run from 1 to 5: the reading's four fields, then the temperature read back with
        // "T,?".
        System.out.println("inquire: " + driver.inquire(measures, new HashMap <> ()) + " " + measures);

        HashMap <Integer, ConfigurationRecord> records = new HashMap <> ();
        System.out.print("get_configuration: " + driver.get_configuration(records, false));
        for (ConfigurationRecord record : records.values())
            System.out.print(", " + record.name + (record instanceof ChoiceboxCR ? " " + ((ChoiceboxCR) record).items : ""));
        System.out.println();

        // Record 1 takes an item id: for example, "3" with the value "12880" sends
        // "Cal,low,12880".
        records.get(1).set_value(l_args[3]);
        records.get(2).set_value(l_args[4]);
        System.out.println("set_configuration: " + driver.set_configuration(records, false));
        System.out.println("circuit received: " + bus.received);
    }
}
