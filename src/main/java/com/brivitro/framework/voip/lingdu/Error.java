/*
 * Maps each SDK error value to a string resource id, which LingDuManager turns into user text with
 * context.getString when login, dialing or hang-up fails. Any value without its own case falls to
 * the UNKNOWN_ERR resource, so every non-null input yields a valid id. A null error throws
 * NullPointerException from the enum switch.
 */
package com.brivitro.framework.voip.lingdu;

import com.silkvoice.core.SVSDK_ERR_DEF;
import com.brivitro.framework.voip.R;

public class Error {

    public static int getStrId(SVSDK_ERR_DEF error) {
        int strId;
        switch (error) {
            case UNKNOWN_CMD:
                strId = R.string.UNKNOWN_CMD;
                break;
            case NETWORK_ERR:
                strId = R.string.NETWORK_ERR;
                break;
            case LOGIN_STATE_ERR:
                strId = R.string.LOGIN_STATE_ERR;
                break;
            case CONNECT_LOST:
                strId = R.string.CONNECT_LOST;
                break;
            case BEEN_KICKOUT:
                strId = R.string.BEEN_KICKOUT;
                break;
            case DATA_ERR:
                strId = R.string.DATA_ERR;
                break;
            case RSP_DATA_ERR:
                strId = R.string.RSP_DATA_ERR;
                break;
            case NULL_PHNOE_NUM:
                strId = R.string.NULL_PHNOE_NUM;
                break;
            case NULL_USERID:
                strId = R.string.NULL_USERID;
                break;
            case NETWORK_UNSUPPORT:
                strId = R.string.NETWORK_UNSUPPORT;
                break;
            case CALL_STATE_ERR:
                strId = R.string.CALL_STATE_ERR;
                break;
            case REASON_BUSY:
                strId = R.string.REASON_BUSY;
                break;
            case REASON_NOTFOUND:
                strId = R.string.REASON_NOTFOUND;
                break;
            case REASON_NOANSWER:
                strId = R.string.REASON_NOANSWER;
                break;
            case REASON_OFFLINE:
                strId = R.string.REASON_OFFLINE;
                break;
            case REASON_BADVOICE:
                strId = R.string.REASON_BADVOICE;
                break;
            case REASON_SESSION_EXIST:
                strId = R.string.REASON_SESSION_EXIST;
                break;
            // Authentication failure is shown with the token-expired text, not a resource named
            // after this case.
            case REASON_AUTH_FAIL:
                strId = R.string.REASON_TOKEN_EXPIRE;
                break;
            case REASON_CALLER_NUM_ERR:
                strId = R.string.REASON_CALLER_NUM_ERR;
                break;
            case REASON_TOKEN_ERR:
                strId = R.string.REASON_TOKEN_ERR;
                break;
            case REASON_DEVICEID_ERR:
                strId = R.string.REASON_DEVICEID_ERR;
                break;
            case REASON_ACCOUNT_NOTEXIST:
                strId = R.string.REASON_ACCOUNT_NOTEXIST;
                break;
            case REASON_PARAM_ERR:
                strId = R.string.REASON_PARAM_ERR;
                break;
            case REASON_CALLED_NUM_ERR:
                strId = R.string.REASON_CALLED_NUM_ERR;
                break;
            case REASON_REMOTE_SERVER_ERR:
                strId = R.string.REASON_REMOTE_SERVER_ERR;
                break;
            case REASON_UNSUPPORT_NUM_ERR:
                strId = R.string.REASON_UNSUPPORT_NUM_ERR;
                break;
            case REASON_CDRSN_ERR:
                strId = R.string.REASON_CDRSN_ERR;
                break;
            // The carrier error uses REASON_CARRIER_ERR, whose name differs from the enum
            // constant.
            case ERR_CARRIER_ERROR:
                strId = R.string.REASON_CARRIER_ERR;
                break;
            case REASON_CALL_TYPE_ERR:
                strId = R.string.REASON_CALL_TYPE_ERR;
                break;
            // Reached by every enum value not listed above.
            default:
                strId = R.string.UNKNOWN_ERR;
        }
        return strId;
    }
}
