/*
 * Describes command 0x44, which carries a date as its data. Outgoing requests come from the
 * private Date constructor, which splits the date into calendar fields and concatenates their
 * encodings. Incoming requests are parsed through fromApdu. Native code supplies executor creation
 * from a Date, the command name and the Void result.
 */
package com.zalrotix.administrative.commands;

import com.zalrotix.softpos.CommandParams;
import com.zalrotix.softpos.Command;
import com.zalrotix.softpos.CommandFactory;
import com.zalrotix.softpos.Dispatcher;
import com.zalrotix.softpos.Executable;
import com.zalrotix.softpos.Executor;
import com.zalrotix.softpos.NumberEncoder;
import com.zalrotix.softpos.Session;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;
import com.google.common.primitives.Bytes;

import java.util.Calendar;
import java.util.Date;

public class SetDateTime extends Command implements Executable {
	public final static int COMMAND = 0x44;
	
	private SetDateTime(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}
	
	public static SetDateTime fromApdu (CommandParams c) {
		return new SetDateTime(c);
	}
	
	private SetDateTime(Date date){
		// The subcommand is null, and the data starts as null until it is set from the encoded
		// fields.
		super(COMMAND, null, null);
		// Calendar.getInstance uses the default time zone, so the fields read below are local time
		// on this device, not UTC.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		
		// Bytes.concat joins the parts in this order: year, month, day, hour, minute, second. Each
		// part comes from NumberEncoder.encode, with 4 as the second argument for the year and 2
		// for the rest. Calendar.MONTH counts from 0, so March reads 2 and is sent as 3.
		// HOUR_OF_DAY runs from 0 to 23.
		setData(Bytes.concat(NumberEncoder.encode(c.get(Calendar.YEAR), 4),
				NumberEncoder.encode(c.get(Calendar.MONTH) + 1, 2),
				NumberEncoder.encode(c.get(Calendar.DAY_OF_MONTH), 2),
				NumberEncoder.encode(c.get(Calendar.HOUR_OF_DAY), 2),
				NumberEncoder.encode(c.get(Calendar.MINUTE), 2),
				NumberEncoder.encode(c.get(Calendar.SECOND), 2)));
	}
	
	public native static Executor<SetDateTime, Void> getExecutor(Dispatcher dispatcher, Session session, Date date);
	
	public native String getCommandName();

	public native Void getExecutionResult() throws Exception;
	
	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 13);

}
