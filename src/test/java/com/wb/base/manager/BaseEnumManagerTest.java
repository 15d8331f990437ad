/*
 * Checks the static lookups of several BaseEnumManager enums in both directions, from display name
 * to code and back. A round trip is expected to return the name it started with. An unknown name
 * gives null, while an unknown code gives an empty string.
 */
package com.wb.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lookups between the API's codes and the names shown. */
@RunWith(RobolectricTestRunner.class)
public class BaseEnumManagerTest {

    @Test
    public void looksUpNamesAndCodes() {
        String code = BaseEnumManager.PayType.getType("提现");
        assertEquals("提现", BaseEnumManager.PayType.getName(code));
        // The two directions fail differently: getType returns null here, but getName in the next
        // check returns "".
        assertNull(BaseEnumManager.PayType.getType("不存在"));
        assertEquals("", BaseEnumManager.PayType.getName("unknown"));
        assertEquals("女", BaseEnumManager.SexType.getName(BaseEnumManager.SexType.getType("女")));
        assertEquals("待发货", BaseEnumManager.OrderStatusCode.getOrderStatus(BaseEnumManager.OrderStatusCode.待发货.type));
        assertEquals("仅退款", BaseEnumManager.ReturnRefundType.getString(BaseEnumManager.ReturnRefundType.仅退款.type));
        // A literal code is used here, so changing that code in ImgTxtAuditState breaks this
        // check.
        assertEquals("未通过", BaseEnumManager.ImgTxtAuditState.getName("FH0019.03"));
    }
}
