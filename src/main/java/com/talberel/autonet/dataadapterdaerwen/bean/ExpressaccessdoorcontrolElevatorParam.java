package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Request to call an elevator: its channel.
 */
public class ExpressaccessdoorcontrolElevatorParam {
	public String channelCode;

	public ExpressaccessdoorcontrolElevatorParam(String channelCode) {
		this.channelCode = channelCode;
	}
}
