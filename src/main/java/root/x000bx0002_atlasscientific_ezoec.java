/*
 * Drives a conductivity sensor reached over I2C by exchanging EZO request/response packets through
 * the interface that init stores. init checks the bus address, inquire reads conductivity,
 * concentration, salinity, specific gravity and temperature into the caller's measure map, exec
 * forwards a temperature value, and the two configuration methods expose and run calibration
 * actions. init must run first, because the other methods use the iface field it sets. inquire and
 * set_configuration end by sending a sleep request on every path; init and exec do so only when
 * they get as far as talking to the device.
 */
package root;

import c5277_configuration.ChoiceboxCR;
import c5277_configuration.ConfigurationRecord;
import c5277_configuration.TextfieldCR;

import c5277_interfaces.DeviceInfo;
import c5277_interfaces.LogHandler;
import c5277_interfaces.Packet;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.enums.ELogType;
import c5277_interfaces.enums.EMeasureType;
import c5277_interfaces.enums.EParamType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.events.Event;
import c5277_interfaces.instances.DeviceInstance;
import c5277_interfaces.instances.Instance;
import c5277_interfaces.interfaces.Interface;

import com.atlas_scientific.lib.ezo.EZOPacket;
import com.atlas_scientific.lib.ezo.enums.EResponse;
import com.atlas_scientific.lib.ezo.functions.EZOFunctCalibration;
import com.atlas_scientific.lib.ezo.functions.EZOFunctGetTemperature;
import com.atlas_scientific.lib.ezo.functions.EZOFunctRead;
import com.atlas_scientific.lib.ezo.functions.EZOFunctSetTemperature;
import com.atlas_scientific.lib.ezo.functions.EZOFunctSleep;

import java.util.HashMap;

public class x000bx0002_atlasscientific_ezoec extends DeviceInstance {
    
    /**
     * Calibration choices keyed by id 1 to 5; get_configuration hands this map to the choice box,
     * and set_configuration branches on the same ids, so the two must be kept in step.
     */
    public HashMap <Integer, String> actions;
    
    public x000bx0002_atlasscientific_ezoec(LogHandler l_log, long l_time_delta) {
        super(l_log, l_time_delta);
        
        actions = new HashMap <> ();
        
        version = "0.0.2";
        actions.put(1, "Dry");
        actions.put(2, "Set single point");
        actions.put(3, "Set low point");
        actions.put(4, "Set high point");
        actions.put(5, "Clear");
    }
    
    @Override
    public EProcResult init(Instance l_parent_gateway, 
                            Interface l_iface, 
                            HashMap <Integer, String> l_params) {
        EProcResult result = EProcResult.OK;
        iface = l_iface;
        params = l_params;
        try {
            // Only I2C is accepted: the bus address parameter must parse and fall in 0..127, so
            // "99" passes and "200" gives INVALID_DATA. A missing or non-numeric address makes
            // parseInt throw, which becomes FAULT. The early returns skip the sleep request below.
            if (EInterfaceType.I2C == l_iface.get_type()) {
                int i2c_addr = Integer.parseInt(l_iface.get_params().get(EParamType.BUS_ADDR.get_id()));
                if (0 > i2c_addr || 127 < i2c_addr) 
                    return EProcResult.INVALID_DATA;
                
            } else if (EInterfaceType.UART == l_iface.get_type()) {                
                return EProcResult.UNSUPPORTED;
            } else {
                return EProcResult.UNSUPPORTED;
            }
            
        } catch (Exception ex) {
            log(ELogType.ERR, ex);
            result = EProcResult.FAULT;
        }
        
        // The device is sent to sleep only after validation succeeded, so a rejected interface is
        // never written to.
        if (EProcResult.OK == result) {
            Packet reqv_packet = new EZOPacket(new EZOFunctSleep());
            iface.communicate(reqv_packet, 0, true);
        }
        return result;
    }

    @Override
    public EProcResult inquire(HashMap <Integer, Object> l_measures,
                               HashMap <Integer, Event> l_events) {
        
        // Starts as INVALID_DATA, so a failed transfer, a non-successful response or an empty
        // reading returns that value without raising an exception.
        EProcResult result = EProcResult.INVALID_DATA;
        try {
            Packet reqv_packet = new EZOPacket(new EZOFunctRead());
            Packet resp_packet = iface.communicate(reqv_packet, 25, 1300, true); 

            if (EProcResult.OK == resp_packet.get_result()) {
                EZOPacket ezo_packet = new EZOPacket(resp_packet);
                
                if (EResponse.SUCCESSFUL_REQUEST == ezo_packet.get_response()) {
                    EZOFunctRead fr = new EZOFunctRead(ezo_packet.get_body_data());

                    if (null != fr.get_result() && !fr.get_result().isEmpty()) {
                        // The reading is taken as at least four comma-separated numbers in a fixed
                        // order; for example "1413,706,0.71,1.000" yields conductivity 1413.0,
                        // concentration 706.0, salinity 0.71 and specific gravity 1.0. With fewer
                        // fields the array index throws and the result becomes FAULT, but measures
                        // already put stay in the map.
                        String[] parts = fr.get_result().split(",");
                        
                        l_measures.put(EMeasureType.CONDUCTIVITY.get_id(), Float.parseFloat(parts[0].trim()));
                        l_measures.put(EMeasureType.CONCENTRATION.get_id(), Float.parseFloat(parts[1].trim()));
                        l_measures.put(EMeasureType.SALINITY.get_id(), Float.parseFloat(parts[2].trim()));
                        l_measures.put(EMeasureType.SPECIFIC_GRAVITY.get_id(), Float.parseFloat(parts[3].trim()));
                        // OK is set before the temperature query, so a failed or unsuccessful
                        // temperature response still returns OK, just without a TEMPERATURE entry;
                        // only an exception there turns the result into FAULT.
                        result = EProcResult.OK;
                        
                        reqv_packet = new EZOPacket(new EZOFunctGetTemperature());
                        resp_packet = iface.communicate(reqv_packet, 16, 600, true);
                        if (EProcResult.OK == resp_packet.get_result()) {
                            ezo_packet = new EZOPacket(resp_packet);
                
                            if (EResponse.SUCCESSFUL_REQUEST == ezo_packet.get_response()) {
                                EZOFunctGetTemperature fgt = new EZOFunctGetTemperature(ezo_packet.get_body_data());

                                if (null != fgt.get_result() && !fgt.get_result().isEmpty()) 
                                    l_measures.put(EMeasureType.TEMPERATURE.get_id(), Float.parseFloat(fgt.get_result()));
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            log(ELogType.ERR, ex);
            result = EProcResult.FAULT;
        }
        
        // Runs after the try/catch, so the device is put to sleep whether the reads succeeded,
        // returned nothing or threw.
        EZOPacket reqv_packet = new EZOPacket(new EZOFunctSleep());
        iface.communicate(reqv_packet, 0, true);
        return result;
    }

    @Override
    public EProcResult exec(ECommandType l_command, 
                            int l_channel_num, 
                            byte[] l_param) {
        EProcResult result = EProcResult.UNSUPPORTED;
        // Only SET_VALUE on channel 1 with a non-null payload is handled; the bytes go unchanged
        // to the set-temperature function and the response packet's result is returned. Any other
        // command returns UNSUPPORTED without touching the device.
        if (ECommandType.SET_VALUE == l_command &&
            1 == l_channel_num && 
            null != l_param) {
            
            Packet reqv_packet = new EZOPacket(new EZOFunctSetTemperature(l_param));
            Packet resp_packet = iface.communicate(reqv_packet, 0, true); 
            result = resp_packet.get_result();
            
            reqv_packet = new EZOPacket(new EZOFunctSleep());
            iface.communicate(reqv_packet, 0, true);
        }
        return result;
    }

    @Override
    public EProcResult get_configuration(HashMap<Integer, ConfigurationRecord> l_records, 
                                         boolean l_uid_addressing) {
        
        // Record 1 offers the actions map as choices; record 2 carries the value, whose regex
        // set_configuration later reads back from the returned record.
        l_records.put(1, new ChoiceboxCR(1, "Calibration action", null, actions));
        // The pattern admits unsigned decimals such as "1413", "12.5" or ".5", and rejects "-1",
        // "1." and the empty string.
        l_records.put(2, new TextfieldCR(2, "Calibration value", "", "^((\\d*[\\.])?\\d+)$"));
        return EProcResult.OK;
    }

    @Override
    public EProcResult set_configuration(HashMap<Integer, ConfigurationRecord> l_records, 
                                         boolean l_uid_addressing) {
        
        // Stays INVALID_DATA when a record is missing, the action id is outside 1..5, or a
        // value-bearing action fails its regex check.
        EProcResult result = EProcResult.INVALID_DATA;
        try {
            ConfigurationRecord action_cr = l_records.get(1);
            ConfigurationRecord value_cr = l_records.get(2);
            
            // Both records are required even for dry and clear, which ignore the value.
            if (null != action_cr &&
                null != value_cr) {
                // A non-numeric action id throws here and the result becomes FAULT.
                int action_id = Integer.parseInt(action_cr.get_value());
                if (1 == action_id) {
                    Packet reqv_packet = new EZOPacket(new EZOFunctCalibration("dry"));
                    Packet resp_packet = iface.communicate(reqv_packet, 0, true);
                    result = resp_packet.get_result();
                    
                } else if (2 == action_id &&
                           null != value_cr.get_regex() &&
                           value_cr.get_value().matches(value_cr.get_regex())) {
                    Packet reqv_packet = new EZOPacket(new EZOFunctCalibration(value_cr.get_value()));
                    Packet resp_packet = iface.communicate(reqv_packet, 0, true);
                    result = resp_packet.get_result();
                    
                } else if (3 == action_id &&
                           null != value_cr.get_regex() &&
                           value_cr.get_value().matches(value_cr.get_regex())) {
                    // The low point is sent as the value prefixed with "low,", for example
                    // "low,12880"; the high point below uses "high," the same way, while the
                    // single point sends the bare value.
                    Packet reqv_packet = new EZOPacket(new EZOFunctCalibration("low," + value_cr.get_value()));
                    Packet resp_packet = iface.communicate(reqv_packet, 0, true);
                    result = resp_packet.get_result();
                    
                } else if (4 == action_id &&
                           null != value_cr.get_regex() &&
                           value_cr.get_value().matches(value_cr.get_regex())) {
                    Packet reqv_packet = new EZOPacket(new EZOFunctCalibration("high," + value_cr.get_value()));
                    Packet resp_packet = iface.communicate(reqv_packet, 0, true);
                    result = resp_packet.get_result();
                    
                } else if (5 == action_id) {
                    Packet reqv_packet = new EZOPacket(new EZOFunctCalibration("clear"));
                    Packet resp_packet = iface.communicate(reqv_packet, 0, true);
                    result = resp_packet.get_result();
                }
            }
            
        } catch (Exception ex) {
            log(ELogType.ERR, ex);
            result = EProcResult.FAULT;
        }
        
        // Every configuration attempt, including rejected or failed ones, ends by putting the
        // device to sleep.
        Packet reqv_packet = new EZOPacket(new EZOFunctSleep());
        iface.communicate(reqv_packet, 0, true);
        return result;
    }

    @Override
    public EProcResult info(DeviceInfo l_info, boolean l_uid_addressing) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
