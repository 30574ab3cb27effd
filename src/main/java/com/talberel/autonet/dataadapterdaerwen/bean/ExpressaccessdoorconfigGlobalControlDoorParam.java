package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Request to set the doors under global control: their channels.
 */
public class ExpressaccessdoorconfigGlobalControlDoorParam {
	public List<String> channelCodes;

	public ExpressaccessdoorconfigGlobalControlDoorParam(List<String> channelCodes) {
		this.channelCodes = channelCodes;
	}
}
