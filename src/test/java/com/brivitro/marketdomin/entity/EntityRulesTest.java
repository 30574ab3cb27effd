/*
 * Parses JSON shaped like server responses into entities with Gson and checks rules the entities
 * compute themselves. These rules cover decrypting recipient fields, picking a name when a phone
 * matches several, and classifying a waybill's recipient case. They also cover grouping settlement
 * partners per company, serialising requests, and building an inbound request from a batch item.
 * Gson fills fields by reflection, so every JSON key here must match an entity field name. Only
 * the last test runs with App as its application.
 */
package com.brivitro.marketdomin.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.marketdomin.entity.request.BatchInboundRequ;
import com.brivitro.marketdomin.entity.request.SendSmsRequ;
import com.brivitro.marketdomin.entity.request.inbound.InboundRequest;
import com.brivitro.marketdomin.entity.request.SmsEntity;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The rules that the entities themselves hold, on entities read from the server's JSON. */
@RunWith(RobolectricTestRunner.class)
public class EntityRulesTest {

    /**
     * A Gson with no custom adapters, so JSON keys map one to one onto entity fields.
     */
    public final Gson gson = new Gson();

    /**
     * Uses AES in ECB mode with PKCS5 padding, taking the key string's UTF-8 bytes as the raw key,
     * which must therefore be 16, 24 or 32 bytes long. The output is Base64 with no line breaks,
     * so it fits inside a JSON string.
     */
    public static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void recipientNameAndPhoneAreDecryptedOrFallBackToThePlainOnes() throws Exception {
        // encryptName holds real cipher text and is expected to decrypt to the full name.
        // encryptPhone cannot be decrypted, so getPhone falls back to the masked plain phone.
        String json = "{\"name\":\"张*\",\"phone\":\"138****0000\",\"encryptName\":\""
                + encrypt("张三", "YOUR_AES_KEY_16B") + "\",\"encryptPhone\":\"not-cipher-text\"}";
        RecipientModel recipient = gson.fromJson(json, RecipientModel.class);
        assertEquals("张三", recipient.getName());
        assertEquals("138****0000", recipient.getPhone());
    }

    @Test
    public void aCollisionPicksTheSameNameElseTheFirstRecommendedOne() {
        String recommended = ",\"recommendedNameList\":[{\"name\":\"李四\",\"nameId\":\"n1\",\"nameChannel\":\"c1\"},"
                + "{\"name\":\"王五\",\"nameId\":\"n2\"}]";
        // With mobileChannel 1 the recipient is not from a collision, so its own name wins over
        // the recommended list.
        RecipientModel single = gson.fromJson("{\"name\":\"赵六\",\"mobileChannel\":1" + recommended + "}", RecipientModel.class);
        assertFalse(single.isFromCollision());
        assertEquals("赵六", single.getOnlyOneNameFromMultiNames());

        // mobileChannel 19 counts as a collision. The list's names are joined with "/" in order,
        // and the first entry supplies both the single name and the nameId.
        RecipientModel collision = gson.fromJson("{\"name\":\"赵六\",\"mobileChannel\":19" + recommended + "}", RecipientModel.class);
        assertEquals("李四/王五", collision.getMultiNamesString().toString());
        assertEquals("李四", collision.getOnlyOneNameFromMultiNames());
        assertEquals("n1", collision.getNameId());

        // With channel 12 and a sameName present, that name is chosen even though it is second in
        // the list.
        RecipientModel same = gson.fromJson("{\"mobileChannel\":12,\"sameName\":\"王五\"" + recommended + "}", RecipientModel.class);
        assertEquals("王五", same.getOnlyOneNameFromMultiNames());
    }

    @Test
    public void aWaybillsRecipientsAreSortedIntoTheirCase() {
        String defaultReceiver = "\"defaultReceiveMan\":{\"phone\":\"13800000000\"}";
        // Two entries in receiveManModelList, alongside a default receiver with a phone, make this
        // the complete multi case rather than the complete single case.
        WaybillModel multi = gson.fromJson("{" + defaultReceiver + ",\"receiveManModelList\":[{},{}]}", WaybillModel.class);
        assertTrue(multi.isCompleteMulti());
        assertFalse(multi.isCompleteSingle());

        // A secret waybill with a virtual mobile and one last-four entry is the virtual single
        // case, not the plain single case.
        WaybillModel virtual = gson.fromJson("{\"defaultReceiveMan\":{\"isSecretWaybill\":1,\"virtualMobile\":\"13900000000-1234\"},"
                + "\"lastFourModelList\":[{}]}", WaybillModel.class);
        assertTrue(virtual.isCompleteSingleVirtual());
        assertFalse(virtual.isCompleteSingle());

        // A masked phoneForValid together with the front-three-and-last-four flag is the
        // three-and-four case, which is not proxy-only. A default receiver with just a phone and
        // no lists is proxy-only.
        WaybillModel masked = gson.fromJson("{\"phoneForValid\":\"138****1234\","
                + "\"defaultReceiveMan\":{\"frontThreeAndLastFourMobile\":true}}", WaybillModel.class);
        assertTrue(masked.isThreeAndFour());
        assertFalse(masked.isOnlyProxy());
        assertTrue(gson.fromJson("{" + defaultReceiver + "}", WaybillModel.class).isOnlyProxy());
    }

    @Test
    public void settlementPartnersOfACompanyEndWithTheOfflineChoice() {
        String json = "{\"oldTemplateContent\":\"old\",\"newTemplateContent\":\"new\",\"siteAndCooperationDTOList\":["
                + "{\"expressCompanyCode\":\"ZTO\",\"status\":1,\"flag\":1,"
                + "\"directSiteList\":[{\"expressCode\":\"S1\"}],\"cooperateList\":[{\"expressCode\":\"C1\"}]},"
                + "{\"expressCompanyCode\":\"YTO\",\"status\":0,\"flag\":0,\"notDirectSiteList\":[{\"expressCode\":\"N1\"}]}]}";
        SettlementPartnerResult result = gson.fromJson(json, SettlementPartnerResult.class);

        // ZTO has one direct site and one cooperating salesman, and the list ends with the
        // not-chosen entry, giving three items. That last entry is not flagged as invalid data.
        List<SettlementPartnerResult.SettlementPartner> zto = result.getSettlementPartners("ZTO");
        assertEquals(3, zto.size());
        assertEquals(SettlementPartnerResult.SettlementPartner.PARTNER_TYPE_SITE, zto.get(0).getPartnerType());
        assertEquals(SettlementPartnerResult.SettlementPartner.PARTNER_TYPE_SALESMAN, zto.get(1).getPartnerType());
        assertEquals(SettlementPartnerResult.SettlementPartner.PARTNER_CODE_NOT_CHOOSE, zto.get(2).getExpressCode());
        assertFalse(zto.get(2).invalidData());
        // A company absent from the JSON still gets a list of one item.
        assertEquals(1, result.getSettlementPartners("STO").size());

        // ZTO, sent with status and flag 1, has its switch open. YTO, sent with 0, has it closed
        // and gets the old template content instead of the new one.
        assertTrue(result.getSettlementSwitchOpen("ZTO"));
        assertFalse(result.getSettlementSwitchOpen("YTO"));
        assertEquals("new", result.getExpressCodeConfig("ZTO").getContent());
        assertEquals("old", result.getExpressCodeConfig("YTO").getContent());
    }

    @Test
    public void aListRequestIsSentAsTheJsonOfItsList() {
        SmsEntity sms = new SmsEntity();
        sms.setBillCode("ZT5001");
        SendSmsRequ request = new SendSmsRequ();
        request.setSmsEntities(Collections.singletonList(sms));
        // toString serialises the list itself, not the wrapper. The unset int type appears as 0,
        // while unset string fields are left out.
        assertEquals("[{\"billCode\":\"ZT5001\",\"type\":0}]", request.toString());
    }

    @Test
    public void anInboundRequestTakesTheVirtualNumberOfASecretWaybill() {
        BatchInboundEntity wb = new BatchInboundEntity();
        wb.setReceiveManMobile("13800000000");
        wb.setChannel(5);
        wb.setBillCodeScanTime("1700000000000");
        wb.setOutInBoundDeviceLon("121.47");
        wb.setOutInBoundDeviceLat("31.23");
        // For a waybill that is not secret, the real mobile is kept and channel 5 becomes 1. The
        // scan time string is parsed to a long, and longitude and latitude are joined with a
        // comma.
        InboundRequest plain = wb.buildInboundRequest();
        assertEquals("13800000000", plain.getReceiveManMobile());
        assertEquals(1, plain.getChannel());
        assertEquals(1700000000000L, plain.getScanDate());
        assertEquals("121.47,31.23", plain.getLation());

        wb.setIsSecretWaybill(1);
        wb.setVirtualMobile("13912345678-0421");
        // For a secret waybill with a well-formed virtual number, the part before "-" replaces the
        // mobile. The channel stays 5 and the mobile type is set to 1.
        InboundRequest secret = wb.buildInboundRequest();
        assertEquals("13912345678", secret.getReceiveManMobile());
        assertEquals(5, secret.getChannel());
        assertEquals(1, secret.getWaybillMobileType());

        // a virtual number too short keeps the real one; a mobile that is no phone keeps the channel
        wb.setVirtualMobile("139");
        wb.setReceiveManMobile("12345");
        wb.setBillCodeScanTime("not a time");
        long before = System.currentTimeMillis();
        // An unparsable scan time falls back to the current time. That is why the result is
        // bounded below by before, which is read just ahead of the call.
        InboundRequest invalid = wb.buildInboundRequest();
        assertEquals("12345", invalid.getReceiveManMobile());
        assertEquals(5, invalid.getChannel());
        assertTrue(invalid.getScanDate() >= before);
    }

    @Test
    @Config(application = App.class)
    public void aBatchInboundOffAPdaSendsItsItemsAlone() {
        // Runs with App as the application. The request serialises to its data list alone, so the
        // string opens with an array of objects rather than with the token.
        BatchInboundRequ request = new BatchInboundRequ();
        request.setToken("t1");
        request.setData(Collections.singletonList(new InboundRequest()));
        assertTrue(request.toString().startsWith("[{"));
    }
}
