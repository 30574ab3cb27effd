/*
 * Checks the order in which RegistViewModel's validators refuse input and the toast each refusal
 * leaves in mToastMessage. Registration checks the phone, then the code, then the password; with
 * ignoreOtp true, a valid phone alone passes. Store info checks the contact name, then the
 * location, then the contact phone.
 */
package com.brivitro.families.ztofamilies.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistRulesTest {

    /**
     * Fills a fresh model and returns null when validateRegistration passes, or the toast message
     * it set when it refuses.
     */
    public static String refusal(String mobile, String code, String password, boolean ignoreOtp) {
        RegistViewModel model = new RegistViewModel();
        model.mobile.setValue(mobile);
        model.verifyCode.setValue(code);
        model.password.setValue(password);
        return model.validateRegistration(ignoreOtp) ? null : model.mToastMessage.getValue();
    }

    @Test
    public void registrationAsksForEachFieldInTurn() {
        assertEquals("请输入注册手机号码", refusal("", "", "", true));
        // Ten digits starting with 2 fail the phone-format check.
        assertEquals("请输入正确的手机号码", refusal("2381234567", "", "", true));
        assertEquals(null, refusal("13812345678", "", "", true));
        // A single space counts as a missing code, while five digits fail as a wrong code.
        assertEquals("请输入6位验证码", refusal("13812345678", " ", "", false));
        assertEquals("请输入正确的验证码", refusal("13812345678", "12345", "", false));
        // Eight letters without a digit are refused, and so is abc123 at six characters; abc12345
        // has letters and digits at eight characters and passes.
        assertEquals("请输入8位以上数字和字母组合密码", refusal("13812345678", "123456", "abcdefgh", false));
        assertEquals("请输入8位以上数字和字母组合密码", refusal("13812345678", "123456", "abc123", false));
        assertEquals(null, refusal("13812345678", "123456", "abc12345", false));
    }

    @Test
    public void storeInfoNeedsNameAddressHoursAndPhoneInTurn() {
        RegistViewModel model = new RegistViewModel();
        assertFalse(model.validateStoreInfo());
        assertEquals("请输入负责人姓名", model.mToastMessage.getValue());
        model.contactName.setValue("王站长");
        model.storeName.setValue("驿站一号店");
        assertFalse(model.validateStoreInfo());
        assertEquals("请您选择定位地址", model.mToastMessage.getValue());
        model.locationAddress.setValue("幸福路 1 号");
        // Business hours are filled in before the phone check, so the next refusal is for the
        // contact phone.
        model.request.setStartRuntime("08:00");
        model.request.setEndRuntime("21:00");
        assertFalse(model.validateStoreInfo());
        assertEquals("请输入联系电话", model.mToastMessage.getValue());
        model.contactPhone.setValue("13800001111");
        assertTrue(model.validateStoreInfo());
    }
}
