/*
 * Checks the wallet screens reached from the Me tab: balance, coupons, earnings, the bill ledger
 * and its filters, withdrawals and exchanging earnings for coins. Tests seed coins, earnings,
 * bills and coupons through WalletRoutes before the app starts. After driving the screens, they
 * compare what is shown and the backend's stored state. The anchor helper marks the account's
 * audit and sets its earnings, which withdrawals and exchanges draw on.
 */
package com.torvelix.live.module.pay;

import android.support.v7.widget.RecyclerView;

import com.torvelix.live.AppTest;

import org.junit.Test;

import java.math.BigDecimal;

import backend.Backend;
import backend.IdentityRoutes;
import backend.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTest {

    @Test
    public void walletShowsTheLedgerAndOpensItsScreens() throws Exception {
        Backend.User u = anchor("12.5");
        u.coins = 70;
        WalletRoutes.coupon(u, 5, 7);
        // Of the two coupons one is marked used, so the coupon count below shows 1, counting only
        // the unused one.
        WalletRoutes.coupon(u, 8, 7).used = true;
        openWallet();
        String screen = device.screen();
        assertTrue(screen.contains("balance_count_tv AppCompatTextView \"70\""));
        assertTrue(screen.contains("coupon_count_tv AppCompatTextView \"1\""));
        // Earnings are shown with two decimals, so 12.5 reads as 12.50.
        assertTrue(screen.contains("earning_count_tv AppCompatTextView \"12.50\""));
        // Pairs of a control to tap and the activity it must open; the control id is the failure
        // message, and back returns to the wallet before the next pair.
        String[][] links = {{"balance_iv", "PayActivity"}, {"coupon_iv", "CouponListActivity"},
                {"change_tv", "ChangeBalanceActivity"}, {"deposit_tv", "ChangeMoneyActivity"},
                {"账单明细", "BillDetailsListActivity"}};
        for (String[] link : links) {
            run("tap " + link[0], "wait 800");
            assertEquals(link[0], link[1], topName());
            run("back");
        }
    }

    @Test
    public void billsAreListedAndFilteredByType() throws Exception {
        Backend.User u = loggedIn();
        WalletRoutes.bill(u, "1", "充值", 1, 1, 60);
        WalletRoutes.bill(u, "100", "开通VIP", 0, 1, 300);
        WalletRoutes.coupon(u, 5, 7);
        // The ledger gets 1 recharge, 1 VIP entry and 11 chat entries, and granting the coupon
        // adds the entry the coupon filter lists, 14 entries in all.
        for (int i = 1; i <= 11; i++) WalletRoutes.bill(u, "13", "语音聊天" + i, 0, 1, 20);
        openWallet();
        run("tap 账单明细", "wait 1000");
        // Only the first page of 10 of the 14 entries is loaded.
        assertEquals(10, rows("bill_recy"));
        assertTrue(device.screen().contains("nickname_tv AppCompatTextView \"语音聊天11\""));
        // Each row gives the filter's control, the rows expected and a title that must be on
        // screen. The chat filter, like all entries, shows a first page of 10.
        String[][] filters = {{"recharge_list_tv", "1", "充值"}, {"coupon_list_tv", "1", "获得体验券"},
                {"other_list_tv", "1", "开通VIP"}, {"chat_list_tv", "10", "语音聊天11"}, {"all_list_tv", "10", "语音聊天11"}};
        for (String[] filter : filters) {
            // base_title_right_img reopens the filter menu before each choice.
            run("tap base_title_right_img", "tap " + filter[0], "wait 800");
            assertEquals(filter[0], Integer.parseInt(filter[1]), rows("bill_recy"));
            assertTrue(filter[0], device.screen().contains("nickname_tv AppCompatTextView \"" + filter[2] + "\""));
        }
        run("tap base_title_right_img");
        assertFalse(device.screen().contains("cash_list_tv")); // withdrawals are an anchor's
        run("tap move_list_tv", "wait 800");
        // This filter matches none of the seeded entries, so the list is empty.
        assertEquals(0, rows("bill_recy"));
    }

    @Test
    public void loadingPastTheLastFilteredPageKeepsTheRows() throws Exception {
        Backend.User u = loggedIn();
        for (int i = 1; i <= 11; i++) WalletRoutes.bill(u, "13", "语音聊天" + i, 0, 1, 20);
        openWallet();
        run("tap 账单明细", "wait 1000", "tap base_title_right_img", "tap chat_list_tv", "wait 800");
        // The first page holds 10 of the 11 chat entries, and this pull loads the 11th.
        pull("bill_recy", "up");
        assertEquals(11, rows("bill_recy"));
        // The third request returns nothing, and the 11 rows already shown stay in place.
        pull("bill_recy", "up"); // an empty third page
        assertEquals(11, rows("bill_recy"));
    }

    @Test
    public void afterAnEmptyBillPageLaterPullsAskAgain() throws Exception {
        Backend.User u = loggedIn();
        openWallet();
        run("tap 账单明细", "wait 1000");
        pull("bill_recy", "down"); // a second empty page
        // This entry is added after the empty page, so a row can only appear if the next pull
        // still queries the server.
        WalletRoutes.bill(u, "1", "充值", 1, 1, 60);
        pull("bill_recy", "up");
        assertEquals(1, rows("bill_recy"));
    }

    @Test
    public void couponsAreListedWithTheirState() throws Exception {
        Backend.User u = loggedIn();
        WalletRoutes.coupon(u, 5, 7);
        WalletRoutes.coupon(u, 8, 1).used = true;
        WalletRoutes.coupon(u, 10, -1);
        openWallet();
        run("tap coupon_iv", "wait 1000");
        assertEquals(3, rows("coupon_recy_all"));
        String screen = device.screen();
        // All three coupons are listed, used or not, and the 10-coin coupon is placed above the
        // 8-coin one.
        assertTrue(screen.indexOf("coin_count_tv AppCompatTextView \"10\"") < screen.indexOf("coin_count_tv AppCompatTextView \"8\""));
    }

    @Test
    public void withdrawalBindsTheAccountAndIsRecordedAsPending() throws Exception {
        Backend.User u = anchor("120");
        openWallet();
        // Withdrawing 100 of the 120 earnings leaves 20, checked at the end.
        run("tap deposit_tv", "wait 800", "type money_count 100", "tap rb_pay_alipay", "tap change_money_btn", "wait 800");
        assertEquals("NextChangeMoneyActivity", topName());
        // The account typed on the second screen is bound to the user first and then used for the
        // withdrawal, which gives the two toasts.
        run("type next_money_count pay@example.com", "tap change_money_next_btn", "wait 1500");
        assertTrue(device.toasts.contains("支付宝账号绑定成功"));
        assertTrue(device.toasts.contains("提现申请已提交，请等待审核"));
        assertEquals("pay@example.com", u.alipayCode);
        assertEquals(1, u.withdrawals.size());
        WalletRoutes.Withdrawal w = u.withdrawals.get(0);
        assertEquals(100, w.money);
        assertEquals("pay@example.com", w.account);
        // The withdrawal is stored with status "1" and the bound account.
        assertEquals("1", w.status);
        assertEquals(0, new BigDecimal("20").compareTo(u.earnings));
    }

    @Test
    public void withdrawalsOverTheDayLimitOrTheEarningsAreRefused() throws Exception {
        Backend.User u = anchor("400");
        u.alipayCode = "pay@example.com"; // bound before
        openWallet();
        run("tap deposit_tv", "wait 800");
        // With 400 earnings and a 500 daily limit: 501 is over the limit; 300 goes through and
        // leaves 100 earnings; 201 would make 501 for the day; 200 fits the day but exceeds the
        // 100 earnings left.
        String[][] tries = {{"501", "提现金额一天不能超过500元，请重新输入！"}, {"300", "提现申请已提交，请等待审核"},
                {"201", "提现金额一天不能超过500元"}, {"200", "可提现收益不足"}};
        for (String[] t : tries) {
            run("type money_count " + t[0], "tap change_money_btn", "wait 800");
            assertTrue(t[0], device.screen().contains("toast: " + t[1]));
        }
        assertEquals(1, u.withdrawals.size());
        // Only the 300 withdrawal is recorded, so earnings drop from 400 to 100.
        assertEquals(0, new BigDecimal("100").compareTo(u.earnings));
    }

    @Test
    public void exchangingAllEarningsAddsTheCoinsTheyBuy() throws Exception {
        Backend.User u = anchor("12.5");
        u.coins = 70;
        openWallet();
        // Exchanging all of 12.5 offers 120 coins, 10 per whole unit for 12 units, leaving 0.50
        // unexchanged.
        run("tap change_tv", "wait 800", "tap change_all_tv");
        assertTrue(device.screen().contains("change_mibi_btn AppCompatTextView \"兑换成120蜜币\""));
        run("tap change_mibi_btn", "wait 1000");
        assertTrue(device.screen().contains("toast: 兑换成功!收益剩余：0.50"));
        run("back");
        String screen = device.screen();
        // The balance becomes 70 + 120 = 190 and earnings 0.50, both on screen and on the server.
        assertTrue(screen.contains("balance_count_tv AppCompatTextView \"190\""));
        assertTrue(screen.contains("earning_count_tv AppCompatTextView \"0.50\""));
        assertEquals(190, u.coins);
        // The exchange also writes a ledger entry, the first in the user's bills.
        assertEquals("收益兑换", u.bills.get(0).title);
    }

    @Test
    public void exchangeOfLessThanOneOrMoreThanTheEarningsIsRefused() throws Exception {
        Backend.User u = anchor("3");
        openWallet();
        // 0 is below the minimum of 1 and is refused without a server call changing anything.
        run("tap change_tv", "wait 800", "type mibi_count 0", "tap change_mibi_btn", "wait 500");
        assertTrue(device.screen().contains("toast: 请填写大于等于1的兑换金额"));
        // 4 is above the 3 of earnings, so it is refused and neither coins nor earnings change.
        run("type mibi_count 4", "tap change_mibi_btn", "wait 800");
        assertTrue(device.screen().contains("toast: 可兑换收益不足"));
        assertEquals(0, u.coins);
        assertEquals(0, new BigDecimal("3").compareTo(u.earnings));
    }

    private int rows(String list) {
        // Counts adapter items, which includes rows not yet scrolled into view.
        return ((RecyclerView) device.find(list)).getAdapter().getItemCount();
    }

    /** Me tab, then the wallet. */
    private void openWallet() throws Exception {
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap ll_me_balance", "wait 1000");
        assertEquals("MyWalletActivity", topName());
    }

    /** An approved anchor with these earnings (from calls). */
    private Backend.User anchor(String earnings) {
        Backend.User u = loggedIn();
        IdentityRoutes.audit(u).status = 5;
        u.earnings = new BigDecimal(earnings);
        return u;
    }
}
