/*
 * Drives the store registration screens against a fresh local BackendServer. The test reads the
 * graphic and SMS codes the server issued from its state maps, not from the screen. firstStep
 * fills step one and returns once the activity reached step2 or showed a toast, so the success
 * test and the refusal test both use it. The success test then fills in the store's details, picks
 * a type, area and hours, registers, and follows the guide's login to MainActivity.
 */
package com.brivitro.families.ztofamilies.terminalbusiness;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.RegistActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.RegistGuideActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.fragment.RegistFragment;
import com.brivitro.families.ztofamilies.terminalbusiness.fragment.RegistInfoFragment;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The terminal's store registration: phone, graphic and SMS codes and password, then the
 * store's details, registered at the backend stand-in; the guide then logs the new store in and
 * opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistFlowTest {

    private Application app;
    private BackendServer server;

    @Before
    public void boot() throws Exception {
        app = Boot.application();
        server = BackendServer.start(0);
        // The app must point at the server before any registration activity starts.
        Boot.pointAt(server.baseUrl());
    }

    /** Opens the registration and passes its first step with the codes that the backend sent. */
    @SuppressWarnings("unchecked")
    private RegistActivity firstStep(String phone, boolean rightSmsCode) throws Exception {
        Map<String, String> imageCodes = (Map<String, String>) server.state.get("imageCodes");
        // The known keys are copied first, so the key that the new activity's request adds can be
        // told apart.
        Set<String> before = new HashSet<>(imageCodes.keySet());
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Waits until some key is not among the copied ones.
        Boot.waitFor(() -> !before.containsAll(imageCodes.keySet()));
        String key = imageCodes.keySet().stream().filter(k -> !before.contains(k)).findFirst().get();
        RegistFragment step1 = (RegistFragment) regist.registFragment;
        step1.mDataBinding.phoneEdit.setText(phone);
        step1.mDataBinding.graphCodeEdit.setText(imageCodes.get(key));
        // The send is pressed only once the graphic code image is shown.
        Boot.waitFor(() -> step1.mDataBinding.graphCodeImage.getDrawable() != null);
        step1.mDataBinding.sendCodeButton.performClick();
        Map<String, String> codes = (Map<String, String>) server.state.get("codes");
        // Waits until the server recorded a code for the phone and the send button went disabled.
        Boot.waitFor(() -> codes.containsKey(phone) && !step1.mDataBinding.sendCodeButton.isEnabled());
        // A wrong code is "000000", or "111111" when the real code is "000000", so it always
        // differs.
        step1.mDataBinding.msgCodeEdit.setText(rightSmsCode ? codes.get(phone) : "000000".equals(codes.get(phone)) ? "111111" : "000000");
        step1.mDataBinding.passwordEdit.setText("Store2025");
        regist.findViewById(R.id.next_button).performClick();
        // The wait also ends on any toast, so a refused step returns to the caller instead of
        // waiting on forever.
        Boot.waitFor(() -> regist.step == RegistActivity.STEP.step2 || ShadowToast.getLatestToast() != null);
        return regist;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewStoreRegistersThenItsGuideLogsItInToTheMainScreen() throws Exception {
        // A phone number not used by the other test, so each test registers a new operator.
        String phone = "13700000005";
        RegistActivity regist = firstStep(phone, true);
        assertEquals(RegistActivity.STEP.step2, regist.step);

        RegistInfoFragment step2 = (RegistInfoFragment) regist.registInfoFragment;
        Boot.idle();
        step2.mDataBinding.adminNameEdit.setText("李店长");
        step2.mDataBinding.depotNameEdit.setText("文新便民驿站");
        step2.mDataBinding.addressEdit.setText("文三路1号");
        step2.mDataBinding.depotMobileEdit.setText("13700000006");
        step2.mDataBinding.tvType.performClick();
        Boot.idle();
        // The type list is the first child of the frgment container.
        RecyclerView types = (RecyclerView) ((ViewGroup) regist.findViewById(R.id.frgment)).getChildAt(0);
        // Measured and laid out by hand, so that view holders exist for
        // findViewHolderForAdapterPosition.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("快递驿站", step2.mDataBinding.tvType.getText().toString());
        // The step asks the backend for its areas as it opens; until they come, a tap on the
        // address only shows "加载中,请稍后...".
        Field areas = RegistInfoFragment.class.getDeclaredField("options1Items");
        areas.setAccessible(true);
        // The field is read through reflection because it is private. The list object is kept, so
        // the wait sees it filled in place.
        List<?> provinces = (List<?>) areas.get(step2);
        Boot.waitFor(() -> !provinces.isEmpty());
        assertFalse(provinces.isEmpty());
        step2.mDataBinding.tvAddress.performClick();
        Boot.idle();
        // Confirms the area picker without moving it, so the first entries are taken.
        regist.findViewById(R.id.tv_finish).performClick();
        assertEquals("浙江省-杭州市-西湖区", step2.mDataBinding.tvAddress.getText().toString());
        step2.mDataBinding.tvStoreTime.performClick();
        ((NumberPicker) step2.pvOptions.pickers.get(2)).setValue(21);
        regist.findViewById(R.id.tv_finish).performClick();
        assertEquals("00:00 - 21:00", step2.mDataBinding.tvStoreTime.getText().toString());

        regist.findViewById(R.id.next_button).performClick();
        // The server's operators map, keyed by phone, shows whether the store was registered.
        Map<String, ?> operators = (Map<String, ?>) server.state.get("operators");
        Boot.waitFor(() -> regist.step == RegistActivity.STEP.step3);
        // The latest toast is the assertion's message, so a refusal shows its reason.
        assertEquals(ShadowToast.getTextOfLatestToast(), RegistActivity.STEP.step3, regist.step);
        assertTrue(operators.containsKey(phone));

        regist.findViewById(R.id.next_button).performClick();
        // Boot.follow gives the activity the registration started, which must be the guide.
        Activity guide = Boot.follow(regist);
        assertTrue(guide instanceof RegistGuideActivity);
        guide.findViewById(R.id.btn_login).performClick();
        // Waits until the logged-in user is the new store's phone.
        Boot.waitFor(() -> UserManager.getInstance().getUser() != null
                && phone.equals(UserManager.getInstance().getUser().getMobile()));
        assertTrue(Boot.follow(guide) instanceof MainActivity);
        assertEquals("文新便民驿站", UserManager.getInstance().getUser().getDepotName());
    }

    @Test
    public void aWrongSmsCodeKeepsTheFirstStep() throws Exception {
        RegistActivity regist = firstStep("13700000007", false);
        // A wrong code leaves the activity at step1 with the server's message as a toast, and the
        // info fragment is never added.
        assertEquals(RegistActivity.STEP.step1, regist.step);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(regist.registInfoFragment.isAdded());
    }
}
