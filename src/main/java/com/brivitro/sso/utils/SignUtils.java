/*
 * Computes a request signature from OkHttp request headers and the body's form parameters, and
 * fills a list of operation names. getSign parses the body, requires a non-empty data parameter,
 * encodes token, a key from IOUtil and timestamp into one value, and encodes the parameter string
 * from IOUtil.coverParams plus the name header and a second key into another. The two values are
 * combined with ZTOAes and passed through IOUtil.md5Encry.
 */
package com.brivitro.sso.utils;

import android.text.TextUtils;

import com.brivitro.connect.app.ZTOAes;
import com.brivitro.families.ztofamilies.SignEncoder;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class SignUtils {
    private final static String TAG = "SignUtils";

    public static String getSign(Request request) {
        String token = request.header(SignConstant.X_IAM_TOKEN);
        String body = IOUtil.bodyToString(request.body());
        Map<String, String> paramList = IOUtil.parseBody(body);
        // Without a non-empty data parameter nothing is signed and null is returned; otherwise
        // data is URL-decoded in place so the signature covers the decoded text.
        if (paramList.containsKey("data")
            && !TextUtils.isEmpty(paramList.get("data"))) {
            paramList.put("data", URLEncodeing.toURLDecoder(paramList.get("data")));
        } else {
            return null;
        }
        // Header values are concatenated as they are, so a missing token or timestamp header
        // contributes the text "null"; the name header used below behaves the same way.
        String codeKey = token + IOUtil.getDataKey1() + request.header(SignConstant.X_TIMESTAMP);
        String code1 = SignEncoder.encode(codeKey);

        String code2 = request.header(SignConstant.X_ZOP_NAME);
        code2 += IOUtil.getDatakey2();
        String serverMethod = IOUtil.coverParams(paramList) + code2;
        serverMethod = SignEncoder.encode(serverMethod);

        return IOUtil.md5Encry(ZTOAes.encZtoAes(code1, serverMethod));
    }

    /**
     * Clears the list before adding, so the caller must pass a mutable list and repeated calls
     * leave no duplicates; insertion order is kept.
     */
    public static void initSignNames(List<String> signNames) {
        signNames.clear();
        signNames.add("orderSaveService");
        signNames.add("singleOrderSave");
        signNames.add("batchOrderSave");
        signNames.add("quickLeaveService");
        signNames.add("tuxi.spm.stock.read.getWaybillReceiveInfo");
        signNames.add("batchOrderSaveForPda");
        signNames.add("orderLeaveForPda");
        signNames.add("batchOrderLeaveForPda");
        signNames.add("tuxi.spm.stock.read.queryWaybillInfo");

        signNames.add("tuxi.spm.stock.inbound"); //----入库
        signNames.add("tuxi.spm.stock.batchInbound"); //---批量入库
        signNames.add("tuxi.spm.stock.batchInboundForPda"); //---批量入库Pda
        signNames.add("tuxi.spm.stock.outbound"); //出库
        signNames.add("tuxi.spm.stock.batchOutbound"); //----批量出库
        signNames.add("tuxi.spm.stock.batchOutboundForPda");//----批量出库Pda
        signNames.add("tuxi.spm.stock.retreatOutbound"); //---回库
        signNames.add("tuxi.spm.stock.retreatOutboundForPda");//----回库pda
        signNames.add("tuxi.spm.stock.outboundForPda");//----出库pda
        signNames.add("tuxi.spm.index.metrics");//----首页操作统计
    }
}
