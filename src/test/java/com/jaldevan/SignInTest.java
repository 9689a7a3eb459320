/*
 * Signs users in through Act_Home and checks two things: the values saved in the app's "JALDEVAN"
 * preferences and which dashboard sections are visible. Employees, dealers and drivers use a
 * username and password, and farmers use a code sent to their mobile. Refusals are read from the
 * latest toast. Steps that only validate the form are asserted at once, while anything that
 * depends on a server reply goes through waitUntil.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    /**
     * Reads the private preferences file the app saves its sign-in state to, so a key that was
     * never written reads as the default passed to getString or getBoolean.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
    }

    @Test
    public void employeeSignsInAndSeesTheEmployeeDashboard() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");

        assertEquals("1", prefs(home).getString("user_id", ""));
        assertEquals("Employee", prefs(home).getString("user_type", ""));
        // A signed-in employee gets the after-login dashboard and the employee options, while the
        // visitor dashboard and the login row are hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.llDashboardAfterLogin).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llDashboardBeforeLogin).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tr_login).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.trEmployeeOptions).getVisibility());

        click(home, R.id.trEmpProfile);
        assertEquals("Ravi Patil", text(home, R.id.etEmployeeName));
        assertEquals("Sales Officer", text(home, R.id.etEmployeeDesignation));
        assertEquals("EMP001", text(home, R.id.etEmployeeCode));
        assertEquals("9822000001", text(home, R.id.etEmployeeMobNo));
        assertEquals("01-04-2021", text(home, R.id.etEmployeeJoiningDate));
        assertEquals("Suresh Kulkarni", text(home, R.id.etEmployeeReportingPerson));
    }

    @Test
    public void dealerAndDriverSignInAsTheirUserType() {
        // The dealer signs in through the same "Employee" choice, yet "Dealer" is saved as the
        // user type, so the saved type follows the account and not that choice.
        Act_Home dealerHome = signIn("Employee", "krishi", "krishi@123");
        assertEquals("Dealer", prefs(dealerHome).getString("user_type", ""));
        assertEquals("4", prefs(dealerHome).getString("user_id", ""));
        assertEquals(View.GONE, dealerHome.findViewById(R.id.trEmployeeOptions).getVisibility());

        // commit writes the cleared file at once, so the driver's sign-in starts with no dealer
        // session left over.
        prefs(dealerHome).edit().clear().commit();
        Act_Home driverHome = signIn("Driver", "9822000005", "driver@123");
        assertEquals("Driver", prefs(driverHome).getString("user_type", ""));
        assertEquals("5", prefs(driverHome).getString("user_id", ""));
        assertEquals(View.VISIBLE, driverHome.findViewById(R.id.llDashboardAfterLogin).getVisibility());
    }

    @Test
    public void signInIsRefusedWithTheReason() {
        Act_Home home = openLogin("Employee");
        EditText username = home.findViewById(R.id.et_username);
        EditText password = home.findViewById(R.id.et_password);

        // The form is checked in order: username, then password, then the rules checkbox. Each tap
        // names only the first gap, so the fields are filled one at a time.
        click(home, R.id.btn_sign_up);
        assertEquals("Please Enter Username", ShadowToast.getTextOfLatestToast());
        username.setText("ravi");
        click(home, R.id.btn_sign_up);
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        password.setText("wrong");
        click(home, R.id.btn_sign_up);
        assertEquals("Please Accept Rules And Regulation", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.cbRulesAndRegulation).performClick();
        click(home, R.id.btn_sign_up);
        // The wrong password passes the form checks and is refused by the server, whose reply
        // comes later, hence the wait.
        waitUntil(() -> "Invalid Username or password..!!".equals(ShadowToast.getTextOfLatestToast()));

        username.setText("anil");
        password.setText("anil@123");
        click(home, R.id.btn_sign_up);
        waitUntil(() -> "Account Activation is required by Admin.!!".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal marks the user as signed in.
        assertTrue(!prefs(home).getBoolean("is_login", false));
    }

    @Test
    public void farmerSignsInWithTheCodeSentToHisMobile() {
        Act_Home home = signInFarmer("9922000001");

        // A farmer's session is saved under loginType and farmer_id rather than user_type and
        // user_id.
        assertEquals("Farmer", prefs(home).getString("loginType", ""));
        assertEquals("1", prefs(home).getString("farmer_id", ""));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llDashboardFarmerLogin).getVisibility());
    }

    @Test
    public void requestAgainSendsANewCodeThatSignsIn() {
        Act_Home home = requestOtp("9922000001");
        click(home, R.id.tvRequestAgain);
        waitUntil(() -> "OTP sent to 9922000001".equals(ShadowToast.getTextOfLatestToast()));
        // sentOtp is read after the second request, so the code typed is the newest one sent.
        type(home, R.id.etOTP, sentOtp("9922000001"));
        click(home, R.id.btnVerifyOTP);
        assertEquals(View.VISIBLE, nextHome(home).findViewById(R.id.llDashboardFarmerLogin).getVisibility());
    }

    @Test
    public void aWrongCodeIsRefused() {
        Act_Home home = requestOtp("9922000001");
        String sent = sentOtp("9922000001");
        // Types a code that cannot match: "1111" when the sent code is "0000", otherwise "0000".
        type(home, R.id.etOTP, sent.equals("0000") ? "1111" : "0000");
        click(home, R.id.btnVerifyOTP);

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNotEquals(Boolean.TRUE, prefs(home).getBoolean("is_login", false));
    }
}
