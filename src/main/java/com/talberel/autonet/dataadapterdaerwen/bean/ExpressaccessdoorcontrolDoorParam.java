package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Request to open (1) or close (0) a door: its channel and the command.
 */
public class ExpressaccessdoorcontrolDoorParam {
	public String channelCode;
	public String command;

	public ExpressaccessdoorcontrolDoorParam(String channelCode, String command) {
		this.channelCode = channelCode;
		this.command = command;
	}
}
