/*
 * Checks the recharge screen reached from the Me tab's wallet. Choosing a package and a payment
 * method creates an order on the backend, and the balance stays unchanged until the test marks the
 * order paid with WalletRoutes.paid. Each test reads the balance label, toasts and the fields of
 * the stored orders. The last test starts the recharge page directly and checks how paid and
 * unpaid orders appear in the recharge history.
 */
package com.torvelix.live.module.pay;

import com.torvelix.live.AppTest;
import com.torvelix.live.module.UIHelper;

import org.junit.Test;

import backend.Backend;
import backend.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RechargeTest extends AppTest {

    @Test
    public void alipayRechargeStaysUnpaidUntilThePaymentIsMade() throws Exception {
        Backend.User u = loggedIn();
        openRecharge();
        assertTrue(device.screen().contains("tv_user_balance AppCompatTextView \"0\""));
        // Row 2 of the package list is the one priced 68 for 700 coins. With no method chosen the
        // order carries payInfo "1", while the next test picks rl_pay_wxpay and gets "2".
        run("item rv_coin_recharge_list 2", "tap tv_recharge_pay", "tap iv_recharge_pay", "wait 1500");
        String screen = device.screen();
        assertTrue(screen.contains("toast: 支付失败"));
        assertTrue(screen.contains("tv_user_balance AppCompatTextView \"0\""));
        assertEquals(1, u.orders.size());
        WalletRoutes.Order order = u.orders.get(0);
        assertEquals("68", order.money);
        assertEquals(700, order.coins);
        assertEquals("1", order.payInfo);
        assertFalse(order.paid);
        assertEquals(0, u.coins);
        WalletRoutes.paid(u, order); // the payment service's notice, which only a test plays
        // Reopening the recharge screen reloads the balance from the server, which now shows the
        // 700 coins added by the paid order.
        run("back", "tap recharge_tv", "wait 1000");
        assertTrue(device.screen().contains("tv_user_balance AppCompatTextView \"700\""));
    }

    @Test
    public void wechatOrderIsMadeButNothingPaysIt() throws Exception {
        Backend.User u = loggedIn();
        openRecharge();
        // No package row is tapped, so the order is for the default package of 60 coins.
        run("tap tv_recharge_pay", "tap rl_pay_wxpay", "tap iv_recharge_pay", "wait 1500");
        String screen = device.screen();
        assertFalse(screen.contains("toast: 支付成功"));
        assertTrue(screen.contains("tv_user_balance AppCompatTextView \"0\""));
        assertEquals(1, u.orders.size());
        assertEquals("2", u.orders.get(0).payInfo);
        assertEquals(60, u.orders.get(0).coins);
        assertFalse(u.orders.get(0).paid);
        assertEquals(0, u.coins);
    }

    @Test
    public void olderRechargeScreenIsHostedAndItsHistoryTellsPaidFromUnpaid() throws Exception {
        Backend.User u = loggedIn();
        openRecharge();
        // Two orders are placed one after the other, so orders index 0 is the earlier one.
        run("tap tv_recharge_pay", "tap iv_recharge_pay", "wait 1500", "tap tv_recharge_pay", "tap iv_recharge_pay", "wait 1500");
        WalletRoutes.paid(u, u.orders.get(1)); // the first order was paid, the second was not
        UIHelper.showRechargePage(device.top()); // nothing in the app opens it: the host starts it
        run("wait 1500");
        assertEquals("CommonActivity", topName());
        run("tap 充值记录", "wait 1000");
        String screen = device.screen();
        assertTrue(screen.contains("fragment RechargeRecordFragment"));
        int paid = screen.indexOf(u.orders.get(1).orderId), unpaid = screen.indexOf(u.orders.get(0).orderId);
        // The history lists order 0 above order 1. So the text between the two ids belongs to the
        // unpaid row, and the text after the paid id belongs to the paid row.
        assertTrue(unpaid > 0 && paid > unpaid);
        assertTrue(screen.substring(unpaid, paid).contains("审核中"));
        assertTrue(screen.substring(paid).contains("已到账"));
    }

    /** Me tab, wallet, recharge. */
    private void openRecharge() throws Exception {
        startApp(2500);
        // The same path is the only way in to the screen in these tests, and the assertion guards
        // every test that starts with it.
        run("tap ll_tab_me", "wait 1000", "tap ll_me_balance", "wait 1000", "tap recharge_tv", "wait 1000");
        assertEquals("PayActivity", topName());
    }
}
